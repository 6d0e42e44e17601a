/*
 * Hooks player joins and quits to TabListAPI: a joining player is put into a tab-list team, and a
 * leaving player loses the name-tag team.
 */
package me.chemi;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class MainListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        TabListAPI.updatePosition(e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e){
        // Removes the player's name-tag team on leave.
        TabListAPI.unregisterTag(e.getPlayer());
    }
    
}
