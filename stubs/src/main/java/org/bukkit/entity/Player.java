package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.BlockIterator;

/**
 * Stand-in for the Bukkit API: a player, who has every permission while op.
 */
public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private boolean op;
	private ItemStack itemInHand = new ItemStack(Material.AIR, 0);

	public Player(Server server, String name) {
		super(server);
		this.name = name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	/**
	 * The first block that is not air along the line of sight within maxDistance, else the last
	 * one looked at; only air is seen through.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Block block = null;
		for (BlockIterator sight = new BlockIterator(this, maxDistance); sight.hasNext();) {
			block = sight.next();
			if (block.getType() != Material.AIR) {
				break;
			}
		}
		return block;
	}
}
