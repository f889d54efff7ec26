/*
 * Handles /suicidegui by building a new 27-slot chest menu for the player who runs it. The menu
 * holds seven named choice icons and a close icon. The title must contain "Suicide GUI:" and the
 * materials must match the ones SuicideGUIMain tests, or clicks are ignored.
 */
package com.zenletec.suicidegui.commands;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SuicideGUI implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Only the label "suicidegui", in any case, opens the menu. Any other label skips to
		// return true.
		if (label.equalsIgnoreCase("suicidegui")){
			if (!(sender instanceof Player)){
				sender.sendMessage("You must be a player to use this command.");
				// Returning false makes Bukkit show the command's usage text to the console or
				// other sender.
				return false;
			}
			Player player = (Player) sender;
			
			// 27 slots is three rows, numbered 0 to 26.
			Inventory inv = Bukkit.createInventory(null, 27, ChatColor.DARK_PURPLE + "Suicide GUI:");
			
			ItemStack Instant = setName(new ItemStack(Material.DIAMOND_SWORD), ChatColor.WHITE + "Instant", null);
			
			ItemStack TNT = setName(new ItemStack(Material.TNT), ChatColor.RED + "T" + ChatColor.WHITE + "N" + ChatColor.RED +  "T", null);
			
			ItemStack Void = setName(new ItemStack(Material.ENDER_STONE), ChatColor.LIGHT_PURPLE + "Void", null);
			
			ItemStack Fire = setName(new ItemStack(Material.FLINT_AND_STEEL), ChatColor.RED + "Fire", null);
			
			ItemStack Fall = setName(new ItemStack(Material.FEATHER), ChatColor.AQUA + "Fall", null);
			
			ItemStack Poison = setName(new ItemStack(Material.POTION, 1, (short) 8260), ChatColor.GREEN + "Poison", null);
			
			ItemStack Wither = setName(new ItemStack(Material.SKULL_ITEM, 1, (short) 1), ChatColor.DARK_PURPLE + "Wither (Potion Effect)", null);
			
			ItemStack close = setName(new ItemStack(Material.BARRIER), ChatColor.DARK_RED + "Close", null);
			
			// The choices fill slots 0 to 6 of the top row. Close goes in 26, the last slot of the
			// bottom row.
			inv.setItem(0, Instant);
			inv.setItem(1, TNT);
			inv.setItem(2, Void);
			inv.setItem(3, Fire);
			inv.setItem(4, Fall);
			inv.setItem(5, Poison);
			inv.setItem(6, Wither);
			inv.setItem(26, close);
			
			player.openInventory(inv);
			
		}
		return true;
	}

	/**
	 * Changes the meta of the given stack and returns that same stack. A null name or lore leaves
	 * that field untouched, so passing null lore keeps any lore already there.
	 */
	private ItemStack setName(ItemStack item, String name, List<String> lore){
		ItemMeta im = item.getItemMeta();
		if (name != null){
			im.setDisplayName(name);
		}
		if (lore != null){
			im.setLore(lore);
		}
		item.setItemMeta(im);
		return (item);
	}
	
}
