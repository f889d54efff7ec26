// Stand-in for the Bukkit server API: the potion effects that the plug-in uses.
package org.bukkit.potion;

public enum PotionEffectType {
	HARM, POISON, WITHER
}
