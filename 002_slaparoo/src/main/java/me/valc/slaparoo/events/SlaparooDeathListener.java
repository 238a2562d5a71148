/*
 * On each Slaparoo death event, makes sure the killer and the dead player have stats rows. It then
 * adds one slap and 20 points to the killer and one death to the dead player.
 */
package me.valc.slaparoo.events;

import me.valc.slaparoo.handler.SlaparooDeathEvent;
import me.valc.slaparoo.utils.Stats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SlaparooDeathListener implements Listener {
	
	@EventHandler
	public void death(SlaparooDeathEvent e) {
		Player p = e.getDead();
		Player k = e.getKiller();
		Stats.createPlayer(k.getName());
		Stats.createPlayer(p.getName());
		Stats.updateRecord(k.getName(), 1, 0, 20, 0, 0);
		Stats.updateRecord(p.getName(), 0, 1, 0, 0, 0);
	}
	
}
