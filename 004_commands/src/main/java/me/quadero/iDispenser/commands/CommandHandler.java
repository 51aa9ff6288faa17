/*
 * Toggles whether the dispenser a player is looking at is recorded in the shared
 * iDispenser.Dispensers configuration, keyed by its location string under the "dispensers"
 * section, and writes that configuration to iDispenser.DispensersFile after each change.
 */
package me.quadero.iDispenser.commands;

import java.io.IOException;

import me.quadero.iDispenser.iDispenser;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("idispenser.use")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// Looks at most 10 blocks along the player's line of sight; with a null set, only
				// air is treated as see-through.
				Block tb = p.getTargetBlock(null, 10);
				if (tb.getType().equals(Material.DISPENSER)) {
					// toggle the targeted dispenser in the stored list
					if (iDispenser.Dispensers.getConfigurationSection("dispensers").contains(tb.getLocation().toString())) {
						iDispenser.Dispensers.getConfigurationSection("dispensers").set(tb.getLocation().toString(),null);
						p.sendMessage(ChatColor.GREEN +"[iDispenser] infinite dispenser deleted");

					} else {
						// Only the key's presence is tested, so any value works as the marker.
						iDispenser.Dispensers.getConfigurationSection("dispensers").set(tb.getLocation().toString()," ");
						p.sendMessage(ChatColor.GREEN +"[iDispenser] infinite dispenser created");

					}
					try {
						iDispenser.Dispensers.save(iDispenser.DispensersFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
					return true;
				}
			} else {
				sender.sendMessage("[iDispense]" + ChatColor.RED + "Only players can use this command!");
			}
		} else {
			sender.sendMessage(ChatColor.RED + "[iDispense] You dont have permission!");
		}
		// Returning false makes Bukkit also send the command's usage message.
		return false;
	}

}
