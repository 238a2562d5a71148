// Stand-in for Bukkit 1.8.8's org.bukkit.configuration.file.YamlConfiguration: a configuration loaded from a YAML file by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			// Non-map YAML throws here; Bukkit logs it and loads empty.
			Map<String, Object> loaded = new Yaml().load(in);
			if (loaded != null) {
				config.root = loaded;
			}
		} catch (IOException e) {
			// A missing file loads empty, as on a real server
		}
		return config;
	}

	public YamlConfigurationOptions options() {
		return new YamlConfigurationOptions(this);
	}
}
