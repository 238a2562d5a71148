// Stand-in for Bukkit 1.8.8's org.bukkit.entity.Player: what the plugins call on a player.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends Entity, CommandSender {

	String getPlayerListName();

	void setLevel(int level);

	void playSound(Location location, Sound sound, float volume, float pitch);

	PlayerInventory getInventory();

	void setGameMode(GameMode mode);

	void setHealth(double health);

	Player getKiller();

	void sendTitle(String title, String subtitle);

	void setScoreboard(Scoreboard scoreboard);
}
