// Stand-in for Bukkit's BukkitRunnable: a task run on the server's scheduler, 50 ms a tick.
package org.bukkit.scheduler;

import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskLater(final JavaPlugin plugin, final long delay) {
		Bukkit.getScheduler().schedule(this, delay * 50, TimeUnit.MILLISECONDS);
	}
}
