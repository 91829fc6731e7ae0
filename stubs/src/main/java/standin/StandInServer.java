// The stand-in server: the host's part of a Minecraft server and no more. It loads the plug-in jar
// named on its command line, enables it in the world "world" and turns each console line into the
// event that a server fires for a player's action.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private final File jar;
    private final PrintStream out;
    private final Server server;
    private final World world = new World("world");
    private URLClassLoader loader;
    private JavaPlugin plugin;

    public StandInServer(File jar, PrintStream out) throws Exception {
        this.jar = jar;
        this.out = out;
        this.server = new Server(out);
        server.addWorld(world);
        Bukkit.setServer(server);
        enable();
    }

    public static void main(String[] args) throws Exception {
        StandInServer console = new StandInServer(new File(args[0]), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!console.run(line)) return;
        }
        console.run("stop");
    }

    /** Loads the plug-in named by its plugin.yml through a class loader of its own and enables it. */
    private void enable() throws Exception {
        loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()) {
            // The plug-in's own classes come from its jar, even where the parent sees them too,
            // so that a reload gets them anew.
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded == null && findResource(name.replace('.', '/') + ".class") != null) loaded = findClass(name);
                    return loaded != null ? loaded : super.loadClass(name, resolve);
                }
            }
        };
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, name, new File("plugins", name));
        plugin.onEnable();
    }

    private void disable() throws IOException {
        plugin.onDisable();
        server.getPluginManager().unregisterEvents(plugin);
        loader.close();
    }

    /** Runs one console line; false once the server has stopped. */
    public boolean run(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "join" -> {
                    Player player = server.join(words[1]);
                    out.println(player.getName() + " joined the game");
                    call(new PlayerJoinEvent(player));
                }
                // No crafting event fires here, where a server fires PrepareItemCraftEvent and
                // CraftItemEvent for plug-ins to see.
                case "craft" -> craft(player(words[1]), words);
                case "place" -> {
                    Player player = player(words[1]);
                    Block block = world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                    // As a server does, the click is fired for the main hand, then for the off hand.
                    call(new PlayerInteractEvent(player, player.getInventory().getItemInMainHand(), block));
                    call(new PlayerInteractEvent(player, player.getInventory().getItemInOffHand(), block));
                }
                case "swap" -> {
                    // Hands are swapped with no event, where a server first fires
                    // PlayerSwapHandItemsEvent, which a handler can cancel.
                    PlayerInventory inventory = player(words[1]).getInventory();
                    ItemStack mainHand = inventory.getItemInMainHand();
                    inventory.setItem(0, inventory.getItemInOffHand());
                    inventory.setItemInOffHand(mainHand);
                }
                case "click" -> call(new PlayerInteractEntityEvent(player(words[1]), entity(words[2])));
                case "hit" -> call(new EntityDamageByEntityEvent(player(words[1]), entity(words[2])));
                case "sneak" -> {
                    if (!words[2].matches("on|off")) throw new IllegalArgumentException("sneak takes on or off");
                    // Sneaking is set with no event, where a server fires PlayerToggleSneakEvent.
                    player(words[1]).setSneaking(words[2].equals("on"));
                }
                case "menu" -> menu(player(words[1]), Integer.parseInt(words[2]));
                case "entities" -> world.getEntities().forEach(out::println);
                case "inventory" -> out.print(player(words[1]).getInventory());
                case "reload" -> {
                    disable();
                    enable();
                }
                case "stop" -> {
                    disable();
                    return false;
                }
                case "" -> {
                }
                default -> out.println("Unknown command " + words[0] + ": join, craft, place, swap, click, hit, sneak, menu, entities, inventory, reload, stop");
            }
        } catch (IndexOutOfBoundsException e) {
            out.println("Incomplete line: " + line.trim());
        } catch (IllegalArgumentException e) {
            out.println("Can't read " + line.trim() + ": " + e.getMessage());
        }
        return true;
    }

    private void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " is online");
        return player;
    }

    private Entity entity(String id) {
        Entity entity = world.getEntity(Integer.parseInt(id));
        if (entity == null) throw new IllegalArgumentException("no entity " + id);
        return entity;
    }

    /** The nine cells follow the player's name, row by row; '-' is an empty cell. */
    private void craft(Player player, String[] words) {
        ItemStack[] grid = new ItemStack[9];
        for (int cell = 0; cell < 9; cell++) {
            String name = words[2 + cell];
            grid[cell] = name.equals("-") ? null : new ItemStack(Material.valueOf(name));
        }
        Recipe recipe = server.getCraftingRecipe(grid, world);
        if (recipe == null) {
            out.println("[craft] nothing is crafted from this grid");
        } else {
            ItemStack result = recipe.getResult();
            // The result goes straight into the inventory, where a server shows it in the grid's
            // output slot for the player to take.
            player.getInventory().addItem(result);
            out.println("[craft] " + player.getName() + " gets " + result);
        }
    }

    /** A click that no handler cancels takes the item out of the menu. */
    private void menu(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) throw new IllegalArgumentException(player.getName() + " has no menu open");
        InventoryClickEvent event = new InventoryClickEvent(view, slot);
        call(event);
        ItemStack item = event.getCurrentItem();
        if (!event.isCancelled() && item != null) {
            view.getTopInventory().setItem(slot, null);
            player.getInventory().addItem(item);
        }
    }
}
