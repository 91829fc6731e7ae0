package me.eXo8_.chessPlugin;

public class Pawn extends Piece
{
    /**
     * Stays true until one move succeeds; it gates the two-square advance.
     */
    boolean isFirstMove = true;

    public Pawn(Color color, Square square, int CMD, Board board) {
        super(color, square, CMD, board);
    }

    @Override
    public boolean isMoveValid(Square from, Square to) {
        // White advances towards higher Y, black towards lower; a white pawn on Y 1 may reach Y 2,
        // or Y 3 on its first move.
        int direction = (color == Color.WHITE) ? 1 : -1;  // Direction for white is +1, black is -1
        int fromX = board.getX(from);
        int fromY = board.getY(from);
        int toX = board.getX(to);
        int toY = board.getY(to);

        // Pawn moves forward (same column)
        if (fromX == toX) {
            // Normal 1 square forward move
            if (toY == fromY + direction && to.getPiece() == null) {
                return true;
            }

            // Two squares forward on the first move from starting position
            if (isFirstMove && toY == fromY + 2 * direction && to.getPiece() == null) {
                // Check if the square in between is empty
                Square intermediateSquare = board.getSquare(fromX, fromY + direction);
                if (intermediateSquare.getPiece() == null) {
                    return true;
                }
            }
        }

        // Pawn captures diagonally
        if (Math.abs(fromX - toX) == 1 && toY == fromY + direction) {
            // Capture an opponent's piece
            if (to.getPiece() != null && to.getPiece().getColor() != this.color) {
                return true;
            }
        }

        return false;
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
            // Cleared only after the move is applied, so a refused move keeps the double step
            // available.
            isFirstMove = false;
        }
    }
}
