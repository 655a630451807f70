// Stand-in for the game server's API: turns alternate colour codes into section-sign codes.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", "\u00A7$1");
    }
}
