/*
 * On a win event, ensures the winner has a stats row, which updateRecord needs, then adds one win
 * and 125 points.
 */
package me.valc.slaparoo.events;

import me.valc.slaparoo.handler.PlayerWinEvent;
import me.valc.slaparoo.utils.Stats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SlaparooWinEvent implements Listener {

	@EventHandler
	public void win(PlayerWinEvent e) {
		Player p = e.getWinner();
		Stats.createPlayer(p.getName());
		Stats.updateRecord(p.getName(), 0, 0, 125, 1, 0);
	}
	
}
