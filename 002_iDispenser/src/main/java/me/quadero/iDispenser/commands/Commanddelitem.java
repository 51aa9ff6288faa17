/*
 * Removes the held item's type name from the comma-separated whitelist string in the config and
 * saves it. The regex used depends on whether the string starts or ends with a comma.
 */
package me.quadero.iDispenser.commands;

import java.util.Arrays;

import me.quadero.iDispenser.iDispenser;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commanddelitem implements CommandExecutor {

	private iDispenser inst;

	public Commanddelitem(iDispenser inst) {
		this.inst = inst;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {

		if(sender.hasPermission("idispenser.del")){
			String deleteItem = null;
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.GREEN + "[iDispenser]" + ChatColor.RED + " You must be a player to perform this command!");
				return false;
			}
			
			if(((Player) sender).getItemInHand().getAmount() <= 0 || ((Player) sender).getItemInHand().getType().equals(Material.AIR)){
				sender.sendMessage(ChatColor.GREEN + "[iDispenser]" + ChatColor.RED + " You must have an item in hand to perform this command!");
				return false;	
			}
			deleteItem = ((Player) sender).getItemInHand().getType().name();
			String whitelist = iDispenser.config.getString("whitelist");
			// Only a whole entry counts, so "STONE" does not match inside "COBBLESTONE".
			if (!Arrays.asList(whitelist.split(",")).contains(deleteItem)){
				// An unlisted item ends the command with no message and no save.
				return false;
			}
			
			// Leading comma only, as additem builds it: ",ITEM" followed by a comma or the end is
			// dropped, so ",STONE,DIRT" minus DIRT becomes ",STONE".
			if (whitelist.startsWith(",") && !whitelist.endsWith(",")){
				whitelist = whitelist.replaceAll("," + deleteItem + "(?![^,])", "");
			}
			else if (whitelist.startsWith(",") && whitelist.endsWith(",")) {
				// Leading and trailing commas: "ITEM," preceded by a comma or the start is
				// dropped, so ",STONE,DIRT," minus STONE becomes ",DIRT,".
				whitelist = whitelist.replaceAll("(?<![^,])" + deleteItem + ",", "");
			}
			else{
				// Removes every whole entry but keeps the commas, e.g. "STONE,DIRT" becomes
				// ",DIRT".
				whitelist = whitelist.replaceAll("(?<![^,])" + deleteItem + "(?![^,])", "");
			}
			
			iDispenser.config.set("whitelist", whitelist);
			inst.saveConfig();
			sender.sendMessage(ChatColor.GREEN + "[iDispenser] item deleted: "+ deleteItem);
		}
		// Also reached after a successful delete, and when the permission check fails, which sends
		// no message.
		return false;
		
	}
}
