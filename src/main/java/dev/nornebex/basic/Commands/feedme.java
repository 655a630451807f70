/*
 * Handles the feed command: with exactly one argument it fills the named online player's food
 * level and messages both players, otherwise it fills the sender's own. Replies are config
 * templates with & colour codes translated, and only players may run either form.
 */
package dev.nornebex.basic.Commands;

import dev.nornebex.basic.Basic;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class feedme implements CommandExecutor {

    /**
     * Read when the executor is constructed, so Basic.plugin must already be set by then.
     */
    FileConfiguration config = Basic.plugin.getConfig();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){

        if(command.getName().equals("feed")) {
            // Any count other than one takes the self branch, so both /feed and /feed a b feed the
            // sender, and feeding yourself checks no permission.
            if (!(args.length == 1)) {
                // feed yourself
                if (sender instanceof Player) {
                    Player player = (Player) sender;
                    // feed player
                    player.setFoodLevel(20);
                    String yourself = config.getString("FedYourSelf");

                    // feeding message
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', yourself));
                } else {
                    sender.sendMessage("Only players can use this command.");
                }
            } else {
                // feed someone else
                if (sender instanceof Player) {
                    // getPlayerExact matches only an online player with exactly that name; a miss
                    // gives null, which the instanceof test below rejects.
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if (target instanceof Player) {
                        Player player = (Player) sender;
                        // The permission is tested after the lookup, so an unknown name reports a
                        // missing target even to senders without basic.feed.
                        if (player.hasPermission("basic.feed")) {
                            target.setFoodLevel(20);
                            String ufed = config.getString("YouFed").replace("%player%", target.getName());
                            String beenfed = config.getString("BeenFed").replace("%feeder%", player.getName());
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', beenfed));
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', ufed));
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("FeedNoPermission")));
                        }

                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("FeedTargetDoesNotExist")));
                    }

                } else {
                    sender.sendMessage("Only players can use this command.");
                }
            }

        }

        // True is returned on every path, even for other command names, so Bukkit never prints the
        // usage text.
        return true;
    }

}
