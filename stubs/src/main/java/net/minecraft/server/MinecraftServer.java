// Stand-in for a Minecraft server running Bukkit 1.8.8: loads the plugin jars named on its command line,
// enables them in that order, then plays the lines typed on standard input and prints what is shown.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class MinecraftServer implements PluginManager, BukkitScheduler, ConsoleCommandSender {

	public static final MinecraftServer server = new MinecraftServer();

	public final World world = () -> "world";
	final Location spawn = new Location(world, 0, 64, 0);
	public final Map<String, EntityPlayer> players = new LinkedHashMap<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	public static void main(String[] jars) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		URL[] urls = new URL[jars.length];
		for (int i = 0; i < jars.length; i++) {
			urls[i] = new File(jars[i]).toURI().toURL();
		}
		ClassLoader loader = new URLClassLoader(urls, MinecraftServer.class.getClassLoader());
		for (URL url : urls) {
			server.enable(url, loader);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.trim().isEmpty()) {
					server.type(line.trim().split(" +"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		System.exit(0);
	}

	/**
	 * Plugins load in command-line order, whereas Bukkit orders them by the depend and softdepend
	 * lists in plugin.yml.
	 */
	@SuppressWarnings("unchecked")
	private void enable(URL jar, ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(new URLClassLoader(new URL[] {jar}, null).getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.name = (String) yml.get("name");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", new HashMap<>());
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey(), plugin);
			commands.put(entry.getKey().toLowerCase(), command);
			for (String alias : (List<String>) entry.getValue().getOrDefault("aliases", new ArrayList<>())) {
				commands.put(alias.toLowerCase(), command);
			}
		}
		show("server", "Enabling " + plugin.name);
		plugins.add(plugin);
		plugin.enabled = true;
		try {
			plugin.onEnable();
		} catch (Exception e) {
			e.printStackTrace();
			disablePlugin(plugin);
		}
	}

	private void type(String[] words) {
		EntityPlayer player = players.get(words.length > 1 ? words[1] : "");
		switch (words[0]) {
		case "join":
			player = new EntityPlayer(words[1], words.length > 2 && words[2].equals("op"));
			players.put(words[1], player);
			PlayerJoinEvent join = new PlayerJoinEvent(player, words[1] + " joined the game");
			callEvent(join);
			if (join.getJoinMessage() != null) {
				show("broadcast", join.getJoinMessage());
			}
			break;
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(player, words[1] + " left the game");
			callEvent(quit);
			players.remove(words[1]);
			if (quit.getQuitMessage() != null) {
				show("broadcast", quit.getQuitMessage());
			}
			break;
		case "move":
			player.location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			callEvent(new PlayerMoveEvent(player));
			break;
		case "hit":
			damage(new EntityDamageByEntityEvent(player, players.get(words[2]), DamageCause.ENTITY_ATTACK, 1), player);
			break;
		case "void":
			damage(new EntityDamageEvent(player, DamageCause.VOID, 4), null);
			break;
		case "wait":
			for (long ticks = Long.parseLong(words[1]); ticks > 0; ticks--) {
				tick();
			}
			break;
		default:
			String line = String.join(" ", Arrays.copyOfRange(words, 1, words.length));
			if (!line.startsWith("/")) {
				throw new IllegalArgumentException("Unknown line: " + String.join(" ", words));
			}
			dispatch(words[0].equals("console") ? this : players.get(words[0]), line.substring(1));
		}
	}

	private void damage(EntityDamageEvent event, EntityPlayer attacker) {
		callEvent(event);
		EntityPlayer victim = (EntityPlayer) event.getEntity();
		if (event.isCancelled()) {
			show(victim.getName(), "damage cancelled");
			return;
		}
		if (attacker != null) {
			victim.killer = attacker;
		}
		show(victim.getName(), "took " + event.getDamage() + " damage");
		victim.setHealth(victim.health - event.getDamage());
	}

	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command != null) {
			try {
				// The executor is called directly: unlike Bukkit's PluginCommand, no permission or
				// plugin-enabled check runs, and a false result sends no usage message.
				command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		// give is the one vanilla command that the plugins use; the stand-in has no items, so it is only printed
		if (words[0].equals("give")) {
			show("server", sender.getName() + " issued /" + line);
			return true;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	public void show(String who, String what) {
		System.out.println(who + ": " + what.replaceAll("§.", ""));
	}

	public MinecraftServer getPlayerList() {
		return this;
	}

	public void moveToWorld(EntityPlayer player, int dimension, boolean keepInventory) {
		player.respawn();
	}

	private void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (!task.cancelled && task.due == tick) {
				try {
					task.runnable.run();
				} catch (Exception e) {
					e.printStackTrace();
				}
				task.due += task.period;
			}
			if (task.cancelled || task.due <= tick) {
				tasks.remove(task);
			}
		}
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
		return runTaskTimer(plugin, runnable, delay, 0);
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.runnable = runnable;
		task.due = tick + Math.max(1, delay);
		task.period = period;
		tasks.add(task);
		return task;
	}

	private static class Task implements BukkitTask {
		Runnable runnable;
		long due, period;
		boolean cancelled;

		@Override
		public void cancel() {
			cancelled = true;
		}
	}

	/**
	 * There is no check that the plugin is enabled; Bukkit throws IllegalPluginAccessException for
	 * a disabled one.
	 */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	/**
	 * Unlike Bukkit, ignoreCancelled is not honoured, and only public methods are found, whereas
	 * Bukkit also finds the listener class's own non-public handlers.
	 */
	@Override
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Listener listener : new ArrayList<>(listeners.keySet())) {
				Method[] methods = listener.getClass().getMethods();
				// Handlers of one priority run in name order here; a real server fixes no order among them
				Arrays.sort(methods, Comparator.comparing(Method::getName));
				for (Method method : methods) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	@Override
	public boolean isPluginEnabled(String name) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getName().equals(name) && plugin.isEnabled()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Bukkit disables only an enabled plugin and also cancels its scheduler tasks; here onDisable
	 * runs every time and the plugin's tasks keep running.
	 */
	@Override
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).enabled = false;
		((JavaPlugin) plugin).onDisable();
		listeners.values().removeIf(plugin::equals);
		commands.values().removeIf(command -> command.getPlugin() == plugin);
		show("server", "Disabling " + plugin.getName());
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public void sendMessage(String message) {
		show("console", message);
	}

	@Override
	public boolean isOp() {
		return true;
	}
}
