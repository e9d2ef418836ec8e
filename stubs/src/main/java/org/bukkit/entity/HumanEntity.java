package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for Bukkit's HumanEntity: a person in the world, who can have an inventory open.
 */
public interface HumanEntity {

	String getName();

	UUID getUniqueId();

	Location getLocation();

	World getWorld();

	void openInventory(Inventory inventory);

	void closeInventory();
}
