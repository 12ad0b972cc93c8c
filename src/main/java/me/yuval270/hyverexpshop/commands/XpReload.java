/*
 * Handles the reload command: senders without the xp.reload permission get a red refusal and
 * false, others have the config re-read from disk and get a confirmation.
 */
package me.yuval270.hyverexpshop.commands;

import me.yuval270.hyverexpshop.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class XpReload implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("xp.reload")) { //Checking if player has perms
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("prefix")) + ChatColor.RED + "No permission"); 
			return false;
		}
		Main.getPlugin().reloadConfig(); //Reloading config
		// The prefix is read after the reload, so an edited prefix shows immediately.
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("prefix") + "Plugin reloaded")); //Sending message
		return true;
	}

}
