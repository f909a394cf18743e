// Stand-in for Bukkit's server access: the plugin manager, the online players and the scheduler.
package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final List<Player> players = new CopyOnWriteArrayList<>();
	private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static List<Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * Returns a plain single-thread ScheduledExecutorService, unlike Bukkit's BukkitScheduler.
	 */
	public static ScheduledExecutorService getScheduler() {
		return scheduler;
	}
}
