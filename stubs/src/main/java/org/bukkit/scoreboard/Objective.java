// Stand-in for Bukkit 1.8.8's org.bukkit.scoreboard.Objective.
package org.bukkit.scoreboard;

public interface Objective {

	void setDisplaySlot(DisplaySlot slot);

	void setDisplayName(String displayName);

	Score getScore(String entry);
}
