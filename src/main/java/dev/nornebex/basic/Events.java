/*
 * Replaces the server's join and quit broadcasts with config templates, putting the player's name
 * in place of %player% and translating & colour codes.
 */
package dev.nornebex.basic;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Events implements Listener {

    /**
     * Fetched when the listener is constructed, which needs Basic.plugin to be set already.
     */
    FileConfiguration config = Basic.plugin.getConfig();

    @EventHandler
    public void OnPlayerJoin(PlayerJoinEvent event){
        event.setJoinMessage(ChatColor.translateAlternateColorCodes('&',config.getString("JoinMessage").replace("%player%", event.getPlayer().getName())));
    }

    @EventHandler
    public void OnPlayerQuit(PlayerQuitEvent event){
        event.setQuitMessage(ChatColor.translateAlternateColorCodes('&',config.getString("QuitMessage").replace("%player%", event.getPlayer().getName())));
    }
}
