// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    public final URL url;
    public final Map<String, Object> yaml;
    public final Map<String, Command> commands = new HashMap<>();

    public PluginDescriptionFile(URL url) throws IOException {
        this.url = url;
        try (InputStream in = url.openStream()) {
            yaml = new Yaml().load(in);
        }
        ((Map<String, Map<String, List<String>>>) yaml.getOrDefault("commands", new HashMap<>())).forEach((name, properties) -> {
            Command command = new Command();
            commands.put(name.toLowerCase(), command);
            // Aliases must be a YAML list here, whereas Bukkit also accepts a single string.
            properties.getOrDefault("aliases", new ArrayList<>()).forEach(alias -> commands.put(alias.toLowerCase(), command));
        });
    }

    public String getName() {
        return (String) yaml.get("name");
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }
}
