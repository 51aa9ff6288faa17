/*
 * Toggles whether the dispenser a player is looking at is infinite by adding or removing its
 * location string in the dispensers section of dispensers.yml. The file is saved at once so the
 * dispense listener sees the change, and only senders with the idispenser.use permission get this
 * far.
 */
package me.quadero.iDispenser.commands;

import java.io.File;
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
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		if(sender.hasPermission("idispenser.use")){
			if(sender instanceof Player){
				Player p = (Player)sender;
				// Passing null uses the default transparent set, so the sight line stops at the
				// first non-air block within 10 blocks.
				Block tb=p.getTargetBlock(null, 10);
				if(tb.getType().equals(Material.DISPENSER)){
					if(iDispenser.Dispensers.getConfigurationSection("dispensers").contains(tb.getLocation().toString())){
						// Setting a key to null removes it from the section.
						iDispenser.Dispensers.getConfigurationSection("dispensers").set(tb.getLocation().toString(), null);
						p.sendMessage(ChatColor.GREEN+"[iDispenser]" + "infinite dispenser deleted");
						try {
							iDispenser.Dispensers.save(new File(iDispenser.instance.getDataFolder(), "dispensers.yml"));
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else{
						// Only the presence of the key matters to the listener, so a single space
						// stands in as the value.
						iDispenser.Dispensers.getConfigurationSection("dispensers").set(tb.getLocation().toString(), " ");
						try {
							iDispenser.Dispensers.save(new File(iDispenser.instance.getDataFolder(), "dispensers.yml"));
							p.sendMessage(ChatColor.GREEN+"[iDispenser]" + "infinite dispenser created");
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// A target that is not a dispenser falls through to false, which makes the
					// server show the command's usage.
					return true;
				}
			}else{
				sender.sendMessage( "[iDispense]"+ChatColor.RED+ "Only players can use this command!");
			}
		}else{
			sender.sendMessage(ChatColor.RED +"[iDispense]You dont have permission!");
		}
		return false;
	}
}
