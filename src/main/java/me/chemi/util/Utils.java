package me.chemi.util;

import org.bukkit.ChatColor;

/**
 * Utils class for ease of access
 */
public class Utils {

    /**
     * @param str String bound to be colored
     * @return Colored string
     */
    public static String color(String str){
        // Turns '&' colour codes into section-sign codes, e.g. "&aHi" becomes green "Hi".
        return ChatColor.translateAlternateColorCodes('&',str);
    }

}
