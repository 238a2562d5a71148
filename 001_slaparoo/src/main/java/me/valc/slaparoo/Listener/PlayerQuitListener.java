/*
 * Keeps the player list in step with departures and ends a running game when only one listed
 * player is left, declaring that player the winner and shutting the server down after ten seconds.
 */
package me.valc.slaparoo.Listener;

import me.valc.slaparoo.GameState;
import me.valc.slaparoo.Main;
import me.valc.slaparoo.handler.PlayerWinEvent;
import me.valc.slaparoo.utils.TitleAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {
	
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		e.setQuitMessage(null);
		Player p = e.getPlayer();
		// Leaving the lobby gives up the place, so the player neither counts nor wins.
		if(Main.state == GameState.LOBBY) {
			Main.playing.remove(p.getName());
		}
		if(Main.state == GameState.INGAME) {
			// Spectators are not in playing, so their leaving never ends a game.
			if(Main.playing.contains(p.getName())) {
				Main.playing.remove(p.getName());
				// With three players, the first quit leaves two and nothing happens; the second
				// leaves one and ends the game.
				if(Main.playing.size() == 1) {
					Main.state = GameState.RESTARTING;
					// The last remaining player wins
					String winner = Main.playing.get(0);
					// May be null if the winner is no longer online; then only the broadcasts and
					// titles go out, without PlayerWinEvent.
					Player w = Bukkit.getPlayer(winner);
					Bukkit.broadcastMessage(Main.PREFIX + "§f" + p.getName() + " §6left the §c§lgame.");
					Bukkit.broadcastMessage(Main.PREFIX + "§cThe game has ended!");
					Bukkit.broadcastMessage(Main.PREFIX + "§9" + winner + " §6was the best slapper!");

					for(Player o : Bukkit.getOnlinePlayers()) {
						TitleAPI.sendFullTitle(o, 2, 120, 2, "§9" + winner, "§eis the WINNER!");

					}
					if(w != null) {
						Bukkit.getPluginManager().callEvent(new PlayerWinEvent(w));
						w.sendMessage("");
						w.sendMessage(Main.PREFIX + "§7Congrats! You came §e1st!");
						w.sendMessage("");
					}
					Bukkit.broadcastMessage(Main.PREFIX + "§cThe server restarting in §e10 §cseconds");
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						public void run() {
							Bukkit.shutdown();
						}
					}, 200L);
				}
			}
		}
	}
}
