/*
 * Decides and performs queen moves on the board grid. A move is either straight, where every
 * square strictly between the ends must be empty, or diagonal with equal row and column distance
 * and a clear path. In both cases the target must be empty or hold the other colour before move
 * relocates the model and the square references.
 */
package me.eXo8_.chessPlugin;

public class Queen extends Piece
{
    public Queen(Color color, Square square, int CMD, Board board) {
        super(color, square, CMD, board);
    }

    @Override
    public boolean isMoveValid(Square from, Square to) {
        int fromX = board.getX(from);
        int fromY = board.getY(from);
        int toX = board.getX(to);
        int toY = board.getY(to);

        // Check for rook-like movement (horizontal/vertical)
        if (fromX == toX || fromY == toY) {
            if (fromX == toX) {
                // Scans strictly between the ends: from Y 1 to 4 it checks 2 and 3, so the
                // endpoints are never tested here.
                int minY = Math.min(fromY, toY);
                int maxY = Math.max(fromY, toY);
                for (int y = minY + 1; y < maxY; y++) {
                    if (board.getSquare(fromX, y).getPiece() != null) {
                        return false;
                    }
                }
            } else { // fromY == toY
                int minX = Math.min(fromX, toX);
                int maxX = Math.max(fromX, toX);
                for (int x = minX + 1; x < maxX; x++) {
                    if (board.getSquare(x, fromY).getPiece() != null) {
                        return false;
                    }
                }
            }
        }
        // Check for bishop-like movement (diagonal)
        else {
            int deltaX = Math.abs(toX - fromX);
            int deltaY = Math.abs(toY - fromY);

            // For example, 2 across and 3 up is rejected here.
            if (deltaX != deltaY) {
                return false; // Not a valid diagonal move
            }

            // Check if there are any pieces blocking the path diagonally
            int stepX = (toX > fromX) ? 1 : -1; // The direction of movement on the x-axis
            int stepY = (toY > fromY) ? 1 : -1; // The direction of movement on the y-axis

            int currentX = fromX + stepX;
            int currentY = fromY + stepY;

            // Equal deltas make both coordinates reach the target together; from (2,2) to (5,5) it
            // checks (3,3) and (4,4).
            while (currentX != toX && currentY != toY) {
                if (board.getSquare(currentX, currentY).getPiece() != null) {
                    return false; // A piece blocks the diagonal path
                }
                currentX += stepX;
                currentY += stepY;
            }
        }

        // Also rejects staying put: when from equals to, the straight branch passes and the target
        // holds the queen itself, which is the same colour.
        Piece targetPiece = to.getPiece();
        if (targetPiece != null && targetPiece.getColor() == this.getColor()) {
            return false;
        }
        return true;
    }




    @Override
    public void move(Square from, Square to) {
        if (isMoveValid(from, to)) {
            // A captured piece's display entity is removed; its square entry is overwritten by
            // setPiece below.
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
