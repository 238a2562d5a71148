// Stand-in for Bukkit 1.8.8's org.bukkit.event.player.PlayerMoveEvent: fired after a player moved.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's also carries from and to locations and can be cancelled.
 */
public class PlayerMoveEvent extends PlayerEvent {

	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
