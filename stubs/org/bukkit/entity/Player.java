// Stand-in for the Bukkit server API: a player, who prints what is done to it and keeps what the plug-in reads back. No effect, fire or fall hurts by itself.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	private final String name;
	private final PrintStream out;
	private Location location;
	private double health = 20;
	private EntityDamageEvent lastDamageCause;
	private Inventory openInventory;

	public Player(String name, Location location, PrintStream out){
		this.name = name;
		this.location = location;
		this.out = out;
	}

	public String getName(){
		return name;
	}

	public void sendMessage(String message){
		out.println(name + " gets message: " + message);
	}

	public Inventory getOpenInventory(){
		return openInventory;
	}

	public void openInventory(Inventory inventory){
		openInventory = inventory;
		out.println(name + " opens " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++){
			if (inventory.getItem(slot) != null){
				out.println(name + " sees slot " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	public void closeInventory(){
		openInventory = null;
		out.println(name + " closes the inventory");
	}

	public void addPotionEffect(PotionEffect effect){
		out.println(name + " gets effect " + effect);
	}

	public World getWorld(){
		return location.getWorld();
	}

	public Location getLocation(){
		return location;
	}

	public void teleport(Location location){
		this.location = location;
		out.println(name + " teleported to " + location);
	}

	public void setFireTicks(int ticks){
		out.println(name + " set on fire for " + ticks + " ticks");
	}

	public double getHealth(){
		return health;
	}

	/**
	 * Any value is stored, negatives included, so the server's check at 0 or below can see them;
	 * Bukkit throws for values below 0 or above the maximum.
	 */
	public void setHealth(double health){
		this.health = health;
		out.println(name + " has health " + health);
	}

	public EntityDamageEvent getLastDamageCause(){
		return lastDamageCause;
	}

	public void setLastDamageCause(EntityDamageEvent event){
		lastDamageCause = event;
	}
}
