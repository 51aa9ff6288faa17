package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Stand-in for the Bukkit API: a block of the one world; only a dispenser has a state.
 */
public class Block {
	private final int x, y, z;
	private Material type = Material.AIR;
	private Dispenser state;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	/**
	 * A new dispenser starts empty.
	 */
	public void setType(Material type) {
		this.type = type;
		state = type == Material.DISPENSER ? new Dispenser() : null;
	}

	public Location getLocation() {
		return new Location("world", x, y, z);
	}

	public Dispenser getState() {
		return state;
	}
}
