/*
 * Sorts each joining player by game phase. During a game they become spectators at the waiting
 * spot. In the lobby they are reset, given a slap count of 0 and added to Main.playing. Joining in
 * FULL or RESTARTING does nothing. Reaching the arena's minimum player count starts the lobby
 * countdown.
 */
package me.valc.slaparoo.Listener;

import me.valc.slaparoo.GameState;
import me.valc.slaparoo.Main;
import me.valc.slaparoo.arena.ArenaManager;
import me.valc.slaparoo.runnables.LobbyRunnable;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(Main.state == GameState.INGAME) {
				Main.spectator.add(p.getName());
				// Only the first arena from ArenaManager is used; a missing waiting spot leaves
				// the player where they spawned and tells them the setup command.
				if(ArenaManager.getWarp("Locations.Lobby." + ArenaManager.getArenas().get(0)) != null) {
				p.teleport(ArenaManager.getWarp("Locations.Lobby." + ArenaManager.getArenas().get(0)));
			} else {
				p.sendMessage(Main.PREFIX + "§cWaiting location was not saved!");
				p.sendMessage(Main.PREFIX + "§cPlease type: /slaparoo setWaitingSpawn " + ArenaManager.getArenas().get(0));
			}
				p.sendMessage(Main.PREFIX + "§6You joined as §bSpectator!");
		} else
	if(Main.state == GameState.LOBBY) {
			e.setJoinMessage(Main.PREFIX + "§f" +  p.getName() + " §6wants to SLAP!");
			p.getInventory().clear();
			p.getInventory().setArmorContents(null);
			p.setGameMode(GameMode.ADVENTURE);
			// This entry is what PlayerDeathListener increments when this player gets a kill.
			Main.slaps.put(p.getName(), 0);
			if(ArenaManager.getWarp("Locations.Lobby." + ArenaManager.getArenas().get(0)) != null) {
				p.teleport(ArenaManager.getWarp("Locations.Lobby." + ArenaManager.getArenas().get(0)));
			} else {
				p.sendMessage(Main.PREFIX + "§cWaiting location was not saved!");
				p.sendMessage(Main.PREFIX + "§cPlease use: /slaparoo setWaitingSpawn " + ArenaManager.getArenas().get(0));
			}
			if(ArenaManager.getWarp("Arena." + ArenaManager.getArenas().get(0) + ".Pos1") == null) {
				p.sendMessage(Main.PREFIX + "§6ePlease set the regions with:");
				p.sendMessage(Main.PREFIX + "§6/slaparoo pos1 [Arena]");
				p.sendMessage(Main.PREFIX + "§6/slaparoo pos2 [Arena]");
			}
	
			Main.playing.add(p.getName());
			// Equality, not at-least: with a minimum of 2, only the join that makes the list size
			// 2 starts LobbyRunnable, which ticks each second after a one-second delay.
			if(Main.playing.size() == ArenaManager.getMinPlayers(ArenaManager.getArenas().get(0))) {
				Bukkit.broadcastMessage(Main.PREFIX + "§aThere is §e" + Main.playing.size() + " §aonline players!");
				Bukkit.broadcastMessage(Main.PREFIX + "§aCountdown started..");
				new LobbyRunnable().runTaskTimer(Main.getInstance(), 20L, 20L);
			}
		}
	}
}
