// Stand-in for the Bukkit server API: a plain server, not the game. It loads the plug-in through its
// plugin.yml, then reads typed lines (README.md) and fires the events that a server would fire.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world;
	private final CommandSender console;
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, Player> players = new HashMap<String, Player>();

	public Server(PrintStream out){
		this.out = out;
		world = new World("world", out);
		console = message -> out.println("console gets message: " + message);
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()){
			server.handle(line);
		}
	}

	/** Reads plugin.yml, declares its commands, creates the class named by main and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for (Map.Entry<String, Map<String, String>> command : declared.entrySet()){
			commands.put(command.getKey(), new Command(command.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		out.println("enabled " + description.get("name") + " " + description.get("version"));
		return plugin;
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public BukkitScheduler getScheduler(){
		return scheduler;
	}

	public Command getPluginCommand(String name){
		return commands.get(name);
	}

	/** A player joins on first use, in the world at 0, 64, 0. */
	public Player getPlayer(String name){
		return players.computeIfAbsent(name, key -> new Player(key, new Location(world, 0, 64, 0), out));
	}

	/** NAME /COMMAND ARGS…, NAME click SLOT, NAME damage CAUSE AMOUNT or tick N. */
	public void handle(String line){
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("tick")){
				scheduler.tick(Integer.parseInt(words[1]));
			} else if (words[1].startsWith("/")){
				dispatch(words[0].equals("console") ? console : getPlayer(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else if (words[1].equals("click")){
				click(getPlayer(words[0]), Integer.parseInt(words[2]));
			} else if (words[1].equals("damage")){
				damage(getPlayer(words[0]), DamageCause.valueOf(words[2]), Double.parseDouble(words[3]));
			} else {
				throw new IllegalArgumentException(line);
			}
		} catch (IndexOutOfBoundsException | IllegalArgumentException e){
			out.println("can't read: " + line);
		}
	}

	/** Runs a declared command's executor, and sends its usage when that returns false. */
	private void dispatch(CommandSender sender, String label, String[] args){
		Command command = commands.get(label);
		if (command == null){
			sender.sendMessage("Unknown command.");
		} else if (!command.getExecutor().onCommand(sender, command, label, args)){
			sender.sendMessage(command.getUsage().replace("<command>", label));
		}
	}

	/** A click on a slot of the player's open inventory; an empty slot gives no item. */
	public InventoryClickEvent click(Player player, int slot){
		Inventory inventory = player.getOpenInventory();
		if (inventory == null){
			out.println(player.getName() + " has no inventory open");
			return null;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, inventory.getItem(slot));
		pluginManager.callEvent(event);
		return event;
	}

	/** Fires the damage event, lowers the health and keeps the cause; at 0 or below, the death. */
	private void damage(Player player, DamageCause cause, double amount){
		EntityDamageEvent event = new EntityDamageEvent(player, cause);
		pluginManager.callEvent(event);
		player.setLastDamageCause(event);
		player.setHealth(player.getHealth() - amount);
		if (player.getHealth() <= 0){
			PlayerDeathEvent death = new PlayerDeathEvent(player, player.getName() + " died");
			pluginManager.callEvent(death);
			out.println("death message: " + death.getDeathMessage());
		}
	}
}
