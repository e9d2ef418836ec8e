package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for Bukkit's ItemStack: an amount of a material with a data value and a meta.
 */
public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	/**
	 * The data value, which picks a variant of the material.
	 */
	public short getDurability() {
		return durability;
	}

	/**
	 * A copy of the meta: changes reach the item only through setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta.clone();
		return true;
	}

	/**
	 * Equal in type, data value, amount and meta, as the game compares items.
	 */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) {
			return false;
		}
		ItemStack item = (ItemStack) other;
		return type == item.type && durability == item.durability && amount == item.amount && meta.equals(item.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, durability, amount, meta);
	}
}
