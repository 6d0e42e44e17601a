// Replacement for the PowerfulPerms plugin.
package com.github.cheesesoftware.PowerfulPermsAPI;

import java.util.concurrent.CompletableFuture;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PowerfulPermsPlugin extends JavaPlugin {

    public PermissionManager getPermissionManager() {
        // Groups come from this plugin's config Players map, reloaded on every call.
        return uuid -> {
            reloadConfig();
            for (Player player : getServer().getOnlinePlayers()) {
                String group = getConfig().getString("Players." + player.getName());
                if (player.getUniqueId().equals(uuid) && group != null) {
                    return CompletableFuture.completedFuture(() -> group);
                }
            }
            return CompletableFuture.completedFuture(null);
        };
    }
}
