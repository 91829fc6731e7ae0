// Stand-in for the server API: a crafting recipe.
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

public interface Recipe {
    NamespacedKey getKey();

    /** A new stack of what the recipe crafts. */
    ItemStack getResult();

    /** Whether a 3×3 crafting grid, row by row with null for an empty cell, crafts this recipe. */
    boolean matches(ItemStack[] grid);
}
