// Stand-in for Bukkit's ChatColor: the colours in use, printed as their section-sign codes.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), YELLOW('e'), RED('c');

	private final char code;

	ChatColor(final char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
