package me.valc.slaparoo.utils;

import org.bukkit.entity.Player;

public class TitleAPI {
	
	// The 1.8.8 API shows a title with the client's own timings, so fadeIn, stay and fadeOut go unused.
	public static void sendFullTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		player.sendTitle(title, subtitle);
	}
}
