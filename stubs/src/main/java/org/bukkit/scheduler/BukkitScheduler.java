// Stand-in for Bukkit 1.8.8's org.bukkit.scheduler.BukkitScheduler: runs tasks as the stand-in server's ticks pass.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);

	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
