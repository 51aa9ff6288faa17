/*
 * Sends the sender the whitelist entries joined with ", ", with no permission or player check.
 */
package me.quadero.iDispenser.commands;

import me.quadero.iDispenser.iDispenser;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commandgetitems implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		String items[] = iDispenser.config.getString("whitelist").split(",");
		StringBuilder sb = new StringBuilder();
		for (String i: items){
			// Every entry, empty ones included, gets ", ", so ",STONE,DIRT" is shown as ", STONE,
			// DIRT, ".
			sb.append(i + ", ");
		}
		sender.sendMessage(sb.toString());
		return false;
	}

}
