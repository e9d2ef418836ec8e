package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandExecutor: handles a command; false asks for the usage text.
 */
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
