// Stand-in for the server API: the server keeps its worlds by name, its online players and its
// recipes by key.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
    private final PrintStream out;
    private final PluginManager pluginManager;

    public Server(PrintStream out) {
        this.out = out;
        this.pluginManager = new PluginManager(out);
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    /** The host brings a player online; one who is online already stays the same player. */
    public Player join(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, out));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Recipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }

    public boolean addRecipe(Recipe recipe) {
        return recipes.putIfAbsent(recipe.getKey(), recipe) == null;
    }

    /** The first registered recipe that the 3×3 grid, row by row, matches, or null. */
    public Recipe getCraftingRecipe(ItemStack[] craftingMatrix, World world) {
        for (Recipe recipe : recipes.values()) {
            if (recipe.matches(craftingMatrix)) return recipe;
        }
        return null;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    public void addWorld(World world) {
        worlds.put(world.getName(), world);
    }
}
