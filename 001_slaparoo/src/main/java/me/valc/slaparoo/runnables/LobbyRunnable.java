/*
 * Runs the pre-game countdown held in the shared Main.lcount. Each run lowers it by one, shows it
 * as every online player's level and announces chosen values with a sound. At zero it moves
 * everyone into the game and switches Main.state to INGAME.
 */
package me.valc.slaparoo.runnables;

import me.valc.slaparoo.GameState;
import me.valc.slaparoo.Main;
import me.valc.slaparoo.arena.ArenaManager;
import me.valc.slaparoo.handler.ScoreboardHandler;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class LobbyRunnable extends BukkitRunnable{
	
	@Override
	public void run() {

		// The counter stops at 0, so a run that starts at 0 goes straight to the start branch.
		if(Main.lcount != 0)
			Main.lcount--;
		
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setLevel(Main.lcount);
		}

		// For example, lcount 11 becomes 10 on this run and is announced, while 11 through 19 pass
		// silently.
		if(Main.lcount == 90 || Main.lcount == 60 
				|| Main.lcount == 40 || Main.lcount == 30 
				|| Main.lcount == 20 || Main.lcount == 10 
				|| Main.lcount == 9 || Main.lcount == 8 
				|| Main.lcount == 7 || Main.lcount == 6 
				|| Main.lcount == 5 || Main.lcount == 4 
				|| Main.lcount == 3 ||  Main.lcount == 2 ){
			Bukkit.broadcastMessage(Main.PREFIX + "§b" + Main.lcount + " §6seconds until game starts!");
			for(Player all : Bukkit.getOnlinePlayers()){
				all.playSound(all.getLocation(), Sound.ITEM_PICKUP, 5, 5);
			}
		} else if(Main.lcount == 1) {
			Bukkit.broadcastMessage(Main.PREFIX + "§b" + Main.lcount + " §6seconds until game starts!");
			for(Player all : Bukkit.getOnlinePlayers()){
				all.playSound(all.getLocation(), Sound.ITEM_PICKUP, 5, 5);
			}
		} else if(Main.lcount == 0){
			Bukkit.broadcastMessage(Main.PREFIX + "§a§lGood luck! Game started.");
			for(Player all : Bukkit.getOnlinePlayers()){
				// Every player goes to the spawn of the first name in the Arenas list.
				all.teleport(ArenaManager.getWarp("Locations."+ArenaManager.getArenas().get(0)));
				all.playSound(all.getLocation(), Sound.LEVEL_UP, 1, 5);
				
				all.getInventory().clear();
				all.getInventory().setArmorContents(null);
				all.setLevel(0);
				ScoreboardHandler.sendScoreboard(all);
				// The level now shows the player's slap count from Main.slaps instead of the
				// countdown.
				all.setLevel(Main.slaps.get(all.getName()));
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "give "+all.getName()+" COOKIE 1 0 {ench:[{id:19,lvl:20}]}");
				
			}
			Main.state = GameState.INGAME;
			// Cancelling ends the repeating task, so the start branch runs only once.
			cancel();
		}

	}


}
