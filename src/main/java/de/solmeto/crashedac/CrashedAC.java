/*
 * Boots the plugin: onEnable stores the instance statically, takes the ProtocolLib manager, probes
 * for Paper, reads the prefix, then builds Files before FlagLoader, whose static fields read them
 * through getMain. getNumber turns a player's permissions into an index into the loaded flags
 * array.
 */
package de.solmeto.crashedac;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;

import de.solmeto.crashedac.util.Files;
import de.solmeto.crashedac.util.FlagLoader;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class CrashedAC extends JavaPlugin {
	private static CrashedAC main;
	private static Files files;
	private ProtocolManager protocolManager;
	private boolean paper;
	private String prefix;
	private FileConfiguration config;

	@Override
	public void onEnable() {
		getLogger().info("[----------Crashed Anticheat----------]");
		// Set first, because FlagLoader and ClientBrandLogger read getMain() in their static
		// initialisers.
		main = this;

		this.protocolManager = ProtocolLibrary.getProtocolManager();

		getLogger().info("looking for paper");

		paper = false;
		try {
			// Only Paper ships this class, and FlagLoader registers the brand listener only when
			// paper is true.
			Class.forName("com.destroystokyo.paper.MaterialTags");
			paper = true;
		} catch (ClassNotFoundException ignored) {
		}

		getLogger().info("loading and registering files");
		config = getConfig();
		prefix = config.getString("prefix");
		files = new Files(main, config);
		getLogger().info("loading flags");
		new FlagLoader();
		getLogger().info("[----------Crashed Anticheat----------]");
	}

	@Override
	public void onDisable() {
		getLogger().info("[----------Crashed Anticheat----------]");
		getLogger().info("Crashed Anticheat crashed successfully");
		getLogger().info("[----------Crashed Anticheat----------]");
	}

	public static CrashedAC getMain() {
		return main;
	}

	public Files getFiles() {
		return files;
	}

	public String getPrefix() {
		return prefix;
	}

	public boolean isPaper() {
		return paper;
	}

	public ProtocolManager getProtocolManager() {
		return protocolManager;
	}

	// Highest-index flag file the player has a permission for (by index or name); 0 otherwise.
	public int getNumber(final Player p) {
		final List<String> files = config.getStringList("files");
		// Counting down lets the later list entry win: with files [default, strict] and both
		// permissions, 1 is returned.
		for (int i = files.size() - 1; i >= 0; i--) {
			if (p.hasPermission("crashedac.config." + i) || p.hasPermission("crashedac.config." + files.get(i))) {
				return i;
			}
		}
		return 0;
	}
}
