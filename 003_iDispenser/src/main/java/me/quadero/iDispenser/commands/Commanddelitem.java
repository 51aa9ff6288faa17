package me.quadero.iDispenser.commands;

import java.io.File;
import java.io.IOException;

import me.quadero.iDispenser.iDispenser;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commanddelitem implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		if (args.length == 1 && sender.hasPermission("idispenser.del")) {
			String s = iDispenser.config.getString("whitelist");
			// This is a substring match, so "x" also matches inside "xy".
			if (s.contains(args[0])) {

				// Removes every ",item" occurrence, e.g. "a,x" becomes "a". An entry with no comma
				// before it stays.
				iDispenser.config.set("whitelist", s
						.replace(new StringBuilder(",").append(args[0])
								.toString(), ""));
				try {
					iDispenser.config.save(new File(iDispenser.DispensersFile.getParentFile(), "config.yml"));
				} catch (IOException e) {
					e.printStackTrace();
				}

				sender.sendMessage(ChatColor.GREEN
						+ "[iDispenser] item deleted: " + args[0]);
			}
		}
		return false;
	}
}
