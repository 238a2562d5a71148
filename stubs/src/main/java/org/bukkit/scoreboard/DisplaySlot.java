// Stand-in for Bukkit 1.8.8's org.bukkit.scoreboard.DisplaySlot: the slot the plugins use.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
