package me.quadero.iDispenser.commands;

import me.quadero.iDispenser.iDispenser;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commanddelitem implements CommandExecutor {

	private iDispenser inst;

	public Commanddelitem(iDispenser inst){
		this.inst = inst;
	}
	@Override
	public boolean onCommand(final CommandSender sender, Command command, String label, final String[] args) {
		// Needs exactly one argument and the delete permission; otherwise nothing happens.
		if(args.length == 1 && sender.hasPermission("idispenser.del")){
			String s = iDispenser.config.getString("whitelist");
			if(s.contains(args[0])){
				// Removes every ",<item>" occurrence, so "stone,dirt" minus "dirt" gives "stone".
				iDispenser.config.set("whitelist", s.replace(new StringBuilder(",").append(args[0]).toString(),""));
				inst.saveConfig();
				sender.sendMessage(ChatColor.GREEN + "[iDispenser] item deleted: " + args[0]);
			}
		}

		return false;
	}
}
