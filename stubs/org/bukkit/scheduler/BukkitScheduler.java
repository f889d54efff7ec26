// Stand-in for the Bukkit server API: runs each delayed task when its tick comes.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private long currentTick;
	private final List<Task> tasks = new ArrayList<Task>();

	private record Task(long due, Runnable runnable){
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){
		tasks.add(new Task(currentTick + delay, task));
	}

	public void tick(int ticks){
		for (int i = 0; i < ticks; i++){
			currentTick++;
			for (Task task : new ArrayList<Task>(tasks)){
				if (task.due() <= currentTick){
					tasks.remove(task);
					task.runnable().run();
				}
			}
		}
	}
}
