package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's Player: a person on the server, with the permission nodes granted to
 * them.
 */
public interface Player extends HumanEntity, CommandSender {

	/**
	 * True for a node granted to this player, taken literally: no wildcard is expanded.
	 */
	boolean hasPermission(String node);
}
