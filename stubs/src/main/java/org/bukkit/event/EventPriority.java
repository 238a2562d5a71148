// Stand-in for Bukkit 1.8.8's org.bukkit.event.EventPriority: the order in which handlers get an event, lowest first.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
