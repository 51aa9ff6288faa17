/*
 * Appends the type name of the item in a player's hand to the comma-separated whitelist string in
 * the plugin config and saves the config, after permission, player and empty-hand checks.
 */
package me.quadero.iDispenser.commands;

import me.quadero.iDispenser.iDispenser;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commandadditem implements CommandExecutor {
	/**
	 * Plugin instance, kept so the changed config can be saved.
	 */
	iDispenser inst;

	public Commandadditem(iDispenser inst) {
		this.inst = inst;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		if(!sender.hasPermission("idispenser.add")){
			sender.sendMessage(ChatColor.RED + "No permission!");
			return false;
		}
		String whitelist = iDispenser.config.getString("whitelist");
		StringBuilder sb = new StringBuilder(whitelist);
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.GREEN + "[iDispenser]" + ChatColor.RED + " You must be a player to perform this command!");
			return false;
			}
		
		if(((Player) sender).getItemInHand().getAmount() <= 0 || ((Player) sender).getItemInHand().getType().equals(Material.AIR)){
			sender.sendMessage(ChatColor.GREEN + "[iDispenser]" + ChatColor.RED + " You must have an item in hand to perform this command!");
			return false;
		}
		
		// Each entry gets a leading comma, so an empty whitelist plus a stone item becomes
		// ",STONE". No duplicate check is made, so adding it again gives ",STONE,STONE".
		sb.append("," + ((Player) sender).getItemInHand().getType().name());
		
		iDispenser.config.set("whitelist", sb.toString());
		inst.saveConfig();
		sender.sendMessage(ChatColor.GREEN + "[iDispenser] item added: " + ((Player) sender).getItemInHand().getType().name());
		
		return true;
		
	}

}
