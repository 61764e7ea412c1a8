// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** An empty configuration when the file is missing. */
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration cfg = new YamlConfiguration();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                Object data = new Yaml().load(in);
                if (data instanceof Map) {
                    cfg.root = (Map<String, Object>) data;
                }
            } catch (IOException e) {
                // A read error is thrown here, while Bukkit logs it and returns an empty
                // configuration.
                throw new UncheckedIOException(e);
            }
        }
        return cfg;
    }
}
