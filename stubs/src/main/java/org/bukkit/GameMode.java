// Stand-in for Bukkit 1.8.8's org.bukkit.GameMode: the mode the plugins set.
package org.bukkit;

public enum GameMode {
	/**
	 * Bukkit also has SURVIVAL, CREATIVE and SPECTATOR.
	 */
	ADVENTURE
}
