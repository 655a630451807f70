/*
 * Handles the heal command: one argument sets the named online player's health to 20.0 and
 * messages healer and target, any other count heals the sender instead. Reply texts are config
 * templates whose %player% and %healer% placeholders take player names and whose & codes become
 * colours.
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

public class heal implements CommandExecutor {

    /**
     * Read at construction time, so Basic.plugin has to be set before this executor exists.
     */
    FileConfiguration config = Basic.plugin.getConfig();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){

        if(command.getName().equals("heal")) {
            // Zero arguments or two and more both fall to healing yourself, which needs no
            // permission; only healing someone else checks basic.heal.
            if (!(args.length == 1)) {
                // heal yourself
                if (sender instanceof Player) {
                    Player player = (Player) sender;
                    // heal player
                    player.setHealth(20.0);
                    String yourself = config.getString("HealedYourSelf");

                    // healing message
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', yourself));
                } else {
                    sender.sendMessage("Only players can use this command.");
                }
            } else {
                // heal someone else
                if (sender instanceof Player) {
                    // Returns null unless an online player's name matches exactly, and the
                    // instanceof check then sends the not-found message.
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if (target instanceof Player) {
                        Player player = (Player) sender;
                        // Checked only once a target was found, so a sender lacking basic.heal
                        // still learns whether the name exists.
                        if (player.hasPermission("basic.heal")) {
                            target.setHealth(20.0);
                            String uhealed = config.getString("YouHeal").replace("%player%", target.getName());
                            String beenhealed = config.getString("BeenHealed").replace("%healer%", player.getName());
                            // The target is told before the healer; the healer's text carries the
                            // target's name, the target's text the healer's name.
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', beenhealed));
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', uhealed));
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("HealNoPermission")));
                        }

                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("HealTargetDoesNotExist")));
                    }

                } else {
                    sender.sendMessage("Only players can use this command.");
                }
            }

        }

        // Returning true everywhere keeps Bukkit from printing usage, even when the name is not
        // heal.
        return true;
    }

}
