/*
 * Plugin entry point that loads YAML MySQL settings when the class loads and writes any missing
 * defaults back on enable. It goes on only if the Slaparoo plugin is enabled and a connection
 * opens. It then creates the stats table, registers the stats command and hooks the death and win
 * listeners; otherwise it disables itself.
 */
package me.valc.slaparoo.addon;

import java.io.File;
import java.io.IOException;

import me.valc.slaparoo.Commands.CommandStats;
import me.valc.slaparoo.events.SlaparooDeathListener;
import me.valc.slaparoo.events.SlaparooWinEvent;
import me.valc.slaparoo.sql.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * These fields are static, so the file is read once at class load, before onEnable adds
	 * defaults. MySQL.connect reads its settings through this shared config.
	 */
	public static File file = new File("plugins/SlaparooAddon", "config.yml");
	public static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	@Override
	public void onEnable() {
		
		// Defaults only fill keys missing from the loaded file. copyDefaults makes getString
		// return them and the save write them, so the file shows every setting.
		config.addDefault("Host", "localhost");
		config.addDefault("Username", "userName");
		config.addDefault("Password", "YourSafePassword123");
		config.addDefault("Database", "db");
		config.options().copyDefaults(true);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

		
		// Tables are created only after connect succeeds, and the listeners that write stats are
		// registered only after that.
		if(Bukkit.getPluginManager().isPluginEnabled("Slaparoo")) {
			MySQL.connect();
			if(MySQL.isConnected()) {
				MySQL.createTables();
				Bukkit.getConsoleSender().sendMessage("§eSlaparoo addon succesfully enabled!");
				Bukkit.getConsoleSender().sendMessage("§aMySQL succesfully connected!");
				getCommand("stats").setExecutor(new CommandStats());
				Bukkit.getPluginManager().registerEvents(new SlaparooDeathListener(), this);
				Bukkit.getPluginManager().registerEvents(new SlaparooWinEvent(), this);
			} else {
				Bukkit.getConsoleSender().sendMessage("§cCannot connect to MySQL!");
				Bukkit.getConsoleSender().sendMessage("§cPlugin disabled!");
				Bukkit.getPluginManager().disablePlugin(this);
			}
		} else {
			Bukkit.getConsoleSender().sendMessage("§cCanoot find plugin 'Slaparoo', plugin disabled!");
			Bukkit.getPluginManager().disablePlugin(this);
		}
	}

	@Override
	public void onDisable() {
		// If no connection ever opened, close does nothing.
		MySQL.close();
	}
}
