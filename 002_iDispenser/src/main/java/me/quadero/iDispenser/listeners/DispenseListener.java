/*
 * Keeps registered dispensers stocked: when one dispenses a whitelisted item, the dispensed stack
 * is added back into its inventory.
 */
package me.quadero.iDispenser.listeners;

import me.quadero.iDispenser.iDispenser;

import org.bukkit.Material;
import org.bukkit.block.Dispenser;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.ItemStack;

public class DispenseListener implements Listener {

	@EventHandler
	public void onDispenseEvent(BlockDispenseEvent e) {
		ItemStack item = e.getItem();
		if (e.getBlock().getType().equals(Material.DISPENSER) && iDispenser.Dispensers.getConfigurationSection("dispensers").contains(e.getBlock().getLocation().toString())) {
			// Empty entries from the leading comma never equal a material name, so they match
			// nothing.
			String[] allowedlist = iDispenser.config.getString("whitelist").split(",");
			for (String allowedItem: allowedlist){
				if (item.getType().name().equals(allowedItem)) {
						Dispenser d = (Dispenser) e.getBlock().getState();
						d.getInventory().addItem(item);
						// Stops at the first match, so a name listed twice still adds the stack
						// only once.
						break;
				}
			}

		}
		else {
			return;
		}
	}

}
