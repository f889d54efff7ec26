// Stand-in for the Bukkit server API: the base of a plug-in's main class, which the server creates and enables.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	public void onEnable(){
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public Command getCommand(String name){
		return getServer().getPluginCommand(name);
	}
}
