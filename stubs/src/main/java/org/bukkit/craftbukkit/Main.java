// Stand-in for the Paper server: loads a plugin jar, lets players join from the console and runs their tasks.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main {
	public static JavaPlugin enable(final File jar, final File plugins) throws Exception {
		final URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Main.class.getClassLoader());
		final YamlConfiguration description = YamlConfiguration.loadConfiguration(loader.findResource("plugin.yml").openStream());
		final JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
		plugin.init(loader, new File(plugins, description.getString("name")));
		plugin.onEnable();
		return plugin;
	}

	public static void join(final String name, final String brand, final String... permissions) {
		final Player player = new Player(name, brand, Set.of(permissions));
		Bukkit.getOnlinePlayers().add(player);
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
	}

	/**
	 * Reads join commands from standard input instead of starting a server as CraftBukkit's Main
	 * does.
	 */
	public static void main(final String[] args) throws Exception {
		final JavaPlugin plugin = enable(new File(args[0]), new File("plugins"));
		final BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line = console.readLine(); line != null; line = console.readLine()) {
			final String[] words = line.trim().split("\\s+");
			if (words.length > 2 && words[0].equals("join")) {
				join(words[1], words[2], Arrays.copyOfRange(words, 3, words.length));
			} else {
				System.out.println("usage: join NAME BRAND [PERMISSION...]");
			}
		}
		Bukkit.getScheduler().shutdown();
		Bukkit.getScheduler().awaitTermination(1, TimeUnit.HOURS);
		plugin.onDisable();
	}
}
