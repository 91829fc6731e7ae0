/*
 * Base for every chess piece, holding its colour, current square, board and custom-model display
 * entity. Constructing a piece spawns that entity at once, so the square passed in must already
 * have a world location. Subclasses judge moves in isMoveValid and, when moving, call moveModel
 * before reassigning square.
 */
package me.eXo8_.chessPlugin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Display;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ItemDisplay;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.util.Transformation;
import org.joml.AxisAngle4f;
import org.joml.Vector3f;

public abstract class Piece implements Move
{
    Square square;
    Color color;
    ItemDisplay model;
    int CMD;
    Board board;

    /**
     * Uniform scale applied to all three axes of the model.
     */
    float size = 0.055f;

    public Piece(Color color,Square square, int CMD, Board board)
    {
        this.CMD = CMD;
        this.square = square;
        this.color = color;
        this.board = board;
        initPiece();
    }

    public void initPiece()
    {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        if (meta != null)
        {
            // CMD selects which custom model the stick shows.
            meta.setCustomModelData(CMD);
            item.setItemMeta(meta);
        }
        Location location = square.location;
        // Spawns the model 0.09375 blocks above the square's location.
        location.setY(location.getY() + 0.09375);
        model = (ItemDisplay) location.getWorld().spawnEntity(location, EntityType.ITEM_DISPLAY);
        model.setItemStack(item);
        // Teleports glide over 5 ticks instead of jumping instantly.
        model.setTeleportDuration(5);
        model.setBrightness(new Display.Brightness(14, 14));

        Transformation transformation = new Transformation(
                new Vector3f(),                // Translation: no movement
                new AxisAngle4f(),             // Rotation: no rotation
                new Vector3f(size, size, size),            // Scale: size
                new AxisAngle4f()              // Identity rotation
        );
        model.setTransformation(transformation);

        // Marks the entity so other code can recognise piece models.
        model.getPersistentDataContainer().set(Keys.PIECE_MODEL, PersistentDataType.STRING, "piece_model");
    }

     void moveModel(Location loc)
    {
        // Y comes from the square still held, so the piece keeps one height; move must call this
        // before square changes.
        double fixedY = square.getLocation().getY(); // Fixed Y-coordinate based on board's height
        loc.setY(fixedY);
        model.teleport(loc);
    }

    public Color getColor()
    {
        return this.color;
    }
}
