package org.bukkit;

/**
 * Stand-in for the Bukkit API: the place of a block in a world.
 */
public class Location {
	private final String world;
	private final int x, y, z;

	public Location(String world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return "Location{world=" + world + ",x=" + x + ",y=" + y + ",z=" + z + "}";
	}
}
