// Stand-in for the game server's API: static access to the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {

    static Server server;

    public static Player getPlayerExact(String name) {
        return server.players.get(name);
    }
}
