// Stand-in for a Minecraft server's scoreboard with its one objective; toString is what its player is shown.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class Sidebar implements Scoreboard, Objective {

	private final Map<String, Integer> scores = new LinkedHashMap<>();
	private String title;
	private DisplaySlot slot;

	/**
	 * Ignores criteria and accepts a name already in use, where Bukkit throws.
	 */
	@Override
	public Objective registerNewObjective(String name, String criteria) {
		title = name;
		return this;
	}

	@Override
	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	@Override
	public void setDisplayName(String displayName) {
		title = displayName;
	}

	@Override
	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}

	@Override
	public String toString() {
		return slot + " " + title + " " + scores;
	}
}
