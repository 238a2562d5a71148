/*
 * Builds a scoreboard from the shared Main.slaps counts and sets it on one player, replacing that
 * player's current board; every other player keeps the board they already have until they are sent
 * one too.
 */
package me.valc.slaparoo.handler;

import java.util.Map;

import me.valc.slaparoo.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardHandler {
	
	// A new sidebar titled Main.SLAP, listing each player's slaps
	public static void sendScoreboard(Player p) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		// The "dummy" criteria leaves the scores to the plugin, so only the loop below sets them.
		Objective obj = board.registerNewObjective("slaps", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName(Main.SLAP);
		for(Map.Entry<String, Integer> slap : Main.slaps.entrySet()) {
			obj.getScore(slap.getKey()).setScore(slap.getValue());
		}
		p.setScoreboard(board);
	}
}
