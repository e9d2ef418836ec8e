package com.intellectualcrafters.plot.object;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;

/**
 * Stand-in for PlotSquared's PlotManager: sets a plot's border and keeps it.
 */
public class PlotManager {

	private final Map<PlotId, String> borders = new HashMap<>();

	/**
	 * Sets the "border" component of the plot to the blocks; the stand-in knows no other
	 * component.
	 */
	public boolean setComponent(PlotArea area, PlotId id, String component, PlotBlock[] blocks) {
		if (!"border".equals(component)) {
			return false;
		}
		StringBuilder border = new StringBuilder();
		for (PlotBlock block : blocks) {
			border.append(border.length() == 0 ? "" : ",").append(block);
		}
		// This only records the text, whereas PlotSquared places the blocks in the world.
		borders.put(id, border.toString());
		Bukkit.getServer().getConsoleSender().sendMessage("[PlotSquared] border of plot " + id + " set to " + border);
		return true;
	}

	/**
	 * The blocks of the plot's border as id:data, or null while none was set.
	 */
	public String getBorder(PlotId id) {
		return borders.get(id);
	}
}
