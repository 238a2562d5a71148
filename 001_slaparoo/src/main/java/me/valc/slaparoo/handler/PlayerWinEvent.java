/*
 * A custom Bukkit event that carries the winner; one static handler list serves every instance and
 * is returned both by getHandlers and by the static getHandlerList that Bukkit looks up.
 */
package me.valc.slaparoo.handler;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player wins the game.
 */
public class PlayerWinEvent extends Event {
	
	private static final HandlerList handlers = new HandlerList();
	private Player winner;
	
	public PlayerWinEvent(Player winner) {
		this.winner = winner;
	}
	
	public Player getWinner() {
		return winner;
	}
	
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
}
