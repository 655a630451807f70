package dev.nornebex.basic;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BasicTest {

    /**
     * JUnit makes a new empty folder for each test and deletes it afterwards, so config.yml is
     * absent at each test's first start.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        // Autoflush and UTF-8 keep every printed line in the buffer and let the section sign
        // decode back correctly in toString.
        server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));
        // Reads plugin.yml and the main class from the test classpath and puts the data folder
        // under the temporary root; onEnable runs here and writes config.yml.
        server.load(getClass().getClassLoader(), plugins.getRoot());
        // The join messages are printed here and then discarded by run's reset, so the assertions
        // see only their own output.
        run("join Alice", "join Bob");
    }

    private String run(String... lines) throws Exception {
        for (String line : lines) {
            server.run(line);
        }
        String printed = output.toString(StandardCharsets.UTF_8);
        output.reset();
        return printed;
    }

    @Test
    public void startSavesTheConfigWhoseEditsAreSentAfterTheNextStart() throws Exception {
        Path config = plugins.getRoot().toPath().resolve("Basic/config.yml");
        // Rewrites the saved join text using & as the colour prefix; the assertion below shows it
        // arriving as §b.
        Files.writeString(config, Files.readString(config).replace("joined the server", "&bis here"));
        // A second start builds a new server over the same folder, and saveDefaultConfig leaves
        // the edited file in place.
        start();
        assertEquals("§eCarol §bis here.\n", run("join Carol"));
    }

    @Test
    public void feed() throws Exception {
        assertEquals("Alice: food level 20\n[Alice] §aYou have been fed.\n", run("Alice /feed"));
        assertEquals("[Alice] §cYou do not have permission to feed others.\n", run("Alice /feed Bob"));
        // A line starting with / is sent by the console, whose messages print without a name
        // prefix.
        assertEquals("Only players can use this command.\n", run("/feed Bob"));
        // In the stub, op grants every permission; Carol never joined, so she is not online.
        assertEquals("Bob: food level 20\n[Bob] §aYou have been fed by Alice.\n[Alice] §aYou fed Bob.\n"
                + "[Alice] §cThat player is not online.\n", run("op Alice", "Alice /feed Bob", "Alice /feed Carol"));
    }

    @Test
    public void heal() throws Exception {
        assertEquals("Alice: health 20.0\n[Alice] §aYou have been healed.\n", run("Alice /heal"));
        assertEquals("[Alice] §cYou do not have permission to heal others.\n", run("Alice /heal Bob"));
        assertEquals("Only players can use this command.\n", run("/heal Bob"));
        assertEquals("Bob: health 20.0\n[Bob] §aYou have been healed by Alice.\n[Alice] §aYou healed Bob.\n"
                + "[Alice] §cThat player is not online.\n", run("op Alice", "Alice /heal Bob", "Alice /heal Carol"));
    }

    @Test
    public void creative() throws Exception {
        // Without op, even switching one's own mode is refused, unlike /feed and /heal.
        assertEquals("[Alice] §cYou may not use creative mode.\nOnly players can use this command.\n", run("Alice /gmc", "/gmc"));
        assertEquals("Alice: game mode CREATIVE\n[Alice] §aYou are in creative mode.\n", run("op Alice", "Alice /gmc"));
    }

    @Test
    public void survival() throws Exception {
        assertEquals("[Alice] §cYou may not use survival mode.\nOnly players can use this command.\n", run("Alice /gms", "/gms"));
        assertEquals("Alice: game mode SURVIVAL\n[Alice] §aYou are in survival mode.\n", run("op Alice", "Alice /gms"));
    }

    @Test
    public void joinAndQuitMessages() throws Exception {
        // The stub's own texts say joined the game and left the game, so this checks that the
        // registered listener replaces both.
        assertEquals("§eCarol joined the server.\n§eCarol left the server.\n", run("join Carol", "quit Carol"));
    }
}
