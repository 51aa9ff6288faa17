package org.bukkit;

/**
 * Stand-in for the Bukkit API: the materials that the plug-in and its tries use, with their ids.
 */
public enum Material {
	AIR(0), STONE(1), DISPENSER(23), SNOW(78), ARROW(262), SNOW_BALL(332), EGG(344);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * The material with this id, or null when none has it.
	 */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
