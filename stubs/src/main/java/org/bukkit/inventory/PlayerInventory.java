// Stand-in for the server API: a player's inventory; the main hand holds slot 0.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(36, null);
    }

    /** The item in the main hand, or null when it is empty. */
    public ItemStack getItemInMainHand() {
        return getItem(0);
    }
}
