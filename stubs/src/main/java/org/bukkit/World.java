// Stand-in for Bukkit 1.8.8's org.bukkit.World: only its name.
package org.bukkit;

public interface World {

	String getName();
}
