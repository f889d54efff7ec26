// Stand-in for the Bukkit server API: whoever sends a command: the console or a player.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
