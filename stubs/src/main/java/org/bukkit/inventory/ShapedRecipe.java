// Stand-in for the server API: a recipe whose ingredients stand in a shape of rows.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe implements Recipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private final Map<Character, RecipeChoice> ingredients = new HashMap<>();
    private String[] shape = {};

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    public ShapedRecipe shape(String... shape) {
        this.shape = shape;
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        return setIngredient(key, new RecipeChoice.MaterialChoice(ingredient));
    }

    public ShapedRecipe setIngredient(char key, RecipeChoice ingredient) {
        ingredients.put(key, ingredient);
        return this;
    }

    @Override
    public NamespacedKey getKey() {
        return key;
    }

    @Override
    public ItemStack getResult() {
        return result.clone();
    }

    /** The shape stands in the grid's top-left corner; a space, or a cell past it, must be empty. */
    @Override
    public boolean matches(ItemStack[] grid) {
        for (int cell = 0; cell < 9; cell++) {
            String row = cell / 3 < shape.length ? shape[cell / 3] : "";
            RecipeChoice choice = ingredients.get(cell % 3 < row.length() ? row.charAt(cell % 3) : ' ');
            if (choice == null ? grid[cell] != null : !choice.test(grid[cell])) return false;
        }
        return true;
    }
}
