package org.bukkit.event;

/**
 * Stand-in for the Bukkit API: an object whose @EventHandler methods receive events.
 */
public interface Listener {
}
