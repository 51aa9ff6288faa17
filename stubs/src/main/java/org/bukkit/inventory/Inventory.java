package org.bukkit.inventory;

import java.util.StringJoiner;

/**
 * Stand-in for the Bukkit API: slots that hold up to 64 items of one material each.
 */
public class Inventory {
	private final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	/**
	 * Fills the stacks of the same material up to 64, then empty slots; what finds no room is
	 * dropped.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (boolean emptySlots : new boolean[] {false, true}) {
				for (int i = 0; i < slots.length && left > 0; i++) {
					if (emptySlots ? slots[i] == null : slots[i] != null && slots[i].getType() == item.getType()) {
						if (slots[i] == null) {
							slots[i] = new ItemStack(item.getType(), 0);
						}
						int added = Math.min(left, 64 - slots[i].amount);
						slots[i].amount += added;
						left -= added;
					}
				}
			}
		}
	}

	/**
	 * Takes one item from the first slot that holds any; null when all are empty.
	 */
	public ItemStack takeOne() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				ItemStack one = new ItemStack(slots[i].getType(), 1);
				if (--slots[i].amount == 0) {
					slots[i] = null;
				}
				return one;
			}
		}
		return null;
	}

	/**
	 * "A xN, B xM" over the slots that hold items, or "nothing".
	 */
	@Override
	public String toString() {
		StringJoiner joiner = new StringJoiner(", ").setEmptyValue("nothing");
		for (ItemStack slot : slots) {
			if (slot != null) {
				joiner.add(slot.getType() + " x" + slot.getAmount());
			}
		}
		return joiner.toString();
	}
}
