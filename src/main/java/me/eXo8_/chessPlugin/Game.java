/*
 * Holds one board's match state: the two players, whether play has started, whose turn it is and
 * the selected piece. EventListener reads and changes this state on each click.
 */
package me.eXo8_.chessPlugin;

import org.bukkit.entity.Player;

public class Game {
    Board board;

    Player white;
    Player black;

    boolean isGameStart;
    boolean isWhiteTurn;

    Piece selectedPiece;

    public Game(Board board) {
        this.board = board;
        this.isWhiteTurn = false;
        this.isGameStart = false;
    }

    /**
     * Returns until both colors have a player; then white moves first and the board places its
     * pieces.
     */
    void initGame() {
        if (white == null || black == null) return;
        this.isGameStart = true;
        this.isWhiteTurn = true;
        board.initPieces();
    }

    public void switchTurn() {
        if (!isGameStart) {
            throw new IllegalStateException("Игра не началась.");
        }
        this.isWhiteTurn = !isWhiteTurn;
    }

    public void resetSelection() {
        this.selectedPiece = null;
    }

}
