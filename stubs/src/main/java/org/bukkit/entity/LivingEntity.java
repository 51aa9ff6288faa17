package org.bukkit.entity;

import org.bukkit.Server;

/**
 * Stand-in for the Bukkit API: a creature in the server's world, with its feet at x, y, z.
 * Yaw 0 faces +Z and yaw 90 faces -X; pitch 90 looks straight down.
 */
public abstract class LivingEntity {
	public final Server server;
	public double x, y, z, yaw, pitch;

	protected LivingEntity(Server server) {
		this.server = server;
	}
}
