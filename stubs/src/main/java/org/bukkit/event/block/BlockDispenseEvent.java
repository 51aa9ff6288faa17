package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API: a dispenser shoots an item, already taken from its inventory.
 */
public class BlockDispenseEvent extends BlockEvent {
	private final ItemStack item;

	public BlockDispenseEvent(Block block, ItemStack item) {
		super(block);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}
}
