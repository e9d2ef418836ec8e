package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Stand-in for Bukkit's PluginManager: knows the installed plug-ins and hands each event to the
 * listeners' handlers for its type, in order of registration.
 */
public class PluginManager {

	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Consumer<Object>> handlers = new ArrayList<>();

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	/**
	 * The installed plug-in of that name, or null.
	 */
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				Class<?> type = method.getParameterTypes()[0];
				handlers.add(event -> {
					if (type.isInstance(event)) {
						invoke(method, listener, event);
					}
				});
			}
		}
	}

	public void callEvent(Object event) {
		for (Consumer<Object> handler : handlers) {
			handler.accept(event);
		}
	}

	private static void invoke(Method method, Listener listener, Object event) {
		try {
			method.invoke(listener, event);
		} catch (IllegalAccessException | InvocationTargetException e) {
			// A handler failure is thrown, whereas Bukkit logs it and goes on to the next handler.
			throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(), e);
		}
	}
}
