/*
 * Keeps the static list of registered boards and a boards.yml file listing each board's world and
 * block. init must run before loadBoards, which recreates a Board for each saved entry when the
 * plugin is enabled. saveBoards, run on disable, rewrites the file from the list and then deletes
 * every entity carrying a plugin key in every loaded world. Taking a board removes it from both
 * the list and the file. Lookups find boards by ID or by a menu title that ends in the ID.
 */
package me.eXo8_.chessPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.persistence.PersistentDataContainer;

public class GameManager {

    private static ChessPlugin plugin;
    private static FileConfiguration config;
    /**
     * Live list of registered boards, returned as is by getBoards; Board reads it for its
     * duplicate check and in takeItem.
     */
    private static List<Board> boards = new ArrayList<>();

    public static void init(ChessPlugin plugin) {
        GameManager.plugin = plugin;

        File file = new File(plugin.getDataFolder(), "boards.yml");

        if (!plugin.getDataFolder().exists()) plugin.getDataFolder().mkdirs();
        // A bundled boards.yml is copied out when the file is missing; an existing file is not
        // overwritten.
        if (!file.exists()) plugin.saveResource("boards.yml", false);

        config = YamlConfiguration.loadConfiguration(file);

    }

    public static void saveBoards() {
        File file = new File(plugin.getDataFolder(), "boards.yml");

        if (file.exists()) file.delete();

        // The old entries are dropped, so the file holds exactly the registered boards. Sections
        // are numbered from 1 in list order, e.g. boards.1.block.x.
        config.set("boards", null);
        int index = 1;
        for (Board board : getBoards()) {
            String section = "boards." + index;
            config.set(section + ".block.world", board.block.getWorld().getName());
            config.set(section + ".block.x", board.block.getX());
            config.set(section + ".block.y", board.block.getY());
            config.set(section + ".block.z", board.block.getZ());
            index++;
        }

        try {
            config.save(new File(plugin.getDataFolder(), "boards.yml"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After saving, every tagged entity in every world is removed; on the next enable,
        // loadBoards rebuilds models and squares from the saved blocks.
        for (World world : Bukkit.getWorlds()) {
            for (Entity entity : world.getEntities()) {
                PersistentDataContainer pdc = entity.getPersistentDataContainer();
                if (pdc.has(Keys.BOARD_ID) || pdc.has(Keys.BOARD_ITEM) || pdc.has(Keys.BOARD_MODEL) || pdc.has(Keys.SQUARE) || pdc.has(Keys.PIECE) || pdc.has(Keys.PIECE_MODEL)) {
                    entity.remove();
                }
            }
        }
    }

    public static void loadBoards() {
        if (config.contains("boards")) {
            // Each saved section gives a world and a block. Sections whose world is not loaded are
            // skipped, and each Board constructor registers itself.
            for (String key : config.getConfigurationSection("boards").getKeys(false)) {
                String path = "boards." + key;

                String worldName = config.getString(path + ".block.world");
                int x = config.getInt(path + ".block.x");
                int y = config.getInt(path + ".block.y");
                int z = config.getInt(path + ".block.z");

                World world = plugin.getServer().getWorld(worldName);
                if (world == null) continue;

                Block block = world.getBlockAt(x, y, z);
                new Board(block);
            }
        }
    }

    /**
     * Removes the first section whose world name and block coordinates match this board, then
     * saves the file at once.
     */
    private static void removeBoardFromConfig(Board board) {
        if (config.contains("boards")) {
            for (String key : config.getConfigurationSection("boards").getKeys(false)) {

                String path = "boards." + key;
                String worldName = config.getString(path + ".block.world");
                int x = config.getInt(path + ".block.x");
                int y = config.getInt(path + ".block.y");
                int z = config.getInt(path + ".block.z");

                if (board.block.getWorld().getName().equals(worldName) &&
                        board.block.getX() == x &&
                        board.block.getY() == y &&
                        board.block.getZ() == z) {

                    config.set(path, null);
                    saveConfig();

                    break;
                }
            }
        }
    }

    public static void saveConfig() {
        try {
            File file = new File(plugin.getDataFolder(), "boards.yml");
            config.save(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Board getBoardFromGUI(String guiName) {
        if (guiName == null || guiName.isEmpty()) return null;

        // Limit to two parts so IDs with negative coordinates stay intact
        String[] parts = guiName.split("-", 2);

        if (parts.length > 1) {
            // E.g. "Choose a color-ID@10,64,-3;" splits into two parts, and the second,
            // "ID@10,64,-3;", is matched against the board IDs.
            String potentialId = parts[parts.length - 1].trim();

            for (Board board : boards) {
                if (board.ID.equals(potentialId)) {
                    return board;
                }
            }
        }
        return null;
    }

    /**
     * Duplicate IDs are ignored, so each ID has at most one registered board.
     */
    public static void registerBoard(Board board) {
        for (Board b : boards) {
            if (b.ID.equals(board.ID)) return;
        }
        boards.add(board);
    }

    /**
     * The config entry goes first, then the list entry; list removal uses equals, which for Board
     * is identity.
     */
    public static void removeBoard(Board board) {
        removeBoardFromConfig(board);
        boards.remove(board);
    }

    public static Board getBoardByID(String ID) {
        for (Board board : boards) if (board.getID().equals(ID)) return board;
        return null;
    }

    public static List<Board> getBoards() {
        return boards;
    }

}
