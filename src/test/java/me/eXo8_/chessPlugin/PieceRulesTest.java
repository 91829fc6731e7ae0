/*
 * Checks each piece type's isMoveValid on a board built straight over a world block, with no
 * server running. Each test places pieces with put and asks can, which tests a move without making
 * it. Only the pawn test moves a piece, to show that its double step is lost after the first move.
 */
package me.eXo8_.chessPlugin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each piece's move rules on an empty board, squares named by (file, rank) as Board.initPieces
 * names them.
 */
class PieceRulesTest {
    private Board board;

    @BeforeEach
    void emptyBoard() {
        // GameManager's board list is reached statically and outlives a single test, so it is
        // emptied before a new Board is made.
        GameManager.getBoards().clear();
        board = new Board(new World("rules").getBlockAt(0, 64, 0));
    }

    /**
     * Sets the piece on the square it was built for, so other pieces' moves see it as a blocker or
     * a target.
     */
    private <T extends Piece> T put(T piece) {
        piece.square.setPiece(piece);
        return piece;
    }

    private Square at(int file, int rank) {
        return board.getSquare(file, rank);
    }

    private boolean can(Piece piece, int file, int rank) {
        return piece.isMoveValid(piece.square, at(file, rank));
    }

    @Test
    void pawnStepsDoubleStepsOnceAndCapturesDiagonally() {
        Pawn pawn = put(new Pawn(Color.WHITE, at(4, 1), 2, board));
        assertTrue(can(pawn, 4, 2));
        assertTrue(can(pawn, 4, 3));
        // White pawns move toward higher ranks only, and a diagonal step needs a piece to capture.
        assertFalse(can(pawn, 4, 0));
        assertFalse(can(pawn, 5, 2));
        put(new Pawn(Color.BLACK, at(5, 2), 3, board));
        put(new Pawn(Color.WHITE, at(3, 2), 2, board));
        assertTrue(can(pawn, 5, 2));
        assertFalse(can(pawn, 3, 2));
        pawn.move(pawn.square, at(4, 3));
        // After the pawn has moved, a two-square step from rank 3 to rank 5 is refused.
        assertFalse(can(pawn, 4, 5));
        put(new Pawn(Color.BLACK, at(4, 4), 3, board));
        // A piece straight ahead blocks the pawn; a pawn does not capture forwards.
        assertFalse(can(pawn, 4, 4));
        Pawn black = put(new Pawn(Color.BLACK, at(1, 6), 3, board));
        // Black pawns go toward lower ranks, here a double step from rank 6.
        assertTrue(can(black, 1, 4));
        put(new Knight(Color.WHITE, at(1, 5), 4, board));
        assertFalse(can(black, 1, 4));
    }

    @Test
    void knightJumpsInAnLButNotOntoItsOwnSide() {
        Knight knight = put(new Knight(Color.WHITE, at(1, 0), 4, board));
        put(new Pawn(Color.WHITE, at(1, 1), 2, board));
        put(new Pawn(Color.WHITE, at(2, 0), 2, board));
        put(new Pawn(Color.WHITE, at(0, 2), 2, board));
        put(new Pawn(Color.BLACK, at(3, 1), 3, board));
        assertTrue(can(knight, 2, 2));
        assertTrue(can(knight, 3, 1));
        // (0,2) is an L away but holds a white pawn, and (1,2) is no L at all.
        assertFalse(can(knight, 0, 2));
        assertFalse(can(knight, 1, 2));
    }

    @Test
    void bishopMovesDiagonallyUntilBlocked() {
        Bishop bishop = put(new Bishop(Color.WHITE, at(2, 0), 8, board));
        assertTrue(can(bishop, 5, 3));
        assertFalse(can(bishop, 2, 3));
        assertFalse(can(bishop, 2, 0));
        put(new Pawn(Color.BLACK, at(4, 2), 3, board));
        assertTrue(can(bishop, 4, 2));
        // The capture square ends the diagonal, so squares beyond it are out of reach.
        assertFalse(can(bishop, 5, 3));
        put(new Pawn(Color.WHITE, at(1, 1), 2, board));
        assertFalse(can(bishop, 1, 1));
    }

    @Test
    void rookMovesStraightUntilBlocked() {
        Rook rook = put(new Rook(Color.BLACK, at(7, 7), 7, board));
        assertTrue(can(rook, 7, 0));
        assertTrue(can(rook, 0, 7));
        assertFalse(can(rook, 6, 6));
        assertFalse(can(rook, 7, 7));
        put(new Pawn(Color.WHITE, at(7, 3), 2, board));
        put(new Pawn(Color.BLACK, at(3, 7), 3, board));
        assertTrue(can(rook, 7, 3));
        // Pieces of either side stop the rook: it may not move past the white pawn, nor onto or
        // past the black one.
        assertFalse(can(rook, 7, 0));
        assertFalse(can(rook, 3, 7));
        assertFalse(can(rook, 0, 7));
    }

    @Test
    void queenMovesStraightOrDiagonallyUntilBlocked() {
        Queen queen = put(new Queen(Color.WHITE, at(3, 0), 10, board));
        assertTrue(can(queen, 3, 7));
        assertTrue(can(queen, 7, 4));
        // (5,1) is two files and one rank away, so it is neither straight nor diagonal.
        assertFalse(can(queen, 5, 1));
        put(new Pawn(Color.BLACK, at(3, 4), 3, board));
        put(new Pawn(Color.WHITE, at(5, 2), 2, board));
        assertTrue(can(queen, 3, 4));
        assertFalse(can(queen, 3, 7));
        assertFalse(can(queen, 7, 4));
        assertFalse(can(queen, 5, 2));
    }

    @Test
    void kingStepsOneSquareButNotOntoASquareTheOtherSideReaches() {
        King king = put(new King(Color.WHITE, at(4, 0), 12, board));
        assertTrue(can(king, 4, 1));
        assertFalse(can(king, 4, 2));
        put(new Rook(Color.BLACK, at(7, 1), 7, board));
        // The black rook on rank 1 covers (4,1), so the king may not step there.
        assertFalse(can(king, 4, 1));
        put(new Pawn(Color.WHITE, at(3, 1), 2, board));
        assertFalse(can(king, 3, 1));
    }

    @Test
    void kingTakesAnUnguardedRookOrBishop() {
        King king = put(new King(Color.WHITE, at(4, 1), 12, board));
        put(new Rook(Color.BLACK, at(5, 1), 7, board));
        put(new Bishop(Color.BLACK, at(3, 2), 9, board));
        // A piece the king takes does not count as guarding its own square, and nothing else
        // guards these two.
        assertTrue(can(king, 5, 1));
        assertTrue(can(king, 3, 2));
    }
}
