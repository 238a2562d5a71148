/*
 * Stores Slaparoo arenas in plugins/Slaparoo/config.yml: a name list under Arenas, per-arena
 * player limits under Arena.<name>, and locations under any path the caller gives. Every method
 * reloads the YAML from disk and each setter saves the whole file straight back, so nothing is
 * held in memory between calls and each write starts from the latest file.
 */
package me.valc.slaparoo.arena;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ArenaManager {

	
	
	
	/**
	 * The path is relative, so it resolves against the server's working directory.
	 */
	public static File getFile() {
		return new File("plugins/Slaparoo/config.yml");
	}

	
	
	public static FileConfiguration getFileConfiguration() {
		return YamlConfiguration.loadConfiguration(getFile());
	}

	
	
	/**
	 * Writes an empty Arenas list only when the key is missing, so an existing list is kept.
	 */
	public static void setDefaultConfig() {
		FileConfiguration config = getFileConfiguration();
		
	if(config.get("Arenas") == null){
		List<String> arenas = new ArrayList<>();
		config.set("Arenas", arenas);
		try {
			config.save(getFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	}

	
	
	/**
	 * An arena counts as existing only if its Arena.<name> section exists; the Arenas list is not
	 * consulted.
	 */
	public static boolean ArenaExists(String arenaname){
		FileConfiguration config = getFileConfiguration();
		if(config.get("Arena."+ arenaname) != null) {
			return true;
		}
		return false;
		
	}
	
	
	public static void createArena(String arenaname, int max, int min) {

		FileConfiguration config = getFileConfiguration();
		
		// The duplicate check reloads the file, and so does getArenas below; both match config
		// because nothing is saved in between.
		if(!ArenaExists(arenaname)){
			config.set("Arena." +arenaname + ".MaxPlayers", max);
			config.set("Arena." +arenaname + ".MinPlayers", min);

			List<String> arenas =getArenas();
			arenas.add(arenaname);
			config.set("Arenas", arenas);
			try {
				config.save(getFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}


	}

	
	
	public static void setMaxPlayers(String arenaname, int max) {
		FileConfiguration config = getFileConfiguration();
		
		if(ArenaExists(arenaname)){
			config.set("Arena." +arenaname + ".MaxPlayers", max);
			
			try {
				config.save(getFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	
	
	public static void setMinPlayers(String arenaname, int min) {
		FileConfiguration config = getFileConfiguration();
		
		if(ArenaExists(arenaname)){
			config.set("Arena." +arenaname + ".MinPlayers", min);
			
		
			try {
				config.save(getFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	
	
	public static List<String> getArenas(){
		FileConfiguration config = getFileConfiguration();
		return config.getStringList("Arenas");
	}

	
	
	/**
	 * A limit that was never set reads as 0 through getInt.
	 */
	public static int getMinPlayers(String arenaName) {
		FileConfiguration config = getFileConfiguration();
		return config.getInt("Arena." + arenaName +".MinPlayers");
	}

	
	
	public static int getMaxPlayers(String arenaName) {
		FileConfiguration config = getFileConfiguration();
		return config.getInt("Arena." + arenaName +".MaxPlayers");
	}
	
	public static void setWarp(Location loc, String path) {
		FileConfiguration config = getFileConfiguration();

		// Each warp is six keys under path; getWarp reads the same key names, so both must change
		// together.
		config.set(path + ".World", loc.getWorld().getName());
		config.set(path + ".X", loc.getX());
		config.set(path + ".Y", loc.getY());
		config.set(path + ".Z", loc.getZ());
		config.set(path + ".Yaw", loc.getYaw());
		config.set(path + ".Pitch", loc.getPitch());
		try {
			config.save(getFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static  Location getWarp(String path) {

		FileConfiguration config = getFileConfiguration();
		
		// Returns null when nothing is stored at path, for example before setSpawn has been run
		// for an arena.
		if(config.get(path) != null){

			World world = Bukkit.getWorld(config.getString(path + ".World"));
			double x = config.getDouble(path +  ".X");
			double y = config.getDouble(path +  ".Y");
			double z = config.getDouble(path +  ".Z");
			// Yaw and pitch are saved as floats but read through getDouble and narrowed back.
			float yaw = (float)config.getDouble(path +  ".Yaw");
			float pitch = (float)config.getDouble(path +  ".Pitch");
			return new Location(world, x, y, z, yaw, pitch);
		}
		return null;
	}
	
	
	
	
}
