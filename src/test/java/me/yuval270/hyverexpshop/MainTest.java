/*
 * Tests the plugin named in plugin.yml by running it inside the Server class. Each test may first
 * write a config.yml under a temporary folder, then builds a Server, which loads and enables the
 * plugin. It then sends console lines and inventory clicks and checks the saved config, Steve's
 * open inventory and his level. Steve is created on first lookup and is kept for the rest of the
 * test.
 */
package me.yuval270.hyverexpshop;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	/**
	 * Two entries: gem costs 3 and its command grants 5 levels; other costs 100, more than Steve
	 * ever has in these tests. No size key is given.
	 */
	private static final String SHOP = "prefix: P\ntitle: '&aShop'\ncontents:\n  gem:\n    item: DIAMOND\n    name: '&bGem'\n    lore: ['&7x']\n    commands: ['xp %player% 5']\n    price: 3\n  other:\n    item: EMERALD\n    name: E\n    price: 100\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	/**
	 * The path must match the data folder Server builds from plugin.yml's name, or the plugin
	 * never sees this file.
	 */
	private void write(String config) throws Exception {
		File file = new File(folder.getRoot(), "plugins/HyvereXpShop/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), config.getBytes());
	}

	/**
	 * The file is written first because building the Server reads config.yml right away; a null
	 * config leaves no file at all.
	 */
	private void start(String config) throws Exception {
		if(config != null) write(config);
		server = new Server(folder.getRoot());
	}

	/**
	 * Rereads config.yml from disk, so callers check what was saved rather than what is held in
	 * memory.
	 */
	private ConfigurationSection saved() {
		Main.getPlugin().reloadConfig();
		return Main.getPlugin().getConfig();
	}

	/**
	 * Returns Steve whoever sent the line.
	 */
	private Player run(String line) {
		server.dispatchCommand(Bukkit.getConsoleSender(), line);
		return server.getPlayer("Steve");
	}

	private boolean cancelled(int slot) {
		InventoryClickEvent event = new InventoryClickEvent(server.getPlayer("Steve"), slot);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	@Test
	public void enablingWritesTheExampleEntryAndDefaults() throws Exception {
		start(null);
		assertEquals("[crate give virtual vote 1 %player%]", Main.getPlugin().getConfig().getStringList("contents.vote.commands").toString());
		assertEquals(4, Main.getPlugin().getConfig().getStringList("contents.vote.lore").size());
		// 18 is read back from disk, so the default size was written out.
		assertEquals(18, saved().getInt("size"));
	}

	@Test
	public void enablingKeepsAnExistingConfig() throws Exception {
		start(SHOP);
		assertEquals("[gem, other]", saved().getConfigurationSection("contents").getKeys(false).toString());
	}

	@Test
	public void shopOpensTheEntriesForPlayersOnly() throws Exception {
		start(SHOP);
		// Sent from the console, the command opens nothing for Steve.
		assertNull(run("xpshop").getOpenInventory());
		Inventory gui = run("as Steve xpshop").getOpenInventory();
		assertEquals("\u00a7aShop", gui.getTitle());
		// SHOP sets no size, so these 18 slots come from the default.
		assertEquals(18, gui.getContents().length);
		assertEquals("\u00a7bGem", gui.getContents()[0].getItemMeta().getDisplayName());
		assertEquals("[\u00a77x]", gui.getContents()[0].getItemMeta().getLore().toString());
		assertEquals("E", gui.getContents()[1].getItemMeta().getDisplayName());
	}

	@Test
	public void clickInTheShopIsCancelled() throws Exception {
		start(SHOP);
		run("xp Steve 4");
		Player steve = run("as Steve xpshop");
		assertTrue(cancelled(0));
		// The expected 6 is 4, minus gem's price of 3, plus the 5 levels from its command.
		assertEquals(6, steve.getLevel());
		// Other costs 100, so the level stays at 6 and the shop is expected to close.
		assertTrue(cancelled(1));
		assertEquals(6, steve.getLevel());
		assertNull(steve.getOpenInventory());
		// Writes into the live contents array, so slot 2 holds an item that has no shop entry.
		run("as Steve xpshop").getOpenInventory().getContents()[2] = new ItemStack(Material.DIAMOND);
		assertTrue(cancelled(2));
		// -999 is a click outside the window, where the event carries no current item.
		assertTrue(cancelled(-999));
		steve.openInventory(Bukkit.createInventory(steve, 9, "Chest"));
		assertFalse(cancelled(0));
	}

	@Test
	public void reloadNeedsThePermission() throws Exception {
		start(SHOP);
		write("size: 9\n" + SHOP.replace("&aShop", "New"));
		// Steve has no permissions, so the old title stays; the console has them all, so its
		// reload picks up New.
		run("as Steve xpreload");
		assertEquals("\u00a7aShop", run("as Steve xpshop").getOpenInventory().getTitle());
		run("xpreload");
		assertEquals("New", run("as Steve xpshop").getOpenInventory().getTitle());
	}
}
