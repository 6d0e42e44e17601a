/*
 * Sorts players in the tab list and sets their name-tag text from their PowerfulPerms primary
 * group, using each group's Prefix, Suffix and Nametag settings under Groups in the config. The
 * constructor loads those settings and both scoreboards into static fields that every static
 * method reads, so it must run before updatePosition or unregisterTag. updatePosition finds the
 * player's group and puts the player in a team named after that group's position on the tab-list
 * board. Depending on the mode, it also puts the player in a per-player team on the name-tag
 * board.
 */
package me.chemi;

import com.github.cheesesoftware.PowerfulPermsAPI.Group;
import com.github.cheesesoftware.PowerfulPermsAPI.PermissionManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import me.chemi.util.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TabListAPI {

    private static PermissionManager pm;
    private static Map<String,ConfigGroup> groupMap;
    private static Scoreboard tabList;
    private static Scoreboard nameTags;

    /**
     * Read from each group's Nametag value; FALSE leaves the name tag untouched, because the
     * switch in updatePosition has no case for it.
     */
    private enum Mode {
        FALSE,PREFIX,SUFFIX,BOTH
    }

    private class ConfigGroup {

        final String prefix;
        final String suffix;
        final int position;
        final Mode mode;

        ConfigGroup(String prefix, String suffix,int pos, Mode mode){
            this.prefix =prefix;
            this.suffix=suffix;
            position=pos;
            this.mode=mode;
        }

        String getPrefix(){
            return prefix;
        }

        String getSuffix(){
            return suffix;
        }

        int getPosition(){
            return position;
        }

        Mode getMode(){
            return mode;
        }

    }

    public TabListAPI(PPTabList ppTabList){
        pm = ppTabList.getPermissionManager();
        tabList = ppTabList.getTLScoreboard();
        nameTags = ppTabList.getNTScoreboard();
        // Team order follows the order of keys under "Groups": the first group gets team "000", the
        // next "001".
        int position=0;
        FileConfiguration config = ppTabList.getConfig();
        groupMap = new HashMap<String, ConfigGroup>();
        ConfigurationSection section;
        // A missing Groups section, a missing Nametag key, or a value other than false, prefix,
        // suffix or both (case ignored) makes this loop throw.
        for(String key : config.getConfigurationSection("Groups").getKeys(false)){
            section = config.getConfigurationSection("Groups."+key);
            groupMap.put(key, new ConfigGroup(section.getString("Prefix"),
                    section.getString("Suffix"), position, Mode.valueOf(section.getString("Nametag").toUpperCase())));
            position++;
        }
        // Calling the constructor again, as the reload command does, replaces the static settings
        // and reapplies them to everyone online; teams that already exist stay registered and are
        // reused by name.
        Bukkit.getOnlinePlayers().forEach(TabListAPI::updatePosition);
    }

    static void updatePosition(Player p){
        Group group = null;
        try {
            // Blocks the calling thread until PowerfulPerms answers; if the lookup is interrupted
            // or fails, group stays null and the player is left unchanged.
            group = pm.getPlayerPrimaryGroup(p.getUniqueId()).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        if (group == null) return;

        if(groupMap.containsKey(group.getName())){
            ConfigGroup cg = groupMap.get(group.getName());
            setTeam(p, cg.getPosition(), cg.getPrefix(), cg.getSuffix());
            switch(cg.getMode()){
                case BOTH: setTag(p, cg.getPrefix(), cg.getSuffix()); break;
                case PREFIX: setTag(p, cg.getPrefix(), ""); break;
                case SUFFIX: setTag(p, "", cg.getSuffix()); break;
                default:break;
            }

        }
        else{
            // Players whose group is not listed in the config share one team that this code gives
            // no prefix or suffix.
            setDefaultTeam(p);
        }

    }

    private static void setTeam(Player player, int position, String prefix, String suffix){
        prefix = Utils.color(prefix);
        suffix = Utils.color(suffix);
        // Colour codes are translated before the 16-character cut, so the limit counts the section
        // signs: "&cAdmin" becomes seven characters.
        if(prefix.length()>16){
            prefix = prefix.substring(0,16);
        }
        if(suffix.length()>16){
            suffix = suffix.substring(0,16);
        }
        // Team names are the zero-padded position numbers, so players of the same group share one team.
        Team positionTeam = tabList.getTeam(String.format("%03d", position));
        if(positionTeam==null){
            positionTeam = tabList.registerNewTeam(String.format("%03d", position));
        }
        positionTeam.setPrefix(prefix);
        positionTeam.setSuffix(suffix);
        positionTeam.addEntry(player.getDisplayName());
        player.setScoreboard(tabList);
    }

    private static void setTag(Player p, String prefix, String suffix){
        prefix = Utils.color(prefix);
        suffix = Utils.color(suffix);
        if(prefix.length()>16){
            prefix = prefix.substring(0,16);
        }
        if(suffix.length()>16){
            suffix = suffix.substring(0,16);
        }
        // The team is keyed by the player's name, so repeated calls update the same team instead
        // of registering it again, which Bukkit rejects for a name already in use.
        Team t = nameTags.getTeam(p.getName());
        if(t==null){
            t = nameTags.registerNewTeam(p.getName());
            t.setPrefix(prefix);
            // The leading space keeps the suffix apart from the name.
            t.setSuffix(" "+suffix);
            t.addEntry(p.getDisplayName());
        }
        else{
            t.setPrefix(prefix);
            t.setSuffix(" "+suffix);
            t.addEntry(p.getDisplayName());
        }
        refresh();
    }

    private static void setDefaultTeam(Player p){
        Team defaultTeam = tabList.getTeam("defaultTeam");
        if(defaultTeam==null){
            defaultTeam = tabList.registerNewTeam("defaultTeam");
        }
        defaultTeam.addEntry(p.getDisplayName());
        p.setScoreboard(tabList);
    }

    /**
     * Reassigns both boards to every online player so the changed teams are sent out; each player
     * ends up on the tab-list board.
     */
    private static void refresh(){
        for(Player o : Bukkit.getOnlinePlayers()){
            o.setScoreboard(nameTags);
            o.setScoreboard(tabList);
        }
    }

    static void unregisterTag(Player p){
        // Looks up the name-tag board, where setTag registered the player's own team.
        Team t= nameTags.getEntryTeam(p.getDisplayName());
        if(t!=null){
            t.unregister();
        }
    }

}
