// Stand-in for Bukkit 1.8.8's org.bukkit.command.Command: a command's name.
package org.bukkit.command;

public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
