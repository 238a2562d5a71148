// Stand-in for Bukkit 1.8.8's org.bukkit.Sound: the sounds the plugins play.
package org.bukkit;

public enum Sound {
	ITEM_PICKUP, LEVEL_UP
}
