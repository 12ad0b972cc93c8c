package me.yuval270.hyverexpshop;

import java.util.ArrayList;

import me.yuval270.hyverexpshop.commands.XpReload;
import me.yuval270.hyverexpshop.commands.XpShop;
import me.yuval270.hyverexpshop.events.InvClickEvent;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static Main plugin;

	@Override
	public void onEnable() {
		// Set first because the command executors and the click listener reach the plugin through
		// getPlugin().
		plugin = this;
		loadConfig();
		loadCommands();
		loadEvents();

		getLogger().info("Plugin has been enabled!");
	}

	@Override
	public void onDisable() {
		getLogger().info("Plugin has been disabled!");

	}

	/**
	 * Writes the example shop entry if the config is new, then applies defaults and saves
	 */
	public void loadConfig() {
		// A missing prefix marks a fresh config. The prefix default is saved below, so this
		// example entry is written only once.
		if(getConfig().getString("prefix") == null) {
			ArrayList<String> list = new ArrayList<String>();
	        list.add("&a&l* &fYou can open this &avote key &fby typing");
	        list.add("&a&l* &a/crate &for by going to &a/warp crates!");
	        list.add("");
	        list.add("&aPrice &7\u00bb &f10 Levels");
	        getConfig().set("contents.vote", "item");
			getConfig().set("contents.vote.item", "GOLD_INGOT");
			getConfig().set("contents.vote.name", "&r&fx1 &a&lVote Key");
			getConfig().set("contents.vote.lore", new ArrayList<String>(list));
			list.clear();
			list.add("crate give virtual vote 1 %player%");
			getConfig().set("contents.vote.commands", new ArrayList<String>(list));
			getConfig().set("contents.vote.price", 10);
		}
		getConfig().addDefault("prefix", "&2&lHyvere &7\u00bb"); //Default. Will only set if prefix in config.yml is missing
		getConfig().addDefault("size", 18); //Default. Will only set if size in config.yml is missing
		getConfig().addDefault("title", "&2&lHyvere &7\u00bb &aXP Shop"); //Default. Will only set if title in config.yml is missing
		// Without this, the defaults are only read in memory and never written to config.yml by
		// saveConfig.
		getConfig().options().copyDefaults(true);
		saveConfig(); //Saving config
		
	}

	/**
	 * Registers command executors
	 */
	public void loadCommands() {
		getCommand("xpshop").setExecutor(new XpShop()); //Top level shop command

		getCommand("xpreload").setExecutor(new XpReload()); //xp reload command reloads config
	}

	/**
	 * Handles all events
	 */
	public void loadEvents() {
		getServer().getPluginManager().registerEvents(new InvClickEvent(), this); //This event handles inventory clicking and buying
	}

	/**
	 * Returns null until onEnable has run.
	 */
	public static Main getPlugin() { //Grab plugin class
		return plugin; 
	}

}
