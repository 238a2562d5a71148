/*
 * A custom Bukkit event that pairs the dead player with the killer credited for the slap; one
 * static handler list, returned by both getHandlers and getHandlerList, serves every instance.
 */
package me.valc.slaparoo.handler;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a killer scores a slap in a game.
 */
public class SlaparooDeathEvent extends Event {
	
	private static final HandlerList handlers = new HandlerList();
	private Player dead;
	private Player killer;
	
	public SlaparooDeathEvent(Player dead, Player killer) {
		this.dead = dead;
		this.killer = killer;
	}
	
	public Player getDead() {
		return dead;
	}
	
	public Player getKiller() {
		return killer;
	}
	
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
}
