package me.yuval270.hyverexpshop.events;

import java.util.List;

import me.yuval270.hyverexpshop.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickEvent implements Listener {
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		// The shop is recognised by title alone, ignoring case, so any inventory with the same
		// title is handled here.
		if(event.getInventory().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("title")))) { //Checking if gui title is correct
			Player player = (Player)event.getWhoClicked();
			ConfigurationSection contents = Main.getPlugin().getConfig().getConfigurationSection("contents"); //Making variable for contents
			for(String key : contents.getKeys(false)) { //Going through each item
				Material material = Material.getMaterial(Main.getPlugin().getConfig().getString("contents." + key + ".item")); //Finding item
				if(event.getCurrentItem() != null && event.getCurrentItem().getType() == material) { //Making sure item was clicked
					if(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("contents." + key + ".name")).equalsIgnoreCase(event.getCurrentItem().getItemMeta().getDisplayName())) { //Validating item 
						// Price is counted in levels, not XP points. For example, a price of 10 at
						// level 25 leaves the player at level 15.
						if(player.getLevel() >= Main.getPlugin().getConfig().getInt("contents." + key + ".price")) { //Checking if player have enough xp
							List<String> commands = Main.getPlugin().getConfig().getStringList("contents." + key + ".commands"); //Collecting commands from config.yml
							event.setCancelled(true); //Cancelling event
							player.sendMessage("debug 2");
							player.giveExpLevels(-Main.getPlugin().getConfig().getInt("contents." + key + ".price"));
							for(int i = 0; i < commands.size(); i++) { //Going through commands & dispatching it
								// Commands run as the console, with %player% replaced by the
								// buyer's name.
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.get(i).replace("%player%", player.getName()));
							}
							// Stops after the first matching entry, so one click buys once.
							return;
						} else { //Notifying player if they don't have enough XP
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("prefix")) + " You do not have enough XP to purchase it");
							event.setCancelled(true); //Cancelling event
							player.closeInventory(); //Closing inventory from player
							return;
						}
					} else { //If by chance items have same material & different name this will show up
						player.sendMessage(ChatColor.GOLD + "You have see this message please report this at https://support.example/members/plugin-author/");
					}
				}				
			}
			// Every other click in the shop, including empty slots, is cancelled so items cannot
			// be taken out.
			event.setCancelled(true); //Cancelling event
		}
	}
}
