// Stand-in for the Bukkit server API: the static entry to the running server.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {
	private static Server server;

	public static Server getServer(){
		return server;
	}

	public static void setServer(Server server){
		Bukkit.server = server;
	}

	public static Inventory createInventory(Object owner, int size, String title){
		return new Inventory(size, title);
	}
}
