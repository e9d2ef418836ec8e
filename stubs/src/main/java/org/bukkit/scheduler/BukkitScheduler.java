package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's BukkitScheduler: runs a task handed to it at once, on the caller's thread.
 */
public class BukkitScheduler {

	private int lastTaskId;

	/**
	 * Runs the task and returns its id.
	 */
	public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task) {
		// Runs at once on this thread, unlike Bukkit, which runs it later on another thread.
		task.run();
		return ++lastTaskId;
	}
}
