package org.bukkit.command;

/**
 * Stand-in for Bukkit's ConsoleCommandSender: the server's console as a command sender.
 */
public interface ConsoleCommandSender extends CommandSender {
}
