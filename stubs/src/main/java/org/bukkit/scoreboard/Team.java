// Stand-in for Bukkit's Team.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Team {

    private final Map<String, Team> board;
    private final Set<String> entries = new LinkedHashSet<>();
    private String prefix = "";
    private String suffix = "";

    Team(Map<String, Team> board) {
        this.board = board;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public Set<String> getEntries() {
        return entries;
    }

    public void addEntry(String entry) {
        board.values().forEach(team -> team.entries.remove(entry));
        entries.add(entry);
    }

    /**
     * Calls on an unregistered team still work here, whereas Bukkit throws IllegalStateException.
     */
    public void unregister() {
        board.values().remove(this);
    }
}
