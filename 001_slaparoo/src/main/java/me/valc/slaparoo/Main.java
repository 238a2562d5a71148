/*
 * Plugin entry point and shared game state. The static fields below are read and written by the
 * listeners. onEnable builds the arena region, writes the default config, then registers the
 * command and six listeners.
 */
package me.valc.slaparoo;

import java.util.ArrayList;
import java.util.HashMap;

import me.valc.slaparoo.Listener.EntityDamageListener;
import me.valc.slaparoo.Listener.MISC;
import me.valc.slaparoo.Listener.PlayerDeathListener;
import me.valc.slaparoo.Listener.PlayerJoinListener;
import me.valc.slaparoo.Listener.PlayerMoveListener;
import me.valc.slaparoo.Listener.PlayerQuitListener;
import me.valc.slaparoo.arena.Arena;
import me.valc.slaparoo.arena.ArenaManager;
import me.valc.slaparoo.commands.MainCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static ArrayList<Arena> arenas = new ArrayList<>();
	
    public static ArrayList<String> arenasS = new ArrayList<>();
	
	public static String PREFIX = "§8▎ §a§lSl§e§lap§6§lar§c§loo §8▏ ";
	public static String SLAP = "§aSl§eap§6ar§coo";
	/**
	 * Single game phase for the whole server; starts in LOBBY on each load of the class.
	 */
	public static GameState state = GameState.LOBBY;
	
	public static Main plugin = null;
	/**
	 * Player names: playing holds lobby joiners who take part, spectator holds those who joined
	 * during a game, and slaps maps names to kill counts.
	 */
	public static ArrayList<String> playing = new ArrayList<>();
	public static ArrayList<String> spectator = new ArrayList<>();
	public static int lcount = 11;
	public static ArrayList<String> fall = new ArrayList<>();
	public static HashMap<String, Integer> slaps = new HashMap<>();
	public static Region ARENA0 = null;
	
	@Override
	public void onEnable() {
		// Set first so getInstance works for anything scheduled or called during the rest of
		// startup.
		plugin = this;
		
		// Arena region of the first arena, only if there is one and its corners were saved
		if(!ArenaManager.getArenas().isEmpty() && ArenaManager.getWarp("Arena." + ArenaManager.getArenas().get(0) + ".Pos1") != null) {
			ARENA0 = new Region(ArenaManager.getWarp("Arena." + ArenaManager.getArenas().get(0) + ".Pos1"), ArenaManager.getWarp("Arena." + ArenaManager.getArenas().get(0) + ".Pos2"));
		}

		ArenaManager.setDefaultConfig();
		
		getCommand("Slaparoo").setExecutor(new MainCommand());
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new PlayerJoinListener(), this);
		pm.registerEvents(new PlayerDeathListener(), this);
		pm.registerEvents(new MISC(), this);
		pm.registerEvents(new PlayerMoveListener(), this);
		pm.registerEvents(new EntityDamageListener(), this);
		pm.registerEvents(new PlayerQuitListener(), this);
	}  
	/**
	 * Returns the instance stored in onEnable; null before it runs.
	 */
	public static Main getInstance() {
		return plugin;
	}
}
