package me.eXo8_.chessPlugin;

import org.bukkit.ChatColor;

/**
 * Marks the selected piece: its display model glows in a chat colour until the glow is removed.
 */
public class GlowingColor {

    public static void set(Piece piece, ChatColor color) {
        piece.model.setGlowColorOverride(org.bukkit.Color.fromRGB(color.asBungee().getColor().getRGB() & 0xFFFFFF));
        piece.model.setGlowing(true);
    }

    public static void remove(Piece piece) {
        piece.model.setGlowing(false);
    }
}
