package org.bukkit.inventory.meta;

import java.util.Objects;

/**
 * Stand-in for Bukkit's ItemMeta: the display name of an item.
 */
public class ItemMeta implements Cloneable {

	private String displayName;

	/**
	 * The display name, or null when the item has none.
	 */
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(displayName);
	}
}
