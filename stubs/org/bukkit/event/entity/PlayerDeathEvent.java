// Stand-in for the Bukkit server API: a player's death, with the message that the server will show.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {
	private final Player entity;
	private String deathMessage;

	public PlayerDeathEvent(Player entity, String deathMessage){
		this.entity = entity;
		this.deathMessage = deathMessage;
	}

	public Player getEntity(){
		return entity;
	}

	public String getDeathMessage(){
		return deathMessage;
	}

	public void setDeathMessage(String deathMessage){
		this.deathMessage = deathMessage;
	}
}
