// Stand-in for the server API: a player's inventory; the main hand holds slot 0, and the off hand
// a slot of its own.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private ItemStack offHand;

    public PlayerInventory() {
        super(36, null);
    }

    /** The item in the main hand, or null when it is empty. */
    public ItemStack getItemInMainHand() {
        return getItem(0);
    }

    /** The item in the off hand, or null when it is empty. */
    public ItemStack getItemInOffHand() {
        return offHand == null || offHand.getAmount() <= 0 ? null : offHand;
    }

    public void setItemInOffHand(ItemStack item) {
        offHand = item;
    }

    /** A line a filled slot, then the off hand's item. */
    @Override
    public String toString() {
        return super.toString() + (getItemInOffHand() == null ? "" : "  off hand: " + offHand + "\n");
    }
}
