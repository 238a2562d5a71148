/*
 * Holds one static JDBC connection shared by the plugin, opened on port 3306 from the config's
 * host, database and credentials. The wrappers hide SQLException from callers: update methods
 * print failures, and query methods return null when not connected or on error. createTables
 * defines the single Stats table that the utils code reads and writes.
 */
package me.valc.slaparoo.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.valc.slaparoo.addon.Main;

import org.bukkit.Bukkit;

public class MySQL {
	
	public static Connection conn;
	
	/**
	 * Checks only for a null reference, so a connection that has been closed still counts as
	 * connected.
	 */
	public static boolean isConnected() {
		if(conn == null) {
			return false;
		}
		return true;
	}
	
	public static void connect() {
		// Does nothing if a connection already exists. On failure conn stays null, which Main uses
		// to disable the plugin.
		if(!isConnected()) {
			try {
				conn = DriverManager.getConnection("jdbc:mysql://" + Main.config.getString("Host") + ":" + "3306" + "/" + Main.config.getString("Database"), Main.config.getString("Username"), Main.config.getString("Password"));
				Bukkit.getConsoleSender().sendMessage("§3Succesfully connected to MySQL .");
			}catch(SQLException e) {
				Bukkit.getConsoleSender().sendMessage("§cMySQL connection error: §e" + e.getErrorCode());
			}
		}
	}
	public static void close() {
		try {
			if(isConnected()) {
				conn.close();
			}
		}catch(SQLException e) {
		}
	}
	public static void update(String qry) {
		if(isConnected()) {
			try {
				PreparedStatement pst = conn.prepareStatement(qry);
				pst.executeUpdate();
				pst.close();
			}catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	// Runs an update with the given values bound to the query's '?' placeholders
	public static void update(String qry, String... params) {
		if(isConnected()) {
			try {
				PreparedStatement pst = conn.prepareStatement(qry);
				// JDBC parameters are 1-based, so params[0] fills the first '?'.
				for(int i = 0; i < params.length; i++) {
					pst.setString(i + 1, params[i]);
				}
				pst.executeUpdate();
				pst.close();
			}catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The returned ResultSet keeps its PreparedStatement open. Callers close it through
	 * getStatement(), as Stats does.
	 */
	public static ResultSet getResult(String qry) {
		if(isConnected()) {
			try {
				PreparedStatement pst = conn.prepareStatement(qry);
				return pst.executeQuery();
			}catch(SQLException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}
	// Runs a query with the given values bound to the query's '?' placeholders
	public static ResultSet getResult(String qry, String... params) {
		if(isConnected()) {
			try {
				PreparedStatement pst = conn.prepareStatement(qry);
				for(int i = 0; i < params.length; i++) {
					pst.setString(i + 1, params[i]);
				}
				return pst.executeQuery();
			}catch(SQLException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}
	public static void createTables() {
		update("CREATE TABLE IF NOT EXISTS Stats(Playername VARCHAR(16), Wins int, Slaps int, Deaths int, Points int, Played int)");
	}
}
