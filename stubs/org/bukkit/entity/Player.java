// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private int level;
	private Inventory openInventory;

	public Player(String name) {
		super(name);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Denies every permission, even to operators.
		return false;
	}

	public int getLevel() {
		return level;
	}

	public void giveExpLevels(int amount) {
		level = Math.max(0, level + amount);
	}

	/**
	 * Null when nothing is open, while Bukkit always returns a view.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println(getName() + " opens " + inventory.getTitle());
		ItemStack[] slots = inventory.getContents();
		for(int i = 0; i < slots.length; i++) {
			if(slots[i] != null) System.out.println("  " + i + ": " + slots[i].getType() + " " + slots[i].getItemMeta().getDisplayName() + " " + slots[i].getItemMeta().getLore());
		}
	}

	public void closeInventory() {
		openInventory = null;
		System.out.println(getName() + " closes the inventory");
	}
}
