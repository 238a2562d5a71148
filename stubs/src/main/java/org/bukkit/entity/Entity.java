// Stand-in for Bukkit 1.8.8's org.bukkit.entity.Entity: what the plugins call on any entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public interface Entity {

	Location getLocation();

	boolean teleport(Location location);

	void setVelocity(Vector velocity);
}
