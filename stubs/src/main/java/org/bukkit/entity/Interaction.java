// Stand-in for the server API: an invisible box that players click.
package org.bukkit.entity;

import org.bukkit.Location;

public class Interaction extends Entity {
    private float width;
    private float height;

    public Interaction(int id, Location location) {
        super(id, EntityType.INTERACTION, location);
    }

    public void setInteractionWidth(float width) {
        this.width = width;
    }

    public void setInteractionHeight(float height) {
        this.height = height;
    }
}
