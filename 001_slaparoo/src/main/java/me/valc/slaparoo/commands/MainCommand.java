/*
 * Handles the /Slaparoo admin command for a player by dispatching on the argument count and the
 * first argument to ArenaManager. It lists arenas, creates them, stores positions and spawns from
 * the player's current location, and sets player limits. Subcommand names are matched
 * case-insensitively, and every location or limit command checks that the arena exists first.
 */
package me.valc.slaparoo.commands;

import me.valc.slaparoo.Main;
import me.valc.slaparoo.arena.ArenaManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-players are turned away because the handler below works with a Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.PREFIX + "§cOnly players can use this command!");
			return true;
		}
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("Slaparoo")) {
			// There is no return here, so the method ends at the final return false.
			if (args.length == 0) {
				p.sendMessage(Main.PREFIX + "§cSyntax error.");
			}

			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("help")) {

					if (p.isOp()) {
						p.sendMessage(Main.PREFIX + "§4§lADMIN COMMANDS:");
						p.sendMessage(Main.PREFIX + "§9/slap createArena [Arena]");
						p.sendMessage(Main.PREFIX + "§9/slap setWaitingSpawn [Arena]");
						p.sendMessage(Main.PREFIX + "§9/slap setSpawn [Arena]");
					} else {
						p.sendMessage(Main.PREFIX + "§cYou don't have access for this Command.");
					}
				}
				if(args[0].equalsIgnoreCase("list")) {
					for(String arena : ArenaManager.getArenas()){
						// Each line reads name, max:min, for example Arena1, 8:2; limits show as
						// -1 until min and max are set.
						p.sendMessage(Main.PREFIX + "§f§l"+arena+", "+ArenaManager.getMaxPlayers(arena)+":"+ArenaManager.getMinPlayers(arena));
					}
					// Returning false makes Bukkit also send the command's usage text from
					// plugin.yml.
					return false;
				}

			} else if(args.length == 2) {
				String arenaName = args[1];

				if(args[0].equalsIgnoreCase("createarena")) {

						if(!ArenaManager.ArenaExists(arenaName)){
	
							// -1 marks both limits as not set yet; the messages below tell the
							// player to set them with min and max.
							ArenaManager.createArena(arenaName, -1, -1);
							p.sendMessage(Main.PREFIX + "§aArena succesfully created as §e"+args[1]);
							p.sendMessage(Main.PREFIX + "§6Set the mix/max players with /slap min/max <Arena> <Value>");
							p.sendMessage(Main.PREFIX + "§6Then, set the spawn with /slap setSpawn <Arena>");
						} else {
						p.sendMessage(Main.PREFIX + "§cThis arena is already exists.");
						}

				}
				if(args[0].equalsIgnoreCase("pos1")) {

					if(ArenaManager.ArenaExists(arenaName)){
						// Pos1 and Pos2 live inside the arena's own section, next to its player
						// limits.
						ArenaManager.setWarp(p.getLocation(), "Arena."+arenaName+".Pos1");
						p.sendMessage(Main.PREFIX + "§aPos1 succesfully saved for §e"+args[1]);
					} else {
						p.sendMessage(Main.PREFIX + "§cThis arena isn't exists.");
					}

				}
				if(args[0].equalsIgnoreCase("pos2")) {

					if(ArenaManager.ArenaExists(arenaName)){
						ArenaManager.setWarp(p.getLocation(), "Arena."+arenaName+".Pos2");
						p.sendMessage(Main.PREFIX + "§aPos2 succesfully saved for §e"+args[1]);
					} else {
						p.sendMessage(Main.PREFIX + "§cThis arena isn't exists.");
					}

				}
				if(args[0].equalsIgnoreCase("setSpawn")) {

					if(ArenaManager.ArenaExists(arenaName)){

						// The game spawn goes under Locations.<arena>; LobbyRunnable reads this
						// key for the first arena in the list when the game starts.
						ArenaManager.setWarp(p.getLocation(), "Locations."+arenaName);
						
						p.sendMessage(Main.PREFIX + "§aSpawn location for arena §e"+arenaName +" §asaved!");
					} else {

						p.sendMessage(Main.PREFIX + "§cThis arena not found.");

					}

				}
				if(args[0].equalsIgnoreCase("setwaitingSpawn")) {

					if(ArenaManager.ArenaExists(arenaName)){

						// The waiting spawn is a separate key under Locations.Lobby, so it does
						// not overwrite the game spawn.
						ArenaManager.setWarp(p.getLocation(), "Locations.Lobby."+arenaName);
						
						p.sendMessage(Main.PREFIX + "§aWaiting-location for arena §e"+arenaName +" §asaved!");
					} else {

						p.sendMessage(Main.PREFIX + "§cThis arena not found.");

					}

				}

			} else if (args.length == 3) {
				if(args[0].equalsIgnoreCase("min")) {
					String arenaName = args[1];
					String value = args[2];
					// parseInt runs before the existence check, so a non-numeric value such as ten
					// throws NumberFormatException even for an unknown arena.
					int min = Integer.parseInt(value);
					if(ArenaManager.ArenaExists(arenaName)) {
						ArenaManager.setMinPlayers(arenaName, min);
						p.sendMessage(Main.PREFIX + "§aSet min players in arena §e"+arenaName+" §ato §e"+value);

					} else {

						p.sendMessage(Main.PREFIX + "§cThis arena not found.");

					}

				}
				if(args[0].equalsIgnoreCase("max")) {
					String arenaName = args[1];
					String value = args[2];
					int max = Integer.parseInt(value);
					if(ArenaManager.ArenaExists(arenaName)) {
						ArenaManager.setMaxPlayers(arenaName, max);
						p.sendMessage(Main.PREFIX + "§aSet max players in arena §e"+arenaName+" §ato §e"+value);

					} else {

						p.sendMessage(Main.PREFIX + "§cThis arena not found.");

					}

				}
			}
		}


		// Every path that reaches here returns false, including successful two- and three-argument
		// commands.
		return false;
	}
}
