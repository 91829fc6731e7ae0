// Stand-in for the server API: the kinds of entity that the plug-in spawns, and players.
package org.bukkit.entity;

public enum EntityType {
    ITEM_DISPLAY, INTERACTION, PLAYER
}
