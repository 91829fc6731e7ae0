// Stand-in for the server API: numbered slots of items. A stack whose amount is used up is gone.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items;
    final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public ItemStack getItem(int slot) {
        ItemStack item = items[slot];
        return item == null || item.getAmount() <= 0 ? null : item;
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** Each item goes to the first empty slot; what finds none is dropped. */
    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            for (int slot = 0; slot < items.length; slot++) {
                if (getItem(slot) == null) {
                    items[slot] = item;
                    break;
                }
            }
        }
    }

    /** A line a filled slot. */
    @Override
    public String toString() {
        StringBuilder lines = new StringBuilder();
        for (int slot = 0; slot < items.length; slot++) {
            if (getItem(slot) != null) lines.append("  slot ").append(slot).append(": ").append(items[slot]).append('\n');
        }
        return lines.toString();
    }
}
