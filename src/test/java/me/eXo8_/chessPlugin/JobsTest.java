/*
 * Drives the plug-in end to end through StandInServer: each test feeds console lines such as join,
 * craft, place, click, hit and menu, then checks the printed text, the entity list or boards.yml.
 * JUnit makes a fresh instance for each test, so run starts a new server on its first call and
 * reuses it after that. clearDataFolder runs before that first call, so each server starts with no
 * saved boards. run empties the shared buffer before each batch of lines, so the returned text
 * holds only that batch's output.
 */
package me.eXo8_.chessPlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/**
 * Each job as a player does it: the stand-in server loads the plug-in from target/classes and runs
 * console lines. Square [row][col] of the first board is entity 2 + 8 * row + col.
 */
class JobsTest {
    static final String CRAFT = "craft alice - BLACK_CARPET WHITE_CARPET WHITE_CARPET OAK_PLANKS BLACK_CARPET BLACK_CARPET WHITE_CARPET -";
    static final File BOARDS = new File("plugins/ChessPlugin/boards.yml");

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void clearDataFolder() throws Exception {
        if (new File("plugins").exists()) {
            try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
                // Reverse order lists each file before the folder holding it, since File.delete
                // fails on a folder that is not empty.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /** Runs console lines, starting the server first if needed, and returns what they printed. */
    String run(String... lines) throws Exception {
        if (server == null) server = new StandInServer(new File("classes"), new PrintStream(output, true, StandardCharsets.UTF_8));
        output.reset();
        for (String line : lines) server.run(line);
        return output.toString(StandardCharsets.UTF_8);
    }

    long count(String text) throws Exception {
        // Each entity prints on one line, so this counts the entities whose text contains the
        // given words.
        return run("entities").lines().filter(line -> line.contains(text)).count();
    }

    @Test
    void craftsTheBoardItem() throws Exception {
        String crafted = run("join alice", CRAFT, "inventory alice");
        assertTrue(BOARDS.exists());
        // §x§7§0§5§5§2§d is the chat code for the hex colour #70552d, written one digit at a time.
        assertTrue(crafted.contains("slot 0: STICK x1 \"§x§7§0§5§5§2§dChess board\" model 1"), crafted);
        // Swapping the only plank for a carpet gives a grid that no recipe matches.
        assertTrue(run(CRAFT.replace("OAK_PLANKS", "BLACK_CARPET")).contains("nothing is crafted"));
    }

    @Test
    void offersTheResourcePack() throws Exception {
        assertTrue(run("join alice").contains("[pack] alice is offered " + ChessPlugin.URL));
        assertTrue(run("reload").contains("[pack] alice is offered " + ChessPlugin.URL));
    }

    @Test
    void placesABoardAndUsesAnItemOnlyOnce() throws Exception {
        run("join alice", CRAFT, "place alice 0 64 0");
        assertEquals(1, count("board_model"));
        assertEquals(64, count("board_id=ID@0,64,0;"));
        assertEquals("", run("inventory alice"));
        // A second placement on the same block fails and leaves the item in slot 0, and the square
        // count stays 64.
        assertTrue(run(CRAFT, "place alice 0 64 0", "inventory alice").contains("slot 0: STICK"));
        assertEquals(64, count("INTERACTION"));
        assertEquals("", run("swap alice", "place alice 3 64 3", "inventory alice"));
    }

    @Test
    void takesABoardBack() throws Exception {
        // Entity 2 is square [0][0]; clicking it while sneaking takes the whole board back into
        // the inventory.
        run("join alice", CRAFT, "place alice 0 64 0", "sneak alice on", "click alice 2");
        assertEquals("", run("entities"));
        assertTrue(run("inventory alice").contains("Chess board"));
    }

    @Test
    void choosesSidesAndStartsOnABoardWithNegativeCoordinates() throws Exception {
        String menu = run("join alice", "join bob", CRAFT, "place alice -3 64 -7", "click alice 2");
        assertTrue(menu.contains("[menu] alice sees \"Choose a color-ID@-3,64,-7;\"\n  slot 11: WHITE_DYE"), menu);
        assertTrue(menu.contains("slot 15: BLACK_DYE"));
        assertTrue(run("menu alice 11").contains("[chat] alice: §7You'll be playing for the §7whites!"));
        // Pieces appear only once both sides are taken: none after alice chooses, all 32 after
        // bob.
        assertEquals(0, count("piece_model"));
        assertTrue(run("click bob 2", "menu bob 15").contains("[chat] bob: §7You'll be playing for the §7blacks!"));
        assertEquals(32, count("piece_model"));
    }

    void startGame() throws Exception {
        run("join alice", "join bob", CRAFT, "place alice 0 64 0", "click alice 2", "menu alice 11", "click bob 2", "menu bob 15");
    }

    @Test
    void playsAMoveAndACaptureWithTheTurnPassing() throws Exception {
        startGame();
        // White's pawn [4][1] to [4][3], black's [3][6] to [3][4] by left clicks, then white takes it.
        run("click alice 35", "click alice 37", "hit bob 32", "hit bob 30", "click alice 37", "click alice 30");
        // One black pawn was captured, and exactly one piece display stands at the capturing
        // pawn's new point.
        assertEquals(31, count("piece_model"));
        assertEquals(1, count("0.546875 65.09375 0.453125 {chess:piece_model=piece_model} STICK x1 model 2"));
    }

    @Test
    void aMenuClickAfterTheStartChangesNothing() throws Exception {
        startGame();
        // After the start, neither menu click changes anything, and bob's click on [3][6] comes
        // out of turn.
        run("click alice 35", "click alice 37", "menu bob 15", "menu alice 11", "click bob 32");
        assertEquals(32, count("piece_model"));
        assertEquals(1, count("glowing"));
    }

    @Test
    void onlyThePlayerToMoveActsAndAnIllegalTargetClearsTheSelection() throws Exception {
        startGame();
        // carol has no side and bob is not to move, so neither click selects a piece.
        run("join carol", "click bob 32", "click carol 35");
        assertEquals(0, count("glowing"));
        run("click alice 35");
        assertEquals(1, count("glowing #ffffff"));
        // [5][3] is no legal target, so this click clears the selection and the click on [4][3]
        // then moves nothing.
        run("click alice 45", "click alice 37");
        assertEquals(0, count("glowing"));
        assertEquals(0, count("0.453125 65.09375 0.546875"));
    }

    @Test
    void rebuildsBoardsAfterAReload() throws Exception {
        run("join alice", CRAFT, "place alice 0 64 0", "reload");
        assertEquals(1, count("board_model"));
        // The reload leaves exactly one board model and 64 squares, not a second set beside the
        // first.
        assertEquals(64, count("INTERACTION"));
        assertTrue(Files.readString(BOARDS.toPath()).contains("world: world"));
    }

    @Test
    void aBoardTakenBackStaysGone() throws Exception {
        // After the reload, board A at 0 64 0 is rebuilt first: its model is entity 131 and its
        // squares 132 to 195.
        run("join alice", CRAFT, "place alice 0 64 0", CRAFT, "place alice 5 64 5", "reload", "sneak alice on", "click alice 132", "reload");
        assertEquals(1, count("board_model"));
        // Board A's entry is gone from the file, and only board B's model is built.
        assertFalse(Files.readString(BOARDS.toPath()).contains("x: 0"));
    }

    @Test
    void skipsABoardWhoseWorldIsNotLoaded() throws Exception {
        BOARDS.getParentFile().mkdirs();
        Files.writeString(BOARDS.toPath(), "boards:\n  '1': {block: {world: nether, x: 0, y: 64, z: 0}}\n"
                + "  '2': {block: {world: world, x: 5, y: 64, z: 5}}\n");
        // This first run starts the server, which loads the file just written; board 1 names a
        // world the server does not have, so only board 2 is built.
        assertEquals(1, count("board_model"));
        assertEquals(64, count("board_id=ID@5,64,5;"));
    }
}
