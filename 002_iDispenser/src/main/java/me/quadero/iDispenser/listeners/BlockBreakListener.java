/*
 * Unregisters an infinite dispenser when the block at its location is broken, and saves the
 * dispenser YAML at once.
 */
package me.quadero.iDispenser.listeners;

import java.io.IOException;

import me.quadero.iDispenser.iDispenser;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {
	/**
	 * MONITOR runs after all other priorities, so this handler sees the event's final state.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onBlockBreakEvent(BlockBreakEvent e) {
		
		if (iDispenser.Dispensers.getConfigurationSection("dispensers").contains(e.getBlock().getLocation().toString())) {
			iDispenser.Dispensers.getConfigurationSection("dispensers").set(e.getBlock().getLocation().toString(), null);
			try {
				iDispenser.Dispensers.save(iDispenser.DispensersFile);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		
	}
	
	
}
