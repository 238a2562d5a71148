/*
 * Phases of a match, read and set through Main.state.
 */
package me.valc.slaparoo;

public enum GameState {
	
	LOBBY,
	FULL,
	INGAME,
	RESTARTING;
	
}
