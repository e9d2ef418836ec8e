package com.intellectualcrafters.plot.object;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;

/**
 * Stand-in for PlotSquared's PlotArea: the plot world, a grid of square plots divided by roads.
 * Plot x;y covers the blocks from x * (PLOT_SIZE + ROAD_WIDTH) on, PLOT_SIZE wide, and likewise
 * along z for y; the ROAD_WIDTH blocks after it are road.
 */
public class PlotArea {

	/**
	 * These sizes are fixed here; in PlotSquared each plot world's settings give them.
	 */
	public static final int PLOT_SIZE = 32;
	public static final int ROAD_WIDTH = 7;

	private final Map<PlotId, Plot> plots = new HashMap<>();
	private final PlotManager manager = new PlotManager();

	/**
	 * The plot of that id, claimed or not.
	 */
	public Plot getPlot(PlotId id) {
		Plot plot = plots.get(id);
		if (plot == null) {
			plot = new Plot(this, id);
			plots.put(id, plot);
		}
		return plot;
	}

	/**
	 * The plot at the location, or null on a road.
	 */
	public Plot getPlot(Location location) {
		int cell = PLOT_SIZE + ROAD_WIDTH;
		int x = (int) Math.floor(location.getX());
		int z = (int) Math.floor(location.getZ());
		if (Math.floorMod(x, cell) >= PLOT_SIZE || Math.floorMod(z, cell) >= PLOT_SIZE) {
			return null;
		}
		return getPlot(new PlotId(Math.floorDiv(x, cell), Math.floorDiv(z, cell)));
	}

	public PlotManager getPlotManager() {
		return manager;
	}
}
