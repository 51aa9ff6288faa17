package org.bukkit.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

/**
 * Stand-in for the Bukkit API: the blocks along an entity's line of sight, from its eyes (1.62
 * above its feet) out to a distance, each once, walked in steps of a hundredth of a block.
 */
public class BlockIterator implements Iterator<Block> {
	private final List<Block> blocks = new ArrayList<>();
	private int next;

	public BlockIterator(LivingEntity entity, int maxDistance) {
		double yaw = Math.toRadians(entity.yaw), pitch = Math.toRadians(entity.pitch);
		double[] eyes = {entity.x, entity.y + 1.62, entity.z};
		double[] direction = {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
		int[] last = null;
		for (int step = 0; step <= maxDistance * 100; step++) {
			int[] at = new int[3];
			for (int axis = 0; axis < 3; axis++) {
				// Rounded, so that a cosine of 90 degrees does not stray into the next block.
				at[axis] = (int) Math.floor(eyes[axis] + Math.rint(direction[axis] * 1e9) / 1e9 * step / 100);
			}
			if (!Arrays.equals(at, last)) {
				blocks.add(entity.server.getBlockAt(at[0], at[1], at[2]));
				last = at;
			}
		}
	}

	@Override
	public boolean hasNext() {
		return next < blocks.size();
	}

	@Override
	public Block next() {
		return blocks.get(next++);
	}
}
