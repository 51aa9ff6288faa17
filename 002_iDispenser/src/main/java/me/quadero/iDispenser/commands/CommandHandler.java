/*
 * Toggles whether the dispenser a player looks at is registered as infinite, then writes the
 * dispenser YAML to disk. Each dispenser is a key in its "dispensers" section, named by its
 * location string. The block in sight comes from getTargetBlock, which onCommand calls with a
 * 50-block reach.
 */
package me.quadero.iDispenser.commands;

import java.io.IOException;

import me.quadero.iDispenser.iDispenser;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.BlockIterator;

public class CommandHandler implements CommandExecutor {


	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!sender.hasPermission("idispenser.use")) {
			sender.sendMessage(ChatColor.RED + "[iDispenser] You dont have permission!");
		}
		else {
			if(sender instanceof Player){
				Player p = (Player) sender;
				Block tb = this.getTargetBlock(p, 50);
				if (tb.getType().equals(Material.DISPENSER)) {
					// Only key presence matters, so a second use on the same dispenser removes the
					// entry the first use wrote.
					if (iDispenser.Dispensers.getConfigurationSection("dispensers").contains(tb.getLocation().toString())){
						iDispenser.Dispensers.getConfigurationSection("dispensers").set(tb.getLocation().toString(), null);
						p.sendMessage(ChatColor.GREEN + "[iDispenser] infinite dispenser deleted");
					}
					else {
						// The value is a placeholder; the listeners check only whether the key
						// exists.
						iDispenser.Dispensers.getConfigurationSection("dispensers").set(tb.getLocation().toString(), " ");
						p.sendMessage(ChatColor.GREEN + "[iDispenser] infinite dispenser created");
					}
					try {
						iDispenser.Dispensers.save(iDispenser.DispensersFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
					// true is returned only when a dispenser was toggled; every other path falls
					// through to false.
					return true;
				}
			}
			else{
				sender.sendMessage("[iDispenser]" + ChatColor.RED + "Only players can use this command!");
			}
		}
		return false;
	}
	
	/**
	 * Steps block by block along the entity's line of sight and returns the first block that is
	 * not air. If every block within reach is air, the last block visited is returned.
	 */
	public Block getTargetBlock(LivingEntity someEntity, int maxDistance)
	{
	    BlockIterator sightBlocks = new BlockIterator(someEntity  , maxDistance);
	    Block currentBlock = null;

	    while (sightBlocks.hasNext())
	    {
	        currentBlock = sightBlocks.next();

	        if (currentBlock.getType().equals(Material.AIR))
	            continue;
	        else
	            break; // Otherwise we have found a non-air block; break out and return current block.
	    }
	    return currentBlock;
	}
}
