// Stand-in for Bukkit 1.8.8's org.bukkit.scheduler.BukkitTask: a scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {

	void cancel();
}
