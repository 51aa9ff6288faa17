/*
 * Appends one item name to the comma-separated whitelist string in the plugin config and saves it,
 * for senders holding idispenser.add.
 */
package me.quadero.iDispenser.commands;

import me.quadero.iDispenser.iDispenser;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commandadditem implements CommandExecutor {

	iDispenser inst;

    public Commandadditem(iDispenser inst){
		this.inst = inst;
	}

	@Override
	public boolean onCommand(final CommandSender sender, Command command, String label, final String[] args) {
		// the whitelist is stored as a comma-separated string
		if(args.length == 1 && sender.hasPermission("idispenser.add")){
			String s = iDispenser.config.getString("whitelist");
			StringBuilder sb = new StringBuilder(s);
			// A whitelist of "stone" plus the argument "dirt" becomes "stone,dirt"; existing
			// entries are not checked, so a repeated name is appended again.
			sb.append("," + args[0]);
			iDispenser.config.set("whitelist", sb.toString());
			inst.saveConfig();
			sender.sendMessage(ChatColor.GREEN + "[iDispenser] item added: " + args[0]);
		}

		// False is returned even after a successful add.
		return false;
	}

}
