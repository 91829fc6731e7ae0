package me.eXo8_.chessPlugin.misc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

/**
 * Turns the colours written in the plug-in's texts into the chat colour codes the server shows.
 */
public class Color {
    private static final Pattern HEX = Pattern.compile("#[0-9a-fA-F]{6}");

    /**
     * "&7" becomes grey and "#70552d" that exact colour, for the text that follows.
     */
    public static String parse(String text) {
        Matcher matcher = HEX.matcher(text);
        StringBuilder parsed = new StringBuilder();
        while (matcher.find()) {
            matcher.appendReplacement(parsed, ChatColor.of(matcher.group()).toString());
        }
        matcher.appendTail(parsed);
        return ChatColor.translateAlternateColorCodes('&', parsed.toString());
    }
}
