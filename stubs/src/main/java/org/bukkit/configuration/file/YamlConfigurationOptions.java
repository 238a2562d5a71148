// Stand-in for Bukkit 1.8.8's org.bukkit.configuration.file.YamlConfigurationOptions: get() reads defaults back whether they are copied or not, and the plugins never save them.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

	public YamlConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
