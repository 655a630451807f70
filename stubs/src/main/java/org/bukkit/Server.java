// Stand-in for the game server: loads the plugins in plugins/, then runs console lines against them.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class with a public constructor here, whereas Bukkit's Server is an interface.
 */
public class Server {

    final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;

    public Server(PrintStream out) {
        this.out = out;
        // Each new Server replaces the static one, which lets the test start again; Bukkit refuses
        // to set its server twice.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        File plugins = new File("plugins");
        File[] jars = plugins.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}), plugins);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.run(line);
            } catch (Exception e) {
                server.out.println("Could not run \"" + line + "\": " + e);
            }
        }
    }

    public void load(ClassLoader loader, File plugins) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command((String) name));
        }
        plugin.init(this, new File(plugins, (String) description.get("name")));
        plugin.onEnable();
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> {
                players.put(words[1], new Player(words[1], out));
                fire(new PlayerJoinEvent(players.get(words[1]), words[1] + " joined the game"));
            }
            case "quit" -> fire(new PlayerQuitEvent(players.remove(words[1]), words[1] + " left the game"));
            case "op" -> players.get(words[1]).setOp(true);
            default -> {
                int at = words[0].startsWith("/") ? 0 : 1;
                CommandSender sender = at == 0 ? out::println : players.get(words[0]);
                Command command = commands.get(words[at].substring(1));
                if (command == null) {
                    sender.sendMessage("Unknown command.");
                } else {
                    command.execute(sender, command.getName(), Arrays.copyOfRange(words, at + 1, words.length));
                }
            }
        }
    }

    private void fire(PlayerEvent event) throws ReflectiveOperationException {
        pluginManager.callEvent(event);
        // Prints the message even when a listener set it to null, giving the word null, unlike
        // Bukkit, where a null join or quit message is not sent.
        out.println(event.getMessage());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }
}
