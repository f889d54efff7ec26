// Stand-in for the Bukkit server API: a potion effect of a type, length in ticks and amplifier; it does nothing by itself.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier){
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public String toString(){
		return type + " for " + duration + " ticks at amplifier " + amplifier;
	}
}
