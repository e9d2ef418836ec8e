package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class, which knows the
 * commands that its plugin.yml declares.
 */
public abstract class JavaPlugin implements Plugin {

	private String name;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/**
	 * Called by the server with what plugin.yml declares, before onEnable.
	 */
	public final void init(String pluginName, List<PluginCommand> declared) {
		name = pluginName;
		for (PluginCommand command : declared) {
			commands.put(command.getName(), command);
		}
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * The command of that name that plugin.yml declares, or null.
	 */
	public PluginCommand getCommand(String commandName) {
		// Only the exact name matches here, unlike Bukkit, which also ignores case.
		return commands.get(commandName);
	}

	public void onEnable() {
	}
}
