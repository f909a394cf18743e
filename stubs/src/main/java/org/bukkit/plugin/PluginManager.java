// Stand-in for Bukkit's PluginManager: hands each event to the registered listeners' @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(final Listener listener, final JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(final Object event) {
		for (final Listener listener : listeners) {
			for (final Method method : listener.getClass().getMethods()) {
				// Annotated methods run in getMethods order; Bukkit orders handlers by
				// EventPriority instead.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (final ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
