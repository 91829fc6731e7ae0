package me.eXo8_.chessPlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
        return run("entities").lines().filter(line -> line.contains(text)).count();
    }

    @Test
    void craftsTheBoardItem() throws Exception {
        String crafted = run("join alice", CRAFT, "inventory alice");
        assertTrue(BOARDS.exists());
        assertTrue(crafted.contains("slot 0: STICK x1 \"§x§7§0§5§5§2§dChess board\" model 1"), crafted);
        assertTrue(run(CRAFT.replace("OAK_PLANKS", "BLACK_CARPET")).contains("nothing is crafted"));
    }
}
