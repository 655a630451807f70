/*
 * Enables the plugin by publishing the instance in the static field, ensuring a config.yml exists,
 * binding four commands to their executors and registering one event listener.
 */
package dev.nornebex.basic;

import dev.nornebex.basic.Commands.feedme;
import dev.nornebex.basic.Commands.gmc;
import dev.nornebex.basic.Commands.gms;
import dev.nornebex.basic.Commands.heal;

import org.bukkit.plugin.java.JavaPlugin;

public class Basic extends JavaPlugin {

    public static Basic plugin;

    @Override
    public void onEnable() {
        // Set first: the executors and the listener read the config when they are built.
        plugin = this;
        // Copies the bundled config only when no file exists yet, so edits to the saved file
        // survive a restart.
        saveDefaultConfig();
        getCommand("feed").setExecutor(new feedme());
        getCommand("heal").setExecutor(new heal());
        getCommand("gmc").setExecutor(new gmc());
        getCommand("gms").setExecutor(new gms());
        getServer().getPluginManager().registerEvents(new Events(), this);
    }
}
