// Stand-in for the game server's API: the base of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    private Server server;
    private File configFile;
    private FileConfiguration config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                configFile.getParentFile().mkdirs();
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            try (Reader reader = Files.newBufferedReader(configFile.toPath())) {
                // Loads the file alone with no defaults, so a key missing from it gives null,
                // unlike Bukkit, which falls back to the jar's config.yml.
                config = new FileConfiguration(new Yaml().load(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }
}
