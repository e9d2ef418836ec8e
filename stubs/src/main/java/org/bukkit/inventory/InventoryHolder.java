package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's InventoryHolder: what an inventory belongs to; the plug-in's menus
 * belong to nothing.
 */
public interface InventoryHolder {
}
