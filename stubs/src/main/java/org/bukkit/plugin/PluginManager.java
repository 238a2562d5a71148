// Stand-in for Bukkit 1.8.8's org.bukkit.plugin.PluginManager: listeners, events and plugins, kept by the stand-in server.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);

	boolean isPluginEnabled(String name);

	void disablePlugin(Plugin plugin);
}
