// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;
	private boolean cancelled;

	/**
	 * Takes only the clicker and a slot, without the view, slot type, click and action Bukkit
	 * requires.
	 */
	public InventoryClickEvent(Player whoClicked, int slot) {
		this.whoClicked = whoClicked;
		inventory = whoClicked.getOpenInventory();
		ItemStack item = slot < 0 ? null : inventory.getContents()[slot];
		currentItem = item != null || slot < 0 ? item : new ItemStack(Material.AIR);
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
