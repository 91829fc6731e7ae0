/*
 * On enable, registers the recipe, loads the board file, recreates saved boards and then starts
 * listening for events, and it sends the resource pack to online players who lack it; on disable,
 * it saves the boards.
 */
package me.eXo8_.chessPlugin;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class ChessPlugin extends JavaPlugin {
    public static String URL = "https://resourcepack.example/Chess-RP.zip";

    @Override
    public void onEnable() {
        new BoardCraft(this);
        GameManager.init(this);
        GameManager.loadBoards();
        new EventListener(this);

        setRP();
    }

    @Override
    public void onDisable() {
        GameManager.saveBoards();
    }

    private void setRP() {
        for(Player player: this.getServer().getOnlinePlayers()) {
            if(!player.hasResourcePack()) {
                player.setResourcePack(URL);
            }
        }
    }
}
