// Stand-in for Bukkit 1.8.8's org.bukkit.command.CommandSender: who types a command.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);

	boolean isOp();
}
