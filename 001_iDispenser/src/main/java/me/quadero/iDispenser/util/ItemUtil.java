/*
 * Turns a numeric item id into its Material constant name.
 */
package me.quadero.iDispenser.util;

import org.bukkit.Material;

public class ItemUtil {

	public static String getName(int id) {
		return Material.getMaterial(id).name();
	}
}
