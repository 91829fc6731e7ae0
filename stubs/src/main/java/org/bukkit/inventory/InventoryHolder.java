// Stand-in for the server API: what owns an inventory (a menu has no owner).
package org.bukkit.inventory;

public interface InventoryHolder {
}
