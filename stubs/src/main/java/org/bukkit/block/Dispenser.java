package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Bukkit API: the state of a dispenser block, its inventory of nine slots.
 */
public class Dispenser {
	private final Inventory inventory = new Inventory(9);

	public Inventory getInventory() {
		return inventory;
	}
}
