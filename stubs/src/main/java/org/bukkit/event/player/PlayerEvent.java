// Stand-in for the game server's API: a player's join or quit, with the message the server prints for it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {

    private final Player player;
    String message;

    public PlayerEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }
}
