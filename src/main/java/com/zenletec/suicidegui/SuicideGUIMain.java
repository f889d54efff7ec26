/*
 * Runs a plugin where players pick a way for their own character to die from a chest menu. On
 * enable it binds the /suicidegui command to SuicideGUI and registers Death and this class as
 * listeners. A click in the menu selects a method by the clicked item's material, applies it to
 * the player, and adds the player's name to Suicide and to that method's list. A delayed task on
 * the main thread removes both names later. Death reads the same static lists to choose the death
 * message, so a name must stay listed until the death happens.
 */
package com.zenletec.suicidegui;

import com.zenletec.suicidegui.commands.SuicideGUI;
import com.zenletec.suicidegui.events.Death;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SuicideGUIMain extends JavaPlugin implements Listener {

	/**
	 * Names in Suicide lock the player out of another pick until that pick's timer removes them.
	 * Each method list below keys on the same name and is read by Death.
	 */
	public static ArrayList<String> Suicide = new ArrayList<String>();
	public static ArrayList<String> Instant = new ArrayList<String>();
	public static ArrayList<String> TNT = new ArrayList<String>();
	public static ArrayList<String> Void = new ArrayList<String>();
	public static ArrayList<String> Fire = new ArrayList<String>();
	public static ArrayList<String> Fall = new ArrayList<String>();
	public static ArrayList<String> Poison = new ArrayList<String>();
	public static ArrayList<String> Wither = new ArrayList<String>();
	
	public void onEnable(){
		getCommand("suicidegui").setExecutor(new SuicideGUI());
		registerEvents();
	}
	
	public void registerEvents(){
		PluginManager pm = getServer().getPluginManager();
		
		pm.registerEvents(new Death(), this);
		// Registering this instance is what makes onInventoryClick receive events.
		pm.registerEvents(this, this);
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
	if (!(event.getWhoClicked() instanceof Player))
		return;
	
	final Inventory inventory = event.getInventory();
	// The menu's title begins with a colour code, so an equality test against "Suicide GUI:" would
	// fail; contains matches it despite the prefix.
	if (!inventory.getTitle().contains("Suicide GUI:"))
		return;
	
	final Player player = (Player)event.getWhoClicked();
	
	ItemStack item = event.getCurrentItem();
	// clicks outside the inventory have no item
	if (item == null)
		return;
	
	// Each block below follows the same steps: refuse a locked player, cancel the click and close
	// the menu, tag the name, apply the method, then schedule the untagging. The materials differ,
	// so at most one block runs per click.
	if (item.getType() == Material.DIAMOND_SWORD){
		if (Suicide.contains(player.getName())){
			player.sendMessage(ChatColor.RED + "You already chose a way to suicide!");
			// Cancelling keeps the clicked icon in the menu instead of on the cursor, even when
			// the pick is refused.
			event.setCancelled(true);
			player.closeInventory();
			return;
		}
		event.setCancelled(true);
		player.closeInventory();
		
		// Instant damage at amplifier 100 kills at once; Death expects a MAGIC cause for this
		// list.
		player.addPotionEffect(new PotionEffect(PotionEffectType.HARM, 20, 100));
		player.sendMessage("Boring, should have chose a more interesting one!");
		Instant.add(player.getName());
		Suicide.add(player.getName());
		
		// The delay is in server ticks, 20 per second, so 40L clears the tags after 2 seconds. The
		// player variable is final so this anonymous Runnable can capture it.
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			public void run(){
				Suicide.remove(player.getName());
				Instant.remove(player.getName());
			}
		} , 40L);
		
		
	}
	
	if (item.getType() == Material.TNT){
		if (Suicide.contains(player.getName())){
			player.sendMessage(ChatColor.RED + "You already chose a way to suicide!");
			event.setCancelled(true);
			player.closeInventory();
			return;
		}
		event.setCancelled(true);
		player.closeInventory();
		
		player.sendMessage(ChatColor.RED + "BLOW " + ChatColor.WHITE + " UP " + ChatColor.RED + "EVERYTHING");
		TNT.add(player.getName());
		Suicide.add(player.getName());
		
		// Power 20 centred on the player; Death accepts either explosion cause. The tags last 60
		// ticks, or 3 seconds.
		player.getWorld().createExplosion(player.getLocation(), 20f);
		
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			public void run(){
				Suicide.remove(player.getName());
				TNT.remove(player.getName());
			}
		} , 60L);
		
		
	}
	if (item.getType() == Material.ENDER_STONE){
		if (Suicide.contains(player.getName())){
			player.sendMessage(ChatColor.RED + "You already chose a way to suicide!");
			event.setCancelled(true);
			player.closeInventory();
			return;
		}
		event.setCancelled(true);
		player.closeInventory();
		
		player.sendMessage(ChatColor.LIGHT_PURPLE + "Never ending void...");
		Void.add(player.getName());
		Suicide.add(player.getName());
		
		// Moving 600 blocks down, for example from y 64 to y -536, puts the player below the
		// world, where void damage applies. The tags last 200 ticks (10 seconds) to cover the
		// fall.
		player.teleport(new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY() - 600, player.getLocation().getZ()));
		
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			public void run(){
				Suicide.remove(player.getName());
				Void.remove(player.getName());
			}
		} , 200L);
		
		
	}
	if (item.getType() == Material.FLINT_AND_STEEL){
		if (Suicide.contains(player.getName())){
			player.sendMessage(ChatColor.RED + "You already chose a way to suicide!");
			event.setCancelled(true);
			player.closeInventory();
			return;
		}
		event.setCancelled(true);
		player.closeInventory();
		
		player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "BURN!");
		Fire.add(player.getName());
		Suicide.add(player.getName());
		
		// The burn time is far longer than the 720-tick (36-second) tag window, so a death that
		// comes later still burns but loses the custom message.
		player.setFireTicks(999999999);
		
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			public void run(){
				Suicide.remove(player.getName());
				Fire.remove(player.getName());
			}
		} , 720L);
		
		
	}
	if (item.getType() == Material.FEATHER){
		if (Suicide.contains(player.getName())){
			player.sendMessage(ChatColor.RED + "You already chose a way to suicide!");
			event.setCancelled(true);
			player.closeInventory();
			return;
		}
		event.setCancelled(true);
		player.closeInventory();
		
		player.sendMessage(ChatColor.AQUA + "I believe I can fly!");
		Fall.add(player.getName());
		Suicide.add(player.getName());
		
		// 350 blocks up, for example y 64 to y 414, gives a fall long enough to be fatal. Tags
		// last 300 ticks (15 seconds).
		player.teleport(new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY() + 350, player.getLocation().getZ()));
		
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			public void run(){
				Suicide.remove(player.getName());
				Fall.remove(player.getName());
			}
		} , 300L);
		
		
	}
	if (item.getType() == Material.POTION){
		if (Suicide.contains(player.getName())){
			player.sendMessage(ChatColor.RED + "You already chose a way to suicide!");
			event.setCancelled(true);
			player.closeInventory();
			return;
		}
		event.setCancelled(true);
		player.closeInventory();
		
		player.sendMessage(ChatColor.GREEN + "Poison that actually kills in minecraft...");
		Poison.add(player.getName());
		Suicide.add(player.getName());
		
		// The tag lasts 600 ticks, as long as the effect. While it lasts, Death.onPlayerDamage
		// adds instant damage once health is low.
		player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 600, 2));
		
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			public void run(){
				Suicide.remove(player.getName());
				if (Poison.contains(player.getName())){
					Poison.remove(player.getName());
				}
			}
		} , 600L);
		
		
	}
	if (item.getType() == Material.SKULL_ITEM){
		if (Suicide.contains(player.getName())){
			player.sendMessage(ChatColor.RED + "You already chose a way to suicide!");
			event.setCancelled(true);
			player.closeInventory();
			return;
		}
		event.setCancelled(true);
		player.closeInventory();
		
		player.sendMessage(ChatColor.DARK_PURPLE + "Wither away...");
		Wither.add(player.getName());
		Suicide.add(player.getName());
		
		// Level III wither for 400 ticks, with tags cleared after the same 400 ticks.
		player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 400, 2));
		
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			public void run(){
				Suicide.remove(player.getName());
				Wither.remove(player.getName());
			}
		} , 400L);
		
		
	}
	// Close only cancels and shuts the menu, so it also works for a player who is locked out.
	if (item.getType() == Material.BARRIER){
		player.sendMessage(ChatColor.AQUA + "Closing the Suicide GUI...");
		player.closeInventory();
		event.setCancelled(true);
	}
			
	
	}
}
