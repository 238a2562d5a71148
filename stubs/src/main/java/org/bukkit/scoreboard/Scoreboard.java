// Stand-in for Bukkit 1.8.8's org.bukkit.scoreboard.Scoreboard.
package org.bukkit.scoreboard;

public interface Scoreboard {

	Objective registerNewObjective(String name, String criteria);
}
