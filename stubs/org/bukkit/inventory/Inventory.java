// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
	private final String title;
	private final ItemStack[] contents;

	public Inventory(String title, int size) {
		this.title = title;
		contents = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The live array, where Bukkit returns a copy.
	 */
	public ItemStack[] getContents() {
		return contents;
	}

	public void setContents(ItemStack[] items) {
		System.arraycopy(items, 0, contents, 0, items.length);
	}
}
