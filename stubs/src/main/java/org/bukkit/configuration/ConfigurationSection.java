// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    private final Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map == null ? new HashMap<>() : map;
    }

    /**
     * The deep flag is ignored, whereas Bukkit also lists nested paths when it is true.
     */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }
}
