package de.welvevo.randsystem.main;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds one menu icon: a single item of a material and data value with a display name.
 */
public class ItemBuilder {

	private ItemStack item;
	private ItemMeta meta;

	public ItemBuilder(Material material) {
		// Data value 0 gives the material's plain variant.
		this(material, (short) 0);
	}

	public ItemBuilder(Material material, short data) {
		item = new ItemStack(material, 1, data);
		// getItemMeta hands out a copy, so the name set on it reaches the item only when build
		// sets the meta back.
		meta = item.getItemMeta();
	}

	public ItemBuilder setDisplayName(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
