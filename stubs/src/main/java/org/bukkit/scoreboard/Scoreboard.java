// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

    public final Map<String, Team> teams = new LinkedHashMap<>();

    public Team getTeam(String name) {
        return teams.get(name);
    }

    /**
     * An existing name is replaced here, whereas Bukkit throws instead.
     */
    public Team registerNewTeam(String name) {
        teams.put(name, new Team(teams));
        return teams.get(name);
    }

    public Team getEntryTeam(String entry) {
        return teams.values().stream().filter(team -> team.getEntries().contains(entry)).findFirst().orElse(null);
    }
}
