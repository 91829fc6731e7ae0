/*
 * Decides and performs rook moves: only along a row or column, with every square between the ends
 * empty and the target empty or holding the other colour. A valid move relocates the model and
 * updates both squares.
 */
package me.eXo8_.chessPlugin;

public class Rook extends Piece
{
    public Rook(Color color, Square square, int CMD, Board board) {
        super(color, square, CMD, board);
    }

    @Override
    public boolean isMoveValid(Square from, Square to) {
        int fromX = board.getX(from);
        int fromY = board.getY(from);
        int toX = board.getX(to);
        int toY = board.getY(to);

        // If the move is not horizontal or vertical, or stays on its square, it's invalid
        if ((fromX != toX && fromY != toY) || from == to) {
            // Staying put must be excluded here: with from equal to to, the loop below would start
            // one step past the target and never meet it.
            return false;
        }

        // Check if the path between the from square and to square is clear
        if (fromX == toX) {
            // Moving vertically
            int step = (toY > fromY) ? 1 : -1;
            // Walks toward the target, excluding both ends; from Y 5 to 2 it checks 4 and 3.
            for (int y = fromY + step; y != toY; y += step) {
                if (board.getSquare(fromX, y).getPiece() != null) {
                    return false;
                }
            }
        } else {
            // Moving horizontally
            int step = (toX > fromX) ? 1 : -1;
            for (int x = fromX + step; x != toX; x += step) {
                if (board.getSquare(x, fromY).getPiece() != null) {
                    return false;
                }
            }
        }

        Piece targetPiece = to.getPiece();
        if (targetPiece != null && targetPiece.getColor() == this.getColor()) {
            return false;
        }
        return true;
    }

    @Override
    public void move(Square from, Square to)
    {

        if (isMoveValid(from, to))
        {
            if (to.getPiece() != null && to.getPiece().model != null)
            {
                to.getPiece().model.remove();
            }
            // Called before this.square changes, since moveModel takes its height from the current
            // square.
            moveModel(to.getLocation());

            from.setPiece(null);
            to.setPiece(this);
            this.square = to;
        }
    }
}
