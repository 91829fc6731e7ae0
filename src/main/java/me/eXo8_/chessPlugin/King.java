package me.eXo8_.chessPlugin;

/**
 * A king steps at most one square in each axis and never onto a square any opposing piece could
 * reach.
 */
public class King extends Piece
{
    public King(Color color, Square square, int CMD, Board board) {
        super(color, square, CMD, board);
    }

    @Override
    public boolean isMoveValid(Square from, Square to) {
        int fromX = board.getX(from);
        int fromY = board.getY(from);
        int toX = board.getX(to);
        int toY = board.getY(to);

        // Check if the move is within one square in any direction
        if (Math.abs(fromX - toX) <= 1 && Math.abs(fromY - toY) <= 1) {
            // Check if there is a piece at the destination and check if the piece is of the same color
            if (to.getPiece() == null || to.getPiece().getColor() != this.color) {
                // Check if the destination square is under attack
                if (!isSquareUnderAttack(to)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Scans all 64 squares. The king stays on its old square during the scan, and only pieces of
     * the other colour count. A piece standing on the square itself does not guard it, so the king
     * can take it.
     */
    private boolean isSquareUnderAttack(Square square) {
        // Check if any opponent piece can move to the given square
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                Square currentSquare = board.getSquare(row, col);
                Piece piece = currentSquare.getPiece();
                if (piece != null && piece.getColor() != this.color && currentSquare != square) {
                    // The enemy king only attacks adjacent squares; asking it directly would recurse back here
                    if (piece instanceof King) {
                        if (Math.abs(board.getX(currentSquare) - board.getX(square)) <= 1
                                && Math.abs(board.getY(currentSquare) - board.getY(square)) <= 1) {
                            return true;
                        }
                    } else if (piece.isMoveValid(currentSquare, square)) {
                        return true; // The square is under attack
                    }
                }
            }
        }
        return false; // The square is not under attack
    }

    @Override
    public void move(Square from, Square to) {
        if (isMoveValid(from, to)) {
            // The captured piece's display entity is removed before the square's reference to it
            // is overwritten.
            if (to.getPiece() != null && to.getPiece().model != null) {
                to.getPiece().model.remove();
            }
            // moveModel reads the Y of the current square, so it must run before this.square is
            // reassigned.
            moveModel(to.getLocation());
            // Update the piece's square
            from.setPiece(null);
            to.setPiece(this);
            this.square = to;  // Update the piece's current square
        }
    }
}
