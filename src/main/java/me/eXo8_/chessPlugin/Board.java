/*
 * Represents one chess board placed on top of a block. Constructing it spawns the board's display
 * model, registers it with GameManager and lays out an 8 by 8 grid of Square objects above the
 * block, unless a board with the same ID already exists. Pieces are placed only when the game
 * starts. Squares are found from clicked entities or from grid indices, and takeTheBoard
 * unregisters the board, removes its tagged entities and gives the item back.
 */
package me.eXo8_.chessPlugin;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Display;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Interaction;
import org.bukkit.entity.ItemDisplay;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class Board {

    Block block;
    /**
     * Built from the block's coordinates, e.g. a block at (10,64,-3) gives "ID@10,64,-3;"; it is
     * the registry key and also ends the color menu's title.
     */
    String ID;
    /**
     * Indexed [first][second]; getX returns the first index and getY the second, and the piece
     * rules treat these as grid coordinates.
     */
    Square[][] squares = new Square[8][8];
    Game game;

    public Board(Block block) {
        this.block = block;
        this.ID = "ID@" + block.getX() + "," + block.getY() + "," + block.getZ() + ";";
        // The game is created before initBoard, so even a duplicate board that is never registered
        // has one.
        this.game = new Game(this);
        initBoard();
    }

    private void initBoard() {
        // If a board already uses this ID, this instance is not registered, spawns no second model
        // and its squares stay null.
        for (Board board: GameManager.getBoards()) {
            if(board.ID.equals(this.ID)) return;
        }
        setupModel();
        initSquares();
    }

    private void initSquares() {
        // Registration comes first, so the board is in GameManager's list before its squares
        // exist.
        GameManager.registerBoard(this);

        // Squares start 0.171875 in from the block's corner, on top of the block, and are 0.09375
        // apart, so index 7 sits 0.828125 in; the first index steps along Z and the second along
        // X.
        double x = block.getX() + 0.171875;
        double y = block.getY() + 1.0;
        double z = block.getZ() + 0.171875;
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                double X = x + col * 0.09375;
                double Z = z + row * 0.09375;

                Location location = new Location(block.getWorld(), X, y, Z);
                squares[row][col] = new Square(location, this.ID);
            }
        }
    }


    private void setupModel() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();

        if (meta != null) {
            meta.setCustomModelData(1);
            item.setItemMeta(meta);
        }

        // The model stands at the centre of the block's top face and is not kept in a field; its
        // BOARD_MODEL tag is how takeTheBoard and saveBoards find it to remove it.
        ItemDisplay model = (ItemDisplay) block.getWorld().spawnEntity(new Location(block.getWorld(), block.getX() + 0.5, block.getY() + 1, block.getZ() + 0.5), EntityType.ITEM_DISPLAY);
        if (model != null) {
            model.setItemStack(item);
            model.setBrightness(new Display.Brightness(14, 14));
            model.getPersistentDataContainer().set(Keys.BOARD_MODEL, PersistentDataType.STRING, "model");
        }
    }

    /**
     * Called by Game.initGame once both players are set. Pawns fill second index 1 (white) and 6
     * (black) along every first index, and the other pieces sit at second index 0 and 7; each kind
     * and color passes its own CMD value, from 2 to 13.
     */
    void initPieces() {
        for (int x = 0; x < 8; x++) {
            squares[x][1].setPiece(new Pawn(Color.WHITE, squares[x][1], 2, this));
            squares[x][6].setPiece(new Pawn(Color.BLACK, squares[x][6], 3, this));
        }

        squares[1][0].setPiece(new Knight(Color.WHITE, squares[1][0], 4, this));
        squares[6][0].setPiece(new Knight(Color.WHITE, squares[6][0], 4, this));
        squares[1][7].setPiece(new Knight(Color.BLACK, squares[1][7], 5, this));
        squares[6][7].setPiece(new Knight(Color.BLACK, squares[6][7], 5, this));

        squares[0][0].setPiece(new Rook(Color.WHITE, squares[0][0], 6, this));
        squares[7][0].setPiece(new Rook(Color.WHITE, squares[7][0], 6, this));
        squares[7][7].setPiece(new Rook(Color.BLACK, squares[7][7], 7, this));
        squares[0][7].setPiece(new Rook(Color.BLACK, squares[0][7], 7, this));

        squares[2][0].setPiece(new Bishop(Color.WHITE, squares[2][0], 8, this));
        squares[5][0].setPiece(new Bishop(Color.WHITE, squares[5][0], 8, this));
        squares[2][7].setPiece(new Bishop(Color.BLACK, squares[2][7], 9, this));
        squares[5][7].setPiece(new Bishop(Color.BLACK, squares[5][7], 9, this));

        squares[3][0].setPiece(new Queen(Color.WHITE, squares[3][0], 10, this));
        squares[3][7].setPiece(new Queen(Color.BLACK, squares[3][7], 11, this));

        squares[4][0].setPiece(new King(Color.WHITE, squares[4][0], 12, this));
        squares[4][7].setPiece(new King(Color.BLACK, squares[4][7], 13, this));
    }

    /**
     * Only an Interaction tagged SQUARE can match, and then only by identity with one of this
     * board's square hit boxes; anything else gives null.
     */
    public Square getSquareFromEntity(Entity entity) {
        if (entity instanceof Interaction){
            PersistentDataContainer pdc = entity.getPersistentDataContainer();
            if(!pdc.has(Keys.SQUARE)) {
                return null;
            }

            for (int row = 0; row < 8; row++) {
                for (int col = 0; col < 8; col++) {
                    Square square = squares[row][col];
                    if (square.squareHitBox == entity) return square;
                }
            }
        }
        return null;
    }

    public Square getSquare(int row, int col) {
        if (row >= 0 && row < 8 && col >= 0 && col < 8) {
            return squares[row][col];
        } else {
            throw new IllegalArgumentException("Invalid board coordinates: row=" + row + ", col=" + col);
        }
    }

    /**
     * Linear search by identity; a square not on this board gives 0, the same result as a real
     * square at first index 0.
     */
    public int getX(Square square) {
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                if (squares[row][col] == square) return row;
            }
        }
        return 0;
    }
    public int getY(Square square) {
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                if (squares[row][col] == square) return col;
            }
        }
        return 0;
    }

    public void takeItem(ItemStack item) {
        // The clicked stack, in either hand, loses one item only when this instance was registered,
        // not when the block already had a board.
        if(GameManager.getBoards().contains(this)) {
            item.setAmount(item.getAmount() - 1);
        }
    }

    public void takeTheBoard(Player player) {
        ItemStack chessBoard = BoardCraft.chessBoard();

        // Removing first drops the board from both the registry and the saved file, so lookups by
        // ID stop finding it.
        GameManager.removeBoard(this);

        Location loc = new Location(block.getWorld(), block.getX() + 0.5, block.getY() + 1.0, block.getZ() + 0.5);
        // The search box reaches 0.5 around the centre of the block's top face, which covers the
        // board's footprint, and only entities with one of the plugin's keys are removed.
        Collection<Entity> entities = loc.getNearbyEntities(0.5,0.5, 0.5);

        for (Entity entity: entities) {
            PersistentDataContainer pdc = entity.getPersistentDataContainer();
            if(pdc.has(Keys.BOARD_ID) || pdc.has(Keys.BOARD_ITEM) || pdc.has(Keys.BOARD_MODEL) || pdc.has(Keys.SQUARE) || pdc.has(Keys.PIECE) || pdc.has(Keys.PIECE_MODEL)) {
                entity.remove();
            }
        }
        player.getInventory().addItem(chessBoard);
    }

    public boolean isWithinBounds(int x, int y) {
        return x >= 0 && x < 8 && y >= 0 && y < 8;
    }

    public Square[][] getSquares() {
        return this.squares;
    }

    public String getID() {
        return this.ID;
    }

    public Game getGame() {
        return this.game;
    }
}
