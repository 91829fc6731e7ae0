/*
 * Checks and makes bishop moves: isMoveValid gets grid indices from the board and requires an
 * equal diagonal offset, an empty path and a target square that is empty or holds an enemy piece.
 * move repeats that check, then removes a captured piece's model, moves its own model and updates
 * both squares.
 */
package me.eXo8_.chessPlugin;

public class Bishop extends Piece {

    public Bishop(Color color, Square square, int CMD, Board board) {
        super(color, square, CMD, board);
    }

    @Override
    public boolean isMoveValid(Square from, Square to) {
        int fromX = board.getX(from);
        int fromY = board.getY(from);
        int toX = board.getX(to);
        int toY = board.getY(to);

        // A diagonal changes row and column by the same amount, at least one, e.g. (2,0) to (5,3)
        // is 3 and 3.
        if (Math.abs(toX - fromX) != Math.abs(toY - fromY) || from == to) return false;

        // Each step moves one square toward the target on both axes, and the target itself is left
        // out of the path scan; e.g. from (2,0) to (5,3) only (3,1) and (4,2) are checked.
        int stepX = (toX > fromX) ? 1 : -1;
        int stepY = (toY > fromY) ? 1 : -1;
        int currentX = fromX + stepX;
        int currentY = fromY + stepY;

        while (currentX != toX && currentY != toY) {
            if (board.getSquare(currentX, currentY).getPiece() != null) return false;
            currentX += stepX;
            currentY += stepY;
        }

        Piece targetPiece = to.getPiece();
        return targetPiece == null || targetPiece.getColor() != this.getColor();
    }

    @Override
    public void move(Square from, Square to) {
        if (isMoveValid(from, to)) {
            if (to.getPiece() != null && to.getPiece().model != null) {
                to.getPiece().model.remove();
            }

            moveModel(to.getLocation());

            from.setPiece(null);
            to.setPiece(this);
            this.square = to;
        }
    }
}
