// Stand-in for the server API: the chat colours that the plug-in names.
package org.bukkit;

public enum ChatColor {
    WHITE;

    public net.md_5.bungee.api.ChatColor asBungee() {
        return net.md_5.bungee.api.ChatColor.valueOf(name());
    }
}
