package me.valc.slaparoo.Listener;

import me.valc.slaparoo.GameState;
import me.valc.slaparoo.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamageListener implements Listener {
	
	@EventHandler
	public void ondamage(EntityDamageEvent e) {
		if(Main.state == GameState.INGAME) {
			// Damage is allowed but zeroed, so hits still cause knockback without lowering health.
			e.setCancelled(false);
			e.setDamage(0);
		} else {
			e.setCancelled(true);
		}
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// Falling into the void outside the arena kills the player
			if(e.getCause() == EntityDamageEvent.DamageCause.VOID) {
				// Only the void outside the first arena's region kills; ARENA0 must be set or this
				// throws.
				if(!Main.ARENA0.isInRegion(p.getLocation())) {
					if(Main.state == GameState.INGAME) {
						// The name is added and then removed, so the list is empty again before the kill.
						Main.fall.add(p.getName());
						if(Main.fall.contains(p.getName())) {
							Main.fall.remove(p.getName());
							// Health zero fires the death event, which forces the respawn.
							p.setHealth(0.0);
						}
					}
				
				}
			}
		}
	}
	// Runs after ondamage, which uncancels every hit during a game.
	@EventHandler(priority = EventPriority.HIGH)
	public void onEntity(EntityDamageByEntityEvent e) {
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			Player p = (Player) e.getEntity();
			Player k = (Player) e.getDamager();
			// Either side being a spectator cancels the hit, so spectators can neither take nor
			// deal slaps.
			if(Main.spectator.contains(p.getName())) {
				e.setCancelled(true);				
			}
			if(Main.spectator.contains(k.getName())) {
				e.setCancelled(true);				
			}
			
		}
	}
}
