/*
 * Builds the color menu for a board. The title is the fixed prefix plus the board ID, which
 * EventListener.onClick reads back to find the board, and onClick tells the two dyes placed in it
 * apart by material.
 */
package me.eXo8_.chessPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUI {

    public static void openChessMenu(Player player, String id) {
        String currentGuiName = "Choose a color-" + id;
        player.openInventory(inv(currentGuiName));
    }

    private static Inventory inv(String guiName) {
        // 27 slots make three rows; slots 11 and 15 fall in the middle row, with white on the left
        // and black on the right.
        Inventory inv = Bukkit.createInventory(null, 27, guiName);

        inv.setItem(11, white());
        inv.setItem(15, black());

        return inv;
    }

    private static ItemStack createItem(Material material, String displayName) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(me.eXo8_.chessPlugin.misc.Color.parse(displayName));
            item.setItemMeta(meta);
        }
        return item;
    }

    private static ItemStack black() {
        return createItem(Material.BLACK_DYE, "&fBlack");
    }

    private static ItemStack white() {
        return createItem(Material.WHITE_DYE, "&fWhite");
    }

}
