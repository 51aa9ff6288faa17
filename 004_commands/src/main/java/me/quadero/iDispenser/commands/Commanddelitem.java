package me.quadero.iDispenser.commands;

import java.util.Arrays;
import java.util.regex.Pattern;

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
			if(Arrays.asList(s.split(",")).contains(args[0])){
				// Removes every ",<item>" entry, so "stone,dirt" minus "dirt" gives "stone", then a
				// first entry with the comma after it, so "dirt,stone" minus "dirt" gives "stone".
				iDispenser.config.set("whitelist", s.replaceAll("," + Pattern.quote(args[0]) + "(?![^,])","")
						.replaceFirst("^" + Pattern.quote(args[0]) + "(,|$)", ""));
				inst.saveConfig();
				sender.sendMessage(ChatColor.GREEN + "[iDispenser] item deleted: " + args[0]);
			}
		}

		return false;
	}
}
