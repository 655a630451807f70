/*
 * Puts the player who runs the command into survival mode when they hold basic.survival, answering
 * with a configured message after & colour codes are translated; any other sender gets a fixed
 * refusal.
 */
package dev.nornebex.basic.Commands;

import dev.nornebex.basic.Basic;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class gms implements CommandExecutor {

    /**
     * Initialised from Basic.plugin when this executor is created, so that field must be set
     * first.
     */
    FileConfiguration config = Basic.plugin.getConfig();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("basic.survival")) {
                player.setGameMode(GameMode.SURVIVAL);

                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("GamemodeSurvival")));
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("NoSurvivalPermission")));
            }
        } else {
            sender.sendMessage("Only players can use this command.");
        }
        // Always true, whatever the outcome, so no usage text follows.
        return true;
    }

}
