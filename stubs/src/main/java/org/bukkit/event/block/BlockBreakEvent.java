package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Stand-in for the Bukkit API: a player breaks a block; it is still there while handlers run.
 */
public class BlockBreakEvent extends BlockEvent {
	public BlockBreakEvent(Block block) {
		super(block);
	}
}
