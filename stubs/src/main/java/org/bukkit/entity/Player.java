// Stand-in for the server API: an online player. What the player is shown is printed.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {
    private final String name;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView openInventory;
    private boolean sneaking;

    public Player(String name, PrintStream out) {
        // Every player here has entity id 0 and no location, unlike a real player, who has an id
        // of its own and a place.
        super(0, EntityType.PLAYER, null);
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    /** The stand-in's players have no client that could load a pack, so none has one. */
    public boolean hasResourcePack() {
        return false;
    }

    public void setResourcePack(String url) {
        out.println("[pack] " + name + " is offered " + url);
    }

    public void sendMessage(String message) {
        out.println("[chat] " + name + ": " + message);
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory, this);
        out.println("[menu] " + name + " sees \"" + openInventory.getTitle() + "\"");
        out.print(inventory);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
