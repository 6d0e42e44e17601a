/*
 * Plugin entry point that, on enable, gets the PowerfulPerms permission manager and creates two
 * fresh scoreboards, one for tab-list ordering and one for name tags. It then registers the
 * join/quit listener and the reload command, and builds TabListAPI. The getters hand these objects
 * to TabListAPI, whose constructor reads them, so they must be set before it runs.
 */
package me.chemi;

import com.github.cheesesoftware.PowerfulPermsAPI.PermissionManager;
import com.github.cheesesoftware.PowerfulPermsAPI.PowerfulPermsPlugin;

import me.chemi.commands.PPTabListCommand;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class PPTabList extends JavaPlugin implements Listener{

    private PermissionManager pm;
    private Scoreboard tlSB;
    private Scoreboard ntSB;

    @Override
    public void onEnable(){
        // Requires PowerfulPerms to be loaded first; if it is absent the call fails on a null
        // plugin.
        pm = ((PowerfulPermsPlugin) getServer().getPluginManager().getPlugin("PowerfulPerms")).getPermissionManager();
        saveDefaultConfig();
        tlSB = getServer().getScoreboardManager().getNewScoreboard();
        ntSB = getServer().getScoreboardManager().getNewScoreboard();
        getServer().getPluginManager().registerEvents(new MainListener(), this);
        getCommand("PPTabList").setExecutor(new PPTabListCommand(this));
        getLogger().info("~ PPTabList Loaded successfully. ~ ("+getDescription().getVersion()+"v by Robin Sample) ~");
        // Built last because its constructor reads the getters above and gives every online player
        // a team.
        new TabListAPI(this);
    }

    public PermissionManager getPermissionManager() {
        return pm;
    }

    public Scoreboard getNTScoreboard() {
        return ntSB;
    }

    public Scoreboard getTLScoreboard() {
        return tlSB;
    }

}
