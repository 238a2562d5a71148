package me.valc.slaparoo.utils;

/**
 * Maps each stat to the Stats table column that Stats.getStat reads by name.
 */
public enum StatType {
	
	SLAPS("Slaps"),
	DEATHS("Deaths"),
	POINTS("Points"),
	WINS("Wins"),
	PLAYED("Played");
	
	private String statName;
	
	private StatType(String statName) {
		this.statName = statName;
	}
	
	
	public String getStatName() {
		return this.statName;
	}
	
}
