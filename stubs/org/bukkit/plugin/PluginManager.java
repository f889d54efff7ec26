// Stand-in for the Bukkit server API: registers listeners' @EventHandler methods and calls them with each event of their type.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Handler> handlers = new ArrayList<Handler>();

	private record Handler(Listener listener, Method method){
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){
		for (Method method : listener.getClass().getMethods()){
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1){
				handlers.add(new Handler(listener, method));
			}
		}
	}

	public void callEvent(Object event){
		for (Handler handler : handlers){
			if (handler.method().getParameterTypes()[0].isInstance(event)){
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (ReflectiveOperationException e){
					// A failing handler stops the call and the error reaches the caller; Bukkit
					// logs it and goes on.
					throw new RuntimeException(e);
				}
			}
		}
	}
}
