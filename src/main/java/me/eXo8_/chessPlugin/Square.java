/*
 * Represents one board cell: its world location, the piece on it, and an Interaction hit box
 * spawned when it is constructed. The hit box carries a square tag plus the board ID, so an
 * interaction can be traced to this board.
 */
package me.eXo8_.chessPlugin;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Interaction;
import org.bukkit.persistence.PersistentDataType;

public class Square
{
    Piece piece;
    Location location;
    Interaction squareHitBox;
    String ID;

    public Square(Location location, String ID)
    {
        this.location = location;
        this.ID = ID;
        initSquare();
    }

    private void initSquare()
    {
        squareHitBox = (Interaction) location.getWorld().spawnEntity(location, EntityType.INTERACTION);
        squareHitBox.setInteractionWidth(0.09375f);
        squareHitBox.setInteractionHeight(0.0625f);
        squareHitBox.getPersistentDataContainer().set(Keys.SQUARE, PersistentDataType.STRING,"square");
        squareHitBox.getPersistentDataContainer().set(Keys.BOARD_ID, PersistentDataType.STRING, ID);
    }

    public Piece getPiece()
    {
        return this.piece;
    }

    public void setPiece(Piece piece)
    {
        // Null empties the square; moves clear the source and then fill the destination.
        this.piece = piece;
    }

    public Location getLocation()
    {
        return this.location;
    }
}
