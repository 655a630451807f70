// Stand-in for the game server's API: the game modes that Basic switches between.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
