/*
 * Makes registered dispensers infinite: when one dispenses an item whose type id is on the config
 * whitelist, the same item is added back to its inventory.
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
		if (e.getBlock().getType().equals(Material.DISPENSER)
				&& iDispenser.Dispensers
						.getConfigurationSection("dispensers").contains(
								e.getBlock().getLocation().toString())) {
			// The whitelist is split and parsed again on every dispense event.
			String[] allowedlist=iDispenser.config.getString("whitelist").split(",");
			int[] allowed=new int[allowedlist.length];
			for(int idx=0;idx<allowedlist.length;idx++){
				try{
					allowed[idx]=Integer.parseInt(allowedlist[idx]);
				}catch (NumberFormatException ex){
					// A non-numeric entry leaves its slot at 0, so it matches type id 0 instead of
					// being skipped.
					System.out.println("[iDispense]err:Some of the values in the whitelist may not be numerical");
				}
			}
			for (int id : allowed){
				// If an id appears twice in the whitelist, the item is still added back once.
				if (item.getTypeId() == id) {
					// The cast holds because the block was checked to be a DISPENSER above.
					Dispenser d = (Dispenser) e.getBlock().getState();
					d.getInventory().addItem(item);
					break;
				}
			}
		}
	}
}
