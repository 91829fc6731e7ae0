// Stand-in for the server API: a world keeps the entities spawned in it, an id each.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Interaction;
import org.bukkit.entity.ItemDisplay;

public class World {
    private final String name;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    /**
     * Ids count from 1 in each world here, whereas the real server numbers entities across all
     * worlds.
     */
    private int lastId;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        entities.values().removeIf(Entity::isDead);
        return new ArrayList<>(entities.values());
    }

    /** The living entity with this id, or null. */
    public Entity getEntity(int id) {
        Entity entity = entities.get(id);
        return entity == null || entity.isDead() ? null : entity;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Location at = location.clone();
        Entity entity = switch (type) {
            case INTERACTION -> new Interaction(++lastId, at);
            case ITEM_DISPLAY -> new ItemDisplay(++lastId, at);
            // Only these two types spawn here; the real server spawns any spawnable type instead
            // of throwing.
            default -> throw new IllegalArgumentException("Cannot spawn " + type);
        };
        entities.put(lastId, entity);
        return entity;
    }

    /** The entities in the box of these half-extents around the centre. */
    public Collection<Entity> getNearbyEntities(Location centre, double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity entity : getEntities()) {
            Location at = entity.getLocation();
            if (Math.abs(at.getX() - centre.getX()) <= x && Math.abs(at.getY() - centre.getY()) <= y
                    && Math.abs(at.getZ() - centre.getZ()) <= z) {
                nearby.add(entity);
            }
        }
        return nearby;
    }
}
