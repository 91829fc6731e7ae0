// Stand-in for the server API: a display that shows an item.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ItemDisplay extends Display {
    private ItemStack item;

    public ItemDisplay(int id, Location location) {
        super(id, EntityType.ITEM_DISPLAY, location);
    }

    public void setItemStack(ItemStack item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return super.toString() + " " + item;
    }
}
