package org.bukkit;

/**
 * Stand-in for the Bukkit API: chat colours; each one prints as its colour code.
 */
public enum ChatColor {
	GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
