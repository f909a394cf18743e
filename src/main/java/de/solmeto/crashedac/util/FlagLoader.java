/*
 * Registers check listeners according to modules.yml, and constructing it does the work. The
 * client brand listener is registered only when its module flag is true and the server was
 * detected as Paper. Otherwise a log line records the skip.
 */
package de.solmeto.crashedac.util;

import de.solmeto.crashedac.CrashedAC;
import de.solmeto.crashedac.checks.ClientBrandLogger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;

public class FlagLoader {

	private static final CrashedAC main = CrashedAC.getMain();
	private static final Files files = main.getFiles();
	private static final FileConfiguration modules = files.getModules();
	private static final PluginManager pm = Bukkit.getPluginManager();

	public FlagLoader() {
		if (modules.getBoolean("clientBrandLogger")) {
			main.getLogger().info("loading client brand logger");
			if (main.isPaper()) {
				pm.registerEvents(new ClientBrandLogger(), main);
			} else {
				main.getLogger().info("paper wasn't detected, so didn't load client name logger");
			}
		}
	}
}
