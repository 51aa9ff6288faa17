/*
 * Appends one item to the comma-separated "whitelist" string in the shared plugin config and saves
 * config.yml beside dispensers.yml, but only when a sender holding idispenser.add gives exactly
 * one argument.
 */
package me.quadero.iDispenser.commands;

import java.io.File;
import java.io.IOException;

import me.quadero.iDispenser.iDispenser;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commandadditem implements CommandExecutor {
	iDispenser inst;

	public Commandadditem(iDispenser inst) {
		this.inst = inst;
	}

	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		if (args.length == 1 && sender.hasPermission("idispenser.add")) {
			String s = iDispenser.config.getString("whitelist");
			StringBuilder sb = new StringBuilder(s);
			// A comma always goes before the new item, e.g. "a,b" plus "c" gives "a,b,c"; an item
			// already listed is appended again.
			sb.append("," + args[0]);
			iDispenser.config.set("whitelist", sb.toString());
			try {
				iDispenser.config.save(new File(iDispenser.DispensersFile.getParentFile(), "config.yml"));
			} catch (IOException e) {
				e.printStackTrace();
			}

			sender.sendMessage(ChatColor.GREEN
					+ "[iDispenser] item added: " + args[0]);

		}
		return false;
	}
}
