// Stand-in for the server API: an entity with an id, a place, its data and its glow.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.persistence.PersistentDataContainer;

public class Entity {
    private final int id;
    private final EntityType type;
    private final PersistentDataContainer container = new PersistentDataContainer();
    private Location location;
    private boolean dead;
    private boolean glowing;

    public Entity(int id, EntityType type, Location location) {
        this.id = id;
        this.type = type;
        this.location = location;
    }

    public int getEntityId() {
        return id;
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * This always succeeds, even for a removed entity, where Bukkit's teleport returns false.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }

    public void remove() {
        dead = true;
    }

    public boolean isDead() {
        return dead;
    }

    public void setGlowing(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean isGlowing() {
        return glowing;
    }

    @Override
    public String toString() {
        return id + " " + type + " " + location + " " + container + (glowing ? " glowing" : "");
    }
}
