package com.intellectualcrafters.plot.api;

import com.intellectualcrafters.plot.PS;
import com.intellectualcrafters.plot.object.Plot;
import com.intellectualcrafters.plot.object.PlotManager;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Stand-in for PlotSquared's PlotAPI: finds plots in the plot world.
 */
public class PlotAPI {

	/**
	 * The plot at the location, or null on a road.
	 */
	public Plot getPlot(Location location) {
		return PS.get().getArea().getPlot(location);
	}

	public boolean isInPlot(Player player) {
		return getPlot(player.getLocation()) != null;
	}

	public PlotManager getPlotManager(World world) {
		// The world is ignored, unlike in PlotSquared, which returns that world's manager.
		return PS.get().getArea().getPlotManager();
	}
}
