package me.valc.slaparoo.Listener;

import me.valc.slaparoo.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class PlayerMoveListener implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Spectators coming too close to a playing player get pushed away
		if(Main.spectator.contains(p.getName()))  {
			for(Player p2 : Bukkit.getOnlinePlayers()) {
				if(!Main.spectator.contains(p2.getName())) {
					// Works within seven blocks in the same world, checked on each move of the spectator.
					if(p.getLocation().getWorld().equals(p2.getLocation().getWorld()) && p.getLocation().distance(p2.getLocation()) <= 7.0) {
					    // Direction points away from the player, scaled to 1.2, with a fixed
					    // upward 1.4 so the spectator is lifted out.
					    final Vector v = new Vector(p.getLocation().getX() - p2.getLocation().getX(), p.getLocation().getY() - p2.getLocation().getY(),
					    		p.getLocation().getZ() - p2.getLocation().getZ()).normalize().multiply(1.2).setY(1.4);
					
						
						p.setVelocity(v);
					}
				}
			}
		}
	}
}
