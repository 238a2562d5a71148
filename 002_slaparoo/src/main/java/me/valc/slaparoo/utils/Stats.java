/*
 * Reads and updates per-player rows in the Stats table, keyed by Playername. Callers create a row
 * before updating it, because updateRecord returns without writing for players with no row.
 */
package me.valc.slaparoo.utils;

import java.sql.ResultSet;
import java.sql.SQLException;

import me.valc.slaparoo.sql.MySQL;

public class Stats {
	
	public static boolean exists(String playername) {
		ResultSet rs = MySQL.getResult("SELECT * FROM Stats WHERE Playername=?", playername);
		try {
			if(rs.next()) {
				rs.getStatement().close();
				return true;
			}
			rs.getStatement().close();
			return false;
		}catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static void createPlayer(String playername) {
		if(!(exists(playername))) {
			if(MySQL.isConnected()) {
				// New players start at 100 points and zero for every other count.
				MySQL.update("INSERT INTO Stats (Playername, Wins, Slaps, Deaths, Points, Played) VALUES(?, '0', '0', '0', '100', '0')", playername);
			} else {
				MySQL.update("UPDATE Stats SET Playername = ?", playername);
			}
		}
	}
	
	public static int getStat(String playername, StatType st) {
		int val = 0;
		if(MySQL.isConnected()) {
			// Points default to 100, matching a new row's starting value when no row exists; other
			// stats default to 0.
			if(st == (StatType.POINTS)) { val = 100; }
			try {
				ResultSet re = MySQL.getResult("SELECT * from Stats WHERE Playername=?", playername);
				if(re.next()) {
					val = re.getInt(st.getStatName());
				}
				re.getStatement().close();
			}catch(Exception ex) {
				ex.printStackTrace();
			}
			return val;
		}
		return val;
	}
	
	public static void updateRecord(String player, int kills, int deaths, int points, int wins, int played) {
		if(!(exists(player))) {
			return;
		}
		if(MySQL.isConnected()) {
			// Each column grows by the passed amount. For example, a win's (0, 0, 125, 1, 0) gives
			// Points = Points + 125 and Wins = Wins + 1.
			String sql = "UPDATE Stats SET Slaps = Slaps + " + kills + ", Deaths = Deaths + "
					+ deaths + ", Wins = Wins + " + wins + ", Points = Points + " 
					+ points + ", Played = Played + " + played + " WHERE Playername = ?";
			MySQL.update(sql, player);
		}
	}
	
}
