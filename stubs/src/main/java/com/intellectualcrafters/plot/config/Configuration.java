package com.intellectualcrafters.plot.config;

import com.intellectualcrafters.plot.object.PlotBlock;

import org.bukkit.Material;

/**
 * Stand-in for PlotSquared's Configuration: the parser of block lists.
 */
public class Configuration {

	public static final BlockList BLOCKLIST = new BlockList();

	/**
	 * Reads a comma list of blocks, each a numeric id or a material name such as WOOD_STEP, with
	 * an optional ":data" value.
	 */
	public static class BlockList {

		public PlotBlock[] parseString(String string) {
			String[] entries = string.split(",");
			PlotBlock[] blocks = new PlotBlock[entries.length];
			for (int i = 0; i < entries.length; i++) {
				String[] parts = entries[i].trim().split(":");
				int id = parts[0].matches("\\d+") ? Integer.parseInt(parts[0]) : Material.valueOf(parts[0].toUpperCase()).getId();
				int data = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
				blocks[i] = new PlotBlock((short) id, (byte) data);
			}
			return blocks;
		}
	}
}
