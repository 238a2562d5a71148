// Stand-in for Bukkit 1.8.8's org.bukkit.Bukkit: the static calls the plugins make, answered by the stand-in server.
package org.bukkit;

import java.util.Collection;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.Sidebar;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	private static final MinecraftServer server = MinecraftServer.server;

	public static PluginManager getPluginManager() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server;
	}

	public static ScoreboardManager getScoreboardManager() {
		return Sidebar::new;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}

	public static int broadcastMessage(String message) {
		server.show("broadcast", message);
		return server.players.size();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatch(sender, commandLine);
	}

	public static void shutdown() {
		server.show("server", "Stopping the server");
		// Ends the JVM at once without disabling plugins, unlike Bukkit, which stops the server
		// and runs each plugin's onDisable first.
		System.exit(0);
	}
}
