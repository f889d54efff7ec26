// Stand-in for the Bukkit server API: the materials that the plug-in uses.
package org.bukkit;

public enum Material {
	BARRIER, DIAMOND_SWORD, ENDER_STONE, FEATHER, FLINT_AND_STEEL, POTION, SKULL_ITEM, TNT
}
