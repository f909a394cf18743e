/*
 * On join, if the player's flag file enables it, schedules a task after a configured tick delay
 * that tells every online holder of crashedac.notify the player's client brand. The task then
 * kicks the player when the brand fails the configured client list. Whitelist mode kicks unless
 * the brand contains an entry, and otherwise any contained entry triggers the kick.
 */
package de.solmeto.crashedac.checks;

import de.solmeto.crashedac.CrashedAC;
import de.solmeto.crashedac.util.Files;

import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class ClientBrandLogger implements Listener {

	private static final CrashedAC main = CrashedAC.getMain();
	private static final Files files = main.getFiles();
	private static final FileConfiguration[] flags = files.getFlags();
	private static final FileConfiguration language = files.getLanguage();

	@EventHandler
	public void onJoin(final PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		if (flags[main.getNumber(player)].getBoolean("clientBrandLogger.enabled")) {
			new BukkitRunnable() {
				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					for (final Player p : Bukkit.getOnlinePlayers()) {
						if (p.hasPermission("crashedac.notify")) {
							p.sendMessage(ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " joined with: " + ChatColor.RED + player.getClientBrandName());
						}
					}
					boolean kick = false;
					// getNumber is evaluated again inside the task, so a permission change during
					// the delay picks a different flag file.
					final List<String> list = flags[main.getNumber(player)].getStringList("clientBrandLogger.clients");
					if (flags[main.getNumber(player)].getBoolean("clientBrandLogger.whitelist")) {
						// Whitelist mode starts at kick: with clients [vanilla], a brand of fabric
						// or a null brand is kicked, and an empty list kicks everyone.
						kick = true;
						for (final String s : list) {
							if (player.getClientBrandName() != null && player.getClientBrandName().contains(s)) {
								kick = false;
								break;
							}
						}
					} else {
						for (final String s : list) {
							if (player.getClientBrandName() != null && player.getClientBrandName().contains(s)) {
								kick = true;
								break;
							}
						}
					}
					if (kick) {
						player.kick(Component.text("Illegal Client"));
					}
				}
			}.runTaskLater(main, flags[main.getNumber(player)].getInt("clientBrandLogger.delay"));
		}
	}
}
