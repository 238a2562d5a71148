/*
 * Shows the sending player their own stored stats as a framed block of chat lines. Each of the
 * five values comes from a separate database lookup through Stats.getStat.
 */
package me.valc.slaparoo.Commands;

import me.valc.slaparoo.utils.StatType;
import me.valc.slaparoo.utils.Stats;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandStats implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get an error on the server console. The method
		// still returns true, so Bukkit shows no usage message.
		if(!(sender instanceof Player)) { Bukkit.getConsoleSender().sendMessage("§4Only players can use this command!"); return true; }
		Player p = (Player)sender;
		p.sendMessage("§f-----------------------------");
		p.sendMessage("§7Username: §e" + p.getName());
		p.sendMessage("§7Slaps: §e" + Stats.getStat(p.getName(), StatType.SLAPS));
		p.sendMessage("§7Deaths: §e" + Stats.getStat(p.getName(), StatType.DEATHS));
		p.sendMessage("§7Points: §e" + Stats.getStat(p.getName(), StatType.POINTS));
		p.sendMessage("§7Wins: §e" + Stats.getStat(p.getName(), StatType.WINS));
		p.sendMessage("§7Played: §e" + Stats.getStat(p.getName(), StatType.PLAYED));
		p.sendMessage("§f-----------------------------");
		return true;
	}
	
}
