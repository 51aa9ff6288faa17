/*
 * Sends the sender the whitelist's numeric item ids as material names, in whitelist order, each
 * followed by a comma and a space.
 */
package me.quadero.iDispenser.commands;

import java.util.Arrays;

import me.quadero.iDispenser.iDispenser;
import me.quadero.iDispenser.util.ItemUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commandgetitems implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// Blank entries, as an emptied whitelist and the next add leave, are skipped.
		String[] parts=Arrays.stream(iDispenser.config.getString("whitelist").split(",")).filter(part->!part.isEmpty()).toArray(String[]::new);
		int[] ids=new int[parts.length];
		String[] items=new String[parts.length];
		int index=0;
		for(String part:parts){
			// Each id is parsed and resolved to its name in one pass, so both arrays share the
			// same index.
			ids[index]=Integer.parseInt(parts[index]);
			items[index]=ItemUtil.getName(ids[index]);
			index++;
		}
		StringBuilder sb=new StringBuilder();
		for(String item:items){
			// A whitelist of "1,2" yields two names, each followed by ", ", including the last
			// one.
			sb.append(item+", ");
		}
		sender.sendMessage(sb.toString());
		return false;
	}
}
