/*
 * Turns player actions into board actions. Using a board-tagged item on a block creates a Board
 * there, and clicks in a color menu assign the clicker to a side and try to start the game. Left
 * and right clicks on a square's Interaction entity both go to move. It finds the board through
 * the entity's BOARD_ID tag, enforces turn order once the game has started, and runs a
 * select-then-move flow using the Game's selectedPiece.
 */
package me.eXo8_.chessPlugin;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Interaction;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class EventListener implements Listener {
    public EventListener(ChessPlugin plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if(!e.getPlayer().hasResourcePack()) e.getPlayer().setResourcePack(ChessPlugin.URL);
    }

    @EventHandler
    public void onSetBoard(PlayerInteractEvent e) {
        // Clicks in the air, or with an empty hand, carry no block or no item and are ignored.
        if(e.getItem() == null || e.getClickedBlock() == null) {
            return;
        } else {
            ItemStack item = e.getItem();
            Block block = e.getClickedBlock();

            if(!item.getPersistentDataContainer().has(Keys.BOARD_ITEM)) {
                return;
            }
            // The constructor spawns the model and registers the board; takeItem then uses up one
            // of the clicked item.
            Board board = new Board(block);

            board.takeItem(item);
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if(e.getCurrentItem() == null)  return;
        // Menus opened by GUI.openChessMenu use this prefix followed by the board ID, which
        // getBoardFromGUI reads back.
        if(!e.getView().getTitle().startsWith("Choose a color-")) return;

        // Cancelling keeps the dye items from being taken out of the menu.
        e.setCancelled(true);
        Board board = GameManager.getBoardFromGUI(e.getView().getTitle());
        Player player = (Player) e.getWhoClicked();

        if(board != null) {
            if(!board.game.isGameStart) {
                if(e.getCurrentItem().getType() == Material.BLACK_DYE) {

                    board.game.black = player;
                    player.sendMessage(me.eXo8_.chessPlugin.misc.Color.parse("&7You'll be playing for the &7blacks!"));
                    
                } else if(e.getCurrentItem().getType() == Material.WHITE_DYE) {

                    board.game.white = player;
                    player.sendMessage(me.eXo8_.chessPlugin.misc.Color.parse("&7You'll be playing for the &7whites!"));

                }

                // initGame returns without starting until both colors have a player. Once the game
                // has started, a click in the menu changes nothing.
                board.getGame().initGame();
            }
        }
    }

    @EventHandler
    public void onAttack(EntityDamageByEntityEvent e) {
        // Left-clicking an Interaction entity arrives as damage, so an attack by a player counts
        // as a click on a square.
        if (!(e.getDamager() instanceof Player)) return;
        move(e.getEntity(), (Player) e.getDamager());
    }

    @EventHandler
    public void onInteract(PlayerInteractEntityEvent e) {
        move(e.getRightClicked(), e.getPlayer());
    }

    private void move(Entity entity, Player player) {

        if (!(entity instanceof Interaction)) {
            return;
        }

        PersistentDataContainer pdc = entity.getPersistentDataContainer();

        if (!pdc.has(Keys.SQUARE)) {
            return;
        }

        // Squares carry their board's ID, which ties the clicked entity back to a registered
        // board.
        String boardID = pdc.get(Keys.BOARD_ID, PersistentDataType.STRING);
        if (boardID == null) {
            return;
        }

        Board board = GameManager.getBoardByID(boardID);
        if (board == null) return;

        Game game = board.getGame();
        // Once the game has started, only the player whose color is to move can act; before the
        // start, anyone can click.
        if (game.isGameStart) {
            if (game.isWhiteTurn) {
                if (game.white != player) return;
            } else {
                if (game.black != player) return;
            }
        }

        Square clickedSquare = board.getSquareFromEntity(entity);
        if (clickedSquare == null) return;

        Piece clickedSquarePiece = clickedSquare.getPiece();
        Piece selectedPiece = game.selectedPiece;


        // Before the start, a sneaking click takes the board and any other click opens the color
        // menu; the piece steps below still run afterwards.
        if (!game.isGameStart && player.isSneaking()) {
            board.takeTheBoard(player);
        } else if (!game.isGameStart && !player.isSneaking()) {
            GUI.openChessMenu(player, board.ID);
        }

        // With a piece selected, clicking an empty square either moves it there, clears the
        // selection and passes the turn, or, if the move is invalid, only clears the selection and
        // its glow.
        if (clickedSquarePiece == null) {
            if (selectedPiece != null) {
                if (selectedPiece.isMoveValid(selectedPiece.square, clickedSquare)) {
                    selectedPiece.move(selectedPiece.square, clickedSquare);

                    GlowingColor.remove(selectedPiece);
                    game.resetSelection();
                    game.switchTurn();
                } else {
                    game.resetSelection();
                    GlowingColor.remove(selectedPiece);
                }
            }
            return;
        }


        // With nothing selected, only a piece of the side to move can be selected, and it gets a
        // white glow.
        if (selectedPiece == null) {
            if (clickedSquarePiece.getColor() == (game.isWhiteTurn ? Color.WHITE : Color.BLACK)) {
                game.selectedPiece = clickedSquarePiece;

                GlowingColor.set(clickedSquarePiece, ChatColor.WHITE);
            }
            return;
        }

        // Clicking another piece of the same color moves the selection to it; an enemy piece is
        // captured if the move is valid, and otherwise the selection is dropped.
        if (clickedSquarePiece.getColor() == selectedPiece.getColor()) {

            GlowingColor.remove(selectedPiece);

            game.selectedPiece = clickedSquarePiece;

            GlowingColor.set(clickedSquarePiece, ChatColor.WHITE);
        } else if (selectedPiece.isMoveValid(selectedPiece.square, clickedSquare)) {
            selectedPiece.move(selectedPiece.square, clickedSquare);

            GlowingColor.remove(selectedPiece);

            game.resetSelection();
            game.switchTurn();
        } else {

            game.resetSelection();

            GlowingColor.remove(selectedPiece);
        }
    }

}
