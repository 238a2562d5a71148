// Stand-in for Bukkit 1.8.8's org.bukkit.plugin.java.JavaPlugin: a plugin's main class, named and enabled by the stand-in server.
package org.bukkit.plugin.java;

import net.minecraft.server.MinecraftServer;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	// Set by the stand-in server from plugin.yml and as it enables or disables the plugin
	public String name;
	public boolean enabled;

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public PluginCommand getCommand(String name) {
		// Returns other plugins' commands too; Bukkit returns null for those.
		return MinecraftServer.server.commands.get(name.toLowerCase());
	}
}
