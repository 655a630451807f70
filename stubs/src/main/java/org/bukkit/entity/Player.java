// Stand-in for the game server's API: an online player, whose messages and changes are printed.
package org.bukkit.entity;

import java.io.PrintStream;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final PrintStream out;
    private boolean op;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Ignores the permission name and returns the op flag, unlike Bukkit, which checks the named
     * permission.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public void setHealth(double health) {
        out.println(name + ": health " + health);
    }

    public void setFoodLevel(int foodLevel) {
        out.println(name + ": food level " + foodLevel);
    }

    public void setGameMode(GameMode gameMode) {
        out.println(name + ": game mode " + gameMode);
    }
}
