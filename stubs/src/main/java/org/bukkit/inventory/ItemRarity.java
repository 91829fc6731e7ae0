// Stand-in for the server API: the rarities that the plug-in names.
package org.bukkit.inventory;

public enum ItemRarity {
    RARE
}
