package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's Plugin: a plug-in installed on the server, known by its name.
 */
public interface Plugin {

	String getName();
}
