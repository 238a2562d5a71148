// Stand-in for Bukkit 1.8.8's org.bukkit.command.ConsoleCommandSender: the server's console.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
