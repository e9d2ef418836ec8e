package org.bukkit;

/**
 * Stand-in for Bukkit's Material: the materials that the plug-in uses, each with its legacy
 * numeric id.
 */
public enum Material {
	AIR(0),
	STEP(44),
	MOB_SPAWNER(52),
	RAILS(66),
	SNOW(78),
	IRON_FENCE(101),
	WOOD_STEP(126),
	ANVIL(145),
	STAINED_GLASS_PANE(160),
	BARRIER(166),
	SEA_LANTERN(169),
	CARPET(171),
	STONE_SLAB2(182);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
