/*
 * Stores two corner locations and checks each of X, Y and Z against them; a point's world is never
 * compared, only its coordinates.
 */
package me.valc.slaparoo;

import org.bukkit.Location;

/**
 * The box between two corners, bounds included, on all three axes.
 */
public class Region {
	
	private Location pos1;
	private Location pos2;
	
	public Region(Location pos1, Location pos2) {
		this.pos1 = pos1;
		this.pos2 = pos2;
	}
	
	public boolean isInRegion(Location loc) {
		return between(loc.getX(), pos1.getX(), pos2.getX())
				&& between(loc.getY(), pos1.getY(), pos2.getY())
				&& between(loc.getZ(), pos1.getZ(), pos2.getZ());
	}
	
	/**
	 * Corners may come in any order: a=20, b=-20 still accepts both -20 and 20.
	 */
	private static boolean between(double value, double a, double b) {
		return value >= Math.min(a, b) && value <= Math.max(a, b);
	}
}
