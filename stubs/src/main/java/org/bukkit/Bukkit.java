// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

    /**
     * This is replaced by each new Server, whereas Bukkit refuses a second setServer.
     */
    static Server server;

    public static Iterable<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }
}
