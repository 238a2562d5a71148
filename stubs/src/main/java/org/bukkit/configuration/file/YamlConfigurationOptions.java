// Stand-in for Bukkit 1.8.8's org.bukkit.configuration.file.YamlConfigurationOptions: get() reads defaults back whether they are copied or not; copied ones are saved too.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

	private final FileConfiguration config;

	YamlConfigurationOptions(FileConfiguration config) {
		this.config = config;
	}

	public YamlConfigurationOptions copyDefaults(boolean value) {
		config.copyDefaults = value;
		return this;
	}
}
