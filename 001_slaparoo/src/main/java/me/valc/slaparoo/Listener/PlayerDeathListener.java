/*
 * Turns each player death into game progress: the victim is respawned a few ticks later, and
 * during a game the killer's slap count in Main.slaps goes up, sets their level and is announced
 * at set milestones. Reaching 20 slaps switches Main.state to RESTARTING, fires PlayerWinEvent and
 * schedules a server shutdown. onRespawn sends every respawning player to the first arena's spawn
 * with a cookie and redraws all scoreboards.
 */
package me.valc.slaparoo.Listener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.valc.slaparoo.GameState;
import me.valc.slaparoo.Main;
import me.valc.slaparoo.arena.ArenaManager;
import me.valc.slaparoo.handler.PlayerWinEvent;
import me.valc.slaparoo.handler.ScoreboardHandler;
import me.valc.slaparoo.handler.SlaparooDeathEvent;
import me.valc.slaparoo.utils.TitleAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerDeathListener implements Listener {
	
	// Respawns the player through the server internals, skipping the death screen
	private void forceRespawn(Player player) {
		  // Deferred by 3 ticks, so it runs after this death event and its other handlers have
		  // returned; any failure in the reflective calls is only printed.
		  new BukkitRunnable() {
		    public void run() {
		      try {
		        // Each member is looked up by name at run time, so a server build without these
		        // names ends up in the catch block.
		        Object nmsPlayer = player.getClass().getMethod("getHandle").invoke(player);
		        Object con = nmsPlayer.getClass().getDeclaredField("playerConnection").get(nmsPlayer);
		        Class<?> EntityPlayer = Class.forName(nmsPlayer.getClass().getPackage().getName() + ".EntityPlayer");
		        Field minecraftServer = con.getClass().getDeclaredField("minecraftServer");
		        minecraftServer.setAccessible(true);
		        Object mcserver = minecraftServer.get(con);
		        Object playerlist = mcserver.getClass().getDeclaredMethod("getPlayerList").invoke(mcserver);
		        Method moveToWorld = playerlist.getClass().getMethod("moveToWorld", EntityPlayer, int.class, boolean.class);
		        moveToWorld.invoke(playerlist, nmsPlayer, 0, false);
		      } catch (Exception ex) {
		        ex.printStackTrace();
		      } 
		    }
		  }.runTaskLater(Main.getInstance(), 3L);
		}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		forceRespawn(p);
		
		Player k = p.getKiller();
		// Null suppresses the vanilla death broadcast in every state.
		e.setDeathMessage(null);
		if(Main.state == GameState.INGAME) {
			if(k != null) {
				
				// Expects the killer to have an entry from joining in the lobby; e.g. a count of 4
				// becomes 5, sets level 5 and hits the first broadcast below.
				Main.slaps.put(k.getName(), Main.slaps.get(k.getName()) + 1);
				Bukkit.getPluginManager().callEvent(new SlaparooDeathEvent(p, k));
				k.setLevel(Main.slaps.get(k.getName()));
				if(Main.slaps.get(k.getName()) == 5) {
					Bukkit.broadcastMessage(Main.PREFIX + "§9" + k.getPlayerListName() + "§6has reached §a§l5 §6slaps!");
				}
				if(Main.slaps.get(k.getName()) == 10) {
					Bukkit.broadcastMessage(Main.PREFIX + "§9" + k.getPlayerListName() + "§6has reached §a§l10 §6slaps!");

				}
				if(Main.slaps.get(k.getName()) == 15) {
					Bukkit.broadcastMessage(Main.PREFIX + "§9" + k.getPlayerListName() + "§6has reached §a§l15 §6slaps!");

				}
				if(Main.slaps.get(k.getName()) == 20) {
					// Setting RESTARTING first stops later deaths from counting, since counting
					// needs INGAME.
					Main.state = GameState.RESTARTING;
					Bukkit.getPluginManager().callEvent(new PlayerWinEvent(k));
					Bukkit.broadcastMessage(Main.PREFIX + "§cThe game has ended!");
					Bukkit.broadcastMessage(Main.PREFIX + "§9" + k.getName() + " §6was the best slapper!");
					for(Player o : Bukkit.getOnlinePlayers()) {
						TitleAPI.sendFullTitle(o, 2, 120, 2, "§9" + k.getName(), "§eis the WINNER!");
					}
					k.sendMessage("");
					k.sendMessage(Main.PREFIX + "§7Congrats! You came §e1st!");
					k.sendMessage("");
					Bukkit.broadcastMessage(Main.PREFIX + "§cThe server restarting in §e10 §cseconds");
					// 200 ticks is the announced 10 seconds at 20 ticks per second.
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						public void run() {
							Bukkit.shutdown();
						}
					}, 200L);
				}
				// Sent on every kill, including the winning one.
				k.sendMessage(Main.PREFIX + "§aYou §c§lSlapped §aperson to death!");
			}
		}
	}
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		// The respawn point comes from the key Locations.<first arena name>, the same for all
		// players.
		e.setRespawnLocation(ArenaManager.getWarp("Locations." + ArenaManager.getArenas(). get(0)));
		p.teleport(e.getRespawnLocation());
		// Restores the level from the slap count; a player without an entry, such as a spectator,
		// gets level 0.
		p.setLevel(Main.slaps.getOrDefault(p.getName(), 0));
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "give " + p.getName() + " COOKIE 1 0 {ench:[{id:19,lvl:75}]}");
	
		for(Player o : Bukkit.getOnlinePlayers()) {
			ScoreboardHandler.sendScoreboard(o);
		}
	}
}
