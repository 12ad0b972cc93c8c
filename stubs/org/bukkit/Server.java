// Stand-in for a Bukkit server (see README.md).
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final CommandSender console = new CommandSender("CONSOLE");
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final JavaPlugin plugin;

	public Server(File folder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			try {
				server.dispatchCommand(server.console, in.nextLine());
			} catch(Exception e) {
				e.printStackTrace(System.out);
			}
		}
		server.plugin.onDisable();
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0]);
		// Runs the executor directly and skips the permission test from plugin.yml that Bukkit
		// makes first.
		if(command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		if(words[0].equals("as")) return dispatchCommand(getPlayer(words[1]), commandLine.split(" ", 3)[2]);
		if(words[0].equals("xp")) {
			getPlayer(words[1]).giveExpLevels(Integer.parseInt(words[2]));
			System.out.println(words[1] + " is at level " + getPlayer(words[1]).getLevel());
		} else if(words[0].equals("click")) {
			int slot = Integer.parseInt(words[2]);
			InventoryClickEvent event = new InventoryClickEvent(getPlayer(words[1]), slot);
			pluginManager.callEvent(event);
			if(!event.isCancelled()) event.getInventory().getContents()[slot] = null;
			System.out.println(words[1] + (event.isCancelled() ? "'s click was cancelled" : " took the item"));
		} else {
			System.out.println("Unknown command: " + commandLine);
			return false;
		}
		return true;
	}

	/**
	 * Creates a player for any unseen name, where Bukkit returns null for one not online.
	 */
	public Player getPlayer(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
