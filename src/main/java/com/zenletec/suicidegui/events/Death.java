/*
 * Listens for player deaths and damage, using the static name lists filled by SuicideGUIMain. On
 * death it replaces the message only when the player's name is in a method list and the last
 * damage cause fits that method. On damage it finishes off players tagged for poison once their
 * health is low. The lists empty on SuicideGUIMain's timers, so a death after a tag expires keeps
 * the normal message.
 */
package com.zenletec.suicidegui.events;

import com.zenletec.suicidegui.SuicideGUIMain;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Death implements Listener {
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event){
		Player player = event.getEntity();
		
		// Every check runs, so if several matched, the last would set the message. Instant and Poison
		// need MAGIC, Wither the WITHER of its effect; names enter and leave Suicide together with one
		// choice list, so a player is in one at a time.
		if (SuicideGUIMain.Instant.contains(player.getName()) && player.getLastDamageCause().getCause() == DamageCause.MAGIC){
			event.setDeathMessage(ChatColor.GOLD + player.getName() + " Suicided by dieing instantly. (Boring!)");
		}
		// Both explosion causes are accepted for the TNT choice.
		if (SuicideGUIMain.TNT.contains(player.getName()) && (player.getLastDamageCause().getCause() == DamageCause.ENTITY_EXPLOSION || player.getLastDamageCause().getCause() == DamageCause.BLOCK_EXPLOSION)){
			event.setDeathMessage(ChatColor.GOLD + player.getName() + " Suicided by " + ChatColor.RED + "Blowing " + ChatColor.WHITE + "Everything " + ChatColor.RED + "Up" + ChatColor.GOLD + ".");
		}
		// FIRE and FIRE_TICK both count, covering flames and burning afterwards.
		if (SuicideGUIMain.Fire.contains(player.getName()) && (player.getLastDamageCause().getCause() == DamageCause.FIRE || player.getLastDamageCause().getCause() == DamageCause.FIRE_TICK)){
			event.setDeathMessage(ChatColor.GOLD + player.getName() + " Suicided by " + ChatColor.RED + ChatColor.BOLD  + "FIRE" + ChatColor.GOLD + "!");
		}
		if (SuicideGUIMain.Void.contains(player.getName()) && (player.getLastDamageCause().getCause() == DamageCause.VOID)){
			event.setDeathMessage(ChatColor.GOLD + player.getName() + " Suicided by " + ChatColor.LIGHT_PURPLE + "jumping into the endless void" + ChatColor.GOLD + ".");
		}
		if (SuicideGUIMain.Fall.contains(player.getName()) && player.getLastDamageCause().getCause() == DamageCause.FALL){
			event.setDeathMessage(ChatColor.GOLD + player.getName() + " Suicided by " + ChatColor.AQUA + "falling from the clouds" + ChatColor.GOLD + ".");
		}
		if (SuicideGUIMain.Poison.contains(player.getName()) && player.getLastDamageCause().getCause() == DamageCause.MAGIC){
			event.setDeathMessage(ChatColor.GOLD + player.getName() + " Suicided by " + ChatColor.GREEN + "poison (This one kills you!)" + ChatColor.GOLD + ".");
		}
		if (SuicideGUIMain.Wither.contains(player.getName()) && player.getLastDamageCause().getCause() == DamageCause.WITHER){
			event.setDeathMessage(ChatColor.GOLD + player.getName() + " Suicided by " + ChatColor.DARK_PURPLE + "a wither? (Jk, just the potion effect.)" + ChatColor.GOLD + ".");
		}
	}
	
	@EventHandler
	public void onPlayerDamage(EntityDamageEvent event){
		// The event fires for every entity, so anything that is not a player is ignored.
		if (event.getEntity() instanceof Player){
			Player player = (Player) event.getEntity();
			// Once the player is down to 2 health (one heart) or less, instant harm at amplifier 100
			// ends it.
			if (SuicideGUIMain.Poison.contains(player.getName())){
				// Any damage counts here, not only poison ticks, while the name is in Poison. With
				// health at 2.0 when a hit arrives, the harm effect kills with a MAGIC cause,
				// which matches the Poison check in onPlayerDeath.
				if (player.getHealth() <= 2){
					player.addPotionEffect(new PotionEffect(PotionEffectType.HARM, 20, 100));
				}
			}
		}
	
	}
	
}
