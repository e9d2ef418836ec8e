package org.bukkit;

/**
 * Stand-in for Bukkit's World: the one world of the stand-in server, which is the plot world.
 */
public class World {
}
