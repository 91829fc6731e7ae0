// Stand-in for the server API: an entity that only shows something.
package org.bukkit.entity;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.util.Transformation;

public class Display extends Entity {
    private Brightness brightness;
    private int teleportDuration;
    private Transformation transformation;
    private Color glowColorOverride;

    public Display(int id, EntityType type, Location location) {
        super(id, type, location);
    }

    public void setBrightness(Brightness brightness) {
        this.brightness = brightness;
    }

    public void setTeleportDuration(int duration) {
        this.teleportDuration = duration;
    }

    public void setTransformation(Transformation transformation) {
        this.transformation = transformation;
    }

    public void setGlowColorOverride(Color color) {
        this.glowColorOverride = color;
    }

    @Override
    public String toString() {
        return super.toString() + (isGlowing() && glowColorOverride != null ? " " + glowColorOverride : "");
    }

    public static class Brightness {
        private final int blockLight;
        private final int skyLight;

        /**
         * This takes any numbers, whereas Bukkit's Brightness rejects light levels outside 0 to
         * 15.
         */
        public Brightness(int blockLight, int skyLight) {
            this.blockLight = blockLight;
            this.skyLight = skyLight;
        }
    }
}
