/*
 * Stand-in for Bukkit's YamlConfiguration: the top-level keys of a YAML file, read and written with
 * SnakeYAML. A missing file loads empty; the getters give Bukkit's defaults (false, 0, null, an
 * empty list) for a missing key or a value of another type.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Each path is looked up as one whole key, so "a.b" never reaches into a nested map, unlike
 * Bukkit, which splits paths at dots into sections.
 */
public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Object data = new Yaml().load(in);
            // A document whose top level is a list or a scalar loads empty without any message,
            // while Bukkit logs an InvalidConfigurationException for it.
            if (data instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                    config.values.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        } catch (FileNotFoundException missing) {
            // a missing file loads empty
        } catch (Exception e) {
            // Other failures are printed to standard output, while Bukkit logs them through its
            // logger.
            System.out.println("Cannot load " + file + ": " + e);
        }
        return config;
    }

    public boolean getBoolean(String path) {
        Object value = values.get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public int getInt(String path) {
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = values.get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item instanceof String || item instanceof Number || item instanceof Boolean) {
                    list.add(String.valueOf(item));
                }
            }
        }
        return list;
    }

    public void set(String path, Object value) {
        if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(values, out);
        }
    }
}
