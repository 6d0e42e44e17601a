// Stand-in for the Bukkit server, with a console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Server {

    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Scoreboard> boards = new ArrayList<>();
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();

    public Server(File pluginsFolder) throws Exception {
        Bukkit.server = this;
        getNewScoreboard();
        List<PluginDescriptionFile> descriptions = new ArrayList<>();
        for (URL url : Collections.list(Server.class.getClassLoader().getResources("plugin.yml"))) {
            descriptions.add(new PluginDescriptionFile(url));
        }
        // Only whether a depend key exists orders loading here, whereas Bukkit loads each plugin
        // after the plugins it names.
        descriptions.sort((a, b) -> Boolean.compare(a.yaml.containsKey("depend"), b.yaml.containsKey("depend")));
        for (PluginDescriptionFile description : descriptions) {
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.yaml.get("main")).newInstance();
            plugins.put(description.getName(), plugin);
            commands.putAll(description.commands);
            plugin.init(this, description, new File(pluginsFolder, description.getName() + "/config.yml"));
            plugin.onEnable();
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                server.run(in.nextLine(), System.out::println);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This returns the server itself, whereas in Bukkit it is a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    public Server getScoreboardManager() {
        return this;
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * The plugin argument is ignored, whereas Bukkit throws if that plugin is not enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Scoreboard getMainScoreboard() {
        return boards.get(0);
    }

    public Scoreboard getNewScoreboard() {
        Scoreboard board = new Scoreboard();
        boards.add(board);
        return board;
    }

    public Iterable<Player> getOnlinePlayers() {
        return online.values();
    }

    public void run(String line, CommandSender sender) throws Exception {
        String[] words = line.trim().split(" +");
        if (words[0].equals("join")) {
            online.put(words[1], new Player(words[1], getMainScoreboard()));
            call(new PlayerJoinEvent(online.get(words[1])));
        } else if (words[0].equals("quit")) {
            call(new PlayerQuitEvent(online.get(words[1])));
            online.remove(words[1]);
        } else if (words[0].equals("list")) {
            for (Scoreboard board : boards) {
                board.teams.forEach((name, team) -> sender.sendMessage("board " + boards.indexOf(board) + " team " + name + ": '"
                        + team.getPrefix() + "' " + team.getEntries() + " '" + team.getSuffix() + "'"));
            }
        } else {
            // An unregistered command word throws here, whereas Bukkit reports an unknown command.
            commands.get(words[0].toLowerCase()).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in registration order, without Bukkit's priority ordering.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
