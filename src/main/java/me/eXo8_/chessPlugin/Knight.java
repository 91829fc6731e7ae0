package me.eXo8_.chessPlugin;

public class Knight extends Piece
{
    public Knight(Color color, Square square, int CMD, Board board) {
        super(color, square, CMD, board);
    }

    @Override
    public boolean isMoveValid(Square from, Square to)
    {
        int fromRow = board.getX(from);
        int fromCol = board.getY(from);
        int toRow = board.getX(to);
        int toCol = board.getY(to);

        // Knight moves in an "L" shape: two squares in one direction, then one square perpendicular to that
        int dx = Math.abs(fromRow - toRow); // Horizontal difference
        int dz = Math.abs(fromCol - toCol); // Vertical difference

        // A valid move must be either 2 squares horizontally and 1 vertically, or vice versa
        if ((dx == 2 && dz == 1) || (dx == 1 && dz == 2))
        {
            // Check if the destination square is either empty or occupied by an opponent's piece
            Piece targetPiece = to.getPiece();
            return targetPiece == null || targetPiece.getColor() != this.getColor();
        }
        return false;
    }

    @Override
    public void move(Square from, Square to)
    {
        if (isMoveValid(from, to))
        {
            // On a capture, the opponent's display entity is removed first.
            if (to.getPiece() != null && to.getPiece().model != null)
            {
                to.getPiece().model.remove();
            }
            // Teleport the piece model to the new square
            // Height comes from the square being left, before this.square changes below.
            moveModel(to.getLocation());

            // Update the piece's square
            from.setPiece(null);
            to.setPiece(this);
            this.square = to;  // Update the piece's current square
        }
    }
}
