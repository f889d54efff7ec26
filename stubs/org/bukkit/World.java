// Stand-in for the Bukkit server API: a world that prints the explosions asked of it; nothing is blown up.
package org.bukkit;

import java.io.PrintStream;

public class World {
	private final String name;
	private final PrintStream out;

	public World(String name, PrintStream out){
		this.name = name;
		this.out = out;
	}

	public String getName(){
		return name;
	}

	public void createExplosion(Location location, float power){
		out.println("explosion at " + location + " with power " + power);
	}
}
