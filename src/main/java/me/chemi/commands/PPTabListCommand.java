/*
 * Handles the plugin command: a single reload or rld argument, case ignored, rereads the config
 * and rebuilds TabListAPI; no arguments prints usage; anything else reports an unknown command.
 */
package me.chemi.commands;

import me.chemi.PPTabList;
import me.chemi.TabListAPI;
import me.chemi.util.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PPTabListCommand implements CommandExecutor {

    public PPTabList plugin;
    private String prefix;

    public PPTabListCommand(PPTabList ppTabList){
        plugin = ppTabList;
        prefix = Utils.color("&9[&bPP&cTabList&9] ");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(args.length==1 && (args[0].equalsIgnoreCase("reload")
        || args[0].equalsIgnoreCase("rld"))){
            plugin.reloadConfig();
            // Must follow reloadConfig so the new TabListAPI reads the freshly loaded Groups
            // section; its constructor also reapplies teams to all online players.
            new TabListAPI(plugin);
            sender.sendMessage(prefix+Utils.color("&aConfiguration reloaded succesfully!"));
        }else if(args.length==0){
            sender.sendMessage(prefix+Utils.color("&6/&3pptb reload &7- Reloads the config file."));
        }else{
            sender.sendMessage(prefix+Utils.color("&cUnknown command!"));
        }
        // Returning true keeps the server from also sending the command's usage message.
        return true;
    }
}
