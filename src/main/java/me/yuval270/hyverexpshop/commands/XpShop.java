package me.yuval270.hyverexpshop.commands;

import java.util.ArrayList;
import java.util.List;

import me.yuval270.hyverexpshop.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class XpShop implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) { //Making sure that player is not console
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("prefix")) + ChatColor.RED + "Command is not supported thorugh the console!");
			return false;
		}
		List<ItemStack> guiItems = new ArrayList <ItemStack>(); //Creating list for gui items
		Player player = (Player)sender; //Casting sender to player
		// Size must be a multiple of 9. The default of 18 gives two rows. The same translated
		// title is how InvClickEvent recognises this GUI.
		Inventory gui = Bukkit.createInventory(player, Main.getPlugin().getConfig().getInt("size"), ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("title"))); //Making variable for gui
		ConfigurationSection contents = Main.getPlugin().getConfig().getConfigurationSection("contents"); //Creating variable for contents
		// Requires a contents section. Each entry takes the next slot from 0 in key order, so
		// entries beyond size do not fit.
		for(String key : contents.getKeys(false)) { //Going through every item
			// The item must be an exact Material name such as GOLD_INGOT. getMaterial returns null
			// for anything else.
			ItemStack item = new ItemStack(Material.getMaterial(Main.getPlugin().getConfig().getString("contents." + key + ".item"))); //Creating new itemstack
			ItemMeta meta = item.getItemMeta(); //Creating meta to setup the name and lore
			// The click handler matches this translated name ignoring case, so names must differ
			// between entries that share a material.
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("contents." + key + ".name"))); //setting name
			// A missing lore gives an empty list, so lore is optional.
			List<String> lore = Main.getPlugin().getConfig().getStringList("contents." + key + ".lore"); //Grabbing lore from config
			List<String> coloredLore = new ArrayList<String>(); //Creating list for all colored lore
			for(int i = 0; i < lore.size(); i++) { 
				coloredLore.add(ChatColor.translateAlternateColorCodes('&', lore.get(i))); //Applying colors
			}
			meta.setLore(coloredLore); //Setting lore of item
			item.setItemMeta(meta); //Applying change to item
			guiItems.add(item); //Adding item to list
		}
		gui.setContents(guiItems.toArray(new ItemStack[0])); 
		player.openInventory(gui); //Opening GUI for player
		return true;
	}

}
