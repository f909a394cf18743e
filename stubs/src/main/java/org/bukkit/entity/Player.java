// Stand-in for Bukkit's Player: a player of the console server, with a client brand and permissions.
package org.bukkit.entity;

import java.util.Set;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

import org.bukkit.Bukkit;

public class Player {
	private final String name;
	private final String brand;
	private final Set<String> permissions;

	public Player(final String name, final String brand, final Set<String> permissions) {
		this.name = name;
		this.brand = brand;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(final String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(final String message) {
		System.out.println(name + " was sent: " + message);
	}

	public String getClientBrandName() {
		return brand;
	}

	/**
	 * Only a TextComponent reason works here, any other Component throws ClassCastException; Paper
	 * accepts any Component.
	 */
	public void kick(final Component reason) {
		Bukkit.getOnlinePlayers().remove(this);
		System.out.println(name + " was kicked: " + ((TextComponent) reason).content());
	}
}
