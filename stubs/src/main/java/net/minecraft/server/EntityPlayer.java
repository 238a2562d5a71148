// Stand-in for a Minecraft server's player: the Bukkit Player of a typed name, its own handle, printing what the player is shown.
package net.minecraft.server;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class EntityPlayer implements Player, PlayerInventory {

	public final PlayerConnection playerConnection = new PlayerConnection();
	private final MinecraftServer server = MinecraftServer.server;
	private final String name;
	private final boolean op;
	Location location;
	double health = 20;
	EntityPlayer killer;

	EntityPlayer(String name, boolean op) {
		this.name = name;
		this.op = op;
		location = server.spawn;
	}

	public EntityPlayer getHandle() {
		return this;
	}

	private void show(String what) {
		server.show(name, what);
	}

	// The server's respawn: the respawn event, then the player stands at its location with full health
	void respawn() {
		PlayerRespawnEvent event = new PlayerRespawnEvent(this, server.spawn);
		server.callEvent(event);
		location = event.getRespawnLocation();
		health = 20;
		killer = null;
		show("respawned at " + location);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getPlayerListName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public boolean teleport(Location to) {
		location = to;
		show("teleported to " + to);
		return true;
	}

	@Override
	public void setVelocity(Vector velocity) {
		show("velocity " + velocity);
	}

	/**
	 * Only prints; unlike Bukkit, the player's level is not stored.
	 */
	@Override
	public void setLevel(int level) {
		show("level " + level);
	}

	/**
	 * Location, volume and pitch are ignored, whereas Bukkit plays the sound at that location.
	 */
	@Override
	public void playSound(Location at, Sound sound, float volume, float pitch) {
		show("sound " + sound);
	}

	@Override
	public PlayerInventory getInventory() {
		return this;
	}

	@Override
	public void clear() {
		show("inventory cleared");
	}

	@Override
	public void setArmorContents(ItemStack[] items) {
		show(items == null ? "armor cleared" : "armor set");
	}

	@Override
	public void setGameMode(GameMode mode) {
		show("game mode " + mode);
	}

	/**
	 * No range check here: Bukkit throws for health below zero or above the maximum, but this stub
	 * accepts any value.
	 */
	@Override
	public void setHealth(double to) {
		boolean alive = health > 0;
		health = to;
		if (alive && to <= 0) {
			PlayerDeathEvent event = new PlayerDeathEvent(this, name + " died");
			server.callEvent(event);
			if (event.getDeathMessage() != null) {
				server.show("broadcast", event.getDeathMessage());
			}
		}
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		show("title " + title + " / " + subtitle);
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		show("scoreboard " + scoreboard);
	}
}
