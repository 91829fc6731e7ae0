/*
 * Registers the crafting recipe for the chess board item and builds that item. The constructor
 * adds the shaped recipe under a plugin key unless one is already registered. chessBoard creates
 * the tagged stick used both as the recipe's result and as the item given back when a board is
 * taken.
 */
package me.eXo8_.chessPlugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemRarity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class BoardCraft {

    public BoardCraft(ChessPlugin plugin) {
        initCrafts(plugin);
    }

    private void initCrafts(ChessPlugin plugin) {
        NamespacedKey key = new NamespacedKey(plugin, "chess_board_craft");
        if (plugin.getServer().getRecipe(key) == null) {
            ShapedRecipe recipe = new ShapedRecipe(key, chessBoard());
            // The top-left and bottom-right corners stay empty, and carpets alternate around a
            // centre plank of any listed wood.
            recipe.shape(" BW", "WPB", "BW ");
            recipe.setIngredient('B', Material.BLACK_CARPET);
            recipe.setIngredient('W', Material.WHITE_CARPET);
            recipe.setIngredient('P', new RecipeChoice.MaterialChoice(
                    Material.OAK_PLANKS,
                    Material.SPRUCE_PLANKS,
                    Material.BIRCH_PLANKS,
                    Material.JUNGLE_PLANKS,
                    Material.ACACIA_PLANKS,
                    Material.DARK_OAK_PLANKS,
                    Material.MANGROVE_PLANKS,
                    Material.BAMBOO_PLANKS,
                    Material.CHERRY_PLANKS));
            plugin.getServer().addRecipe(recipe);
        }
    }



    /**
     * Builds a new item on each call. The BOARD_ITEM tag is what onSetBoard checks, and a maximum
     * stack size of one means takeItem's decrement uses the item up.
     */
    public static ItemStack chessBoard() {
        ItemStack chessBoard = new ItemStack(Material.STICK);
        ItemMeta meta = chessBoard.getItemMeta();

        meta.setItemName(me.eXo8_.chessPlugin.misc.Color.parse("#70552dChess board"));

        List<String> lore = new ArrayList<>();
        lore.add("Press RBM/LBM to");
        lore.add("place a board");
        lore.add("Press Shift + RBM/LBM to");
        lore.add("take the board ");
        lore.add(" ");
        lore.add("When two players choose");
        lore.add("a color, the game will start");

        meta.setLore(lore);
        meta.setCustomModelData(1);
        meta.setRarity(ItemRarity.RARE);
        meta.setMaxStackSize(1);

        meta.getPersistentDataContainer().set(Keys.BOARD_ITEM, PersistentDataType.STRING, "item_board");

        chessBoard.setItemMeta(meta);
        return chessBoard;
    }
}
