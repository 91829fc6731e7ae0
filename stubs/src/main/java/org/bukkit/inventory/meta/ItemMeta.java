// Stand-in for the server API: an item's name, lore, model data and data.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemRarity;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta implements Cloneable {
    private String displayName;
    private String itemName;
    private List<String> lore;
    private Integer customModelData;
    private ItemRarity rarity;
    private Integer maxStackSize;
    private PersistentDataContainer container = new PersistentDataContainer();

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public void setItemName(String name) {
        this.itemName = name;
    }

    public void setLore(List<String> lore) {
        // A null lore throws here, where Bukkit's setLore(null) removes the lore.
        this.lore = new ArrayList<>(lore);
    }

    public void setCustomModelData(Integer data) {
        this.customModelData = data;
    }

    public void setRarity(ItemRarity rarity) {
        this.rarity = rarity;
    }

    public void setMaxStackSize(Integer max) {
        this.maxStackSize = max;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.container = new PersistentDataContainer();
            container.copyTo(copy.container, true);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown name (a display name before the item name) and the model data, where set. */
    @Override
    public String toString() {
        String name = displayName != null ? displayName : itemName;
        return (name != null ? " \"" + name + "\"" : "") + (customModelData != null ? " model " + customModelData : "");
    }
}
