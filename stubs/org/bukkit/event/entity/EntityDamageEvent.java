// Stand-in for the Bukkit server API: damage done to a player, with its cause.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageEvent {
	private final Player entity;
	private final DamageCause cause;

	public EntityDamageEvent(Player entity, DamageCause cause){
		this.entity = entity;
		this.cause = cause;
	}

	public Player getEntity(){
		return entity;
	}

	public DamageCause getCause(){
		return cause;
	}

	public enum DamageCause {
		BLOCK_EXPLOSION, ENTITY_EXPLOSION, FALL, FIRE, FIRE_TICK, MAGIC, POISON, VOID, WITHER
	}
}
