package me.quadero.iDispenser.commands;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Pattern;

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
			// Only a whole entry counts, so "x" does not match inside "xy".
			if (Arrays.asList(s.split(",")).contains(args[0])) {

				// Removes every ",item" entry, e.g. "a,x" becomes "a", then a first entry with
				// the comma after it, e.g. "x,a" becomes "a".
				iDispenser.config.set("whitelist", s
						.replaceAll("," + Pattern.quote(args[0]) + "(?![^,])", "")
						.replaceFirst("^" + Pattern.quote(args[0]) + "(,|$)", ""));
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
