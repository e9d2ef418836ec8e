package com.intellectualcrafters.plot;

import com.intellectualcrafters.plot.object.PlotArea;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the PlotSquared plug-in itself: installed on the stand-in server under the name
 * PlotSquared, it holds the one plot world.
 */
public class PS implements Plugin {

	private static PS instance;

	private final PlotArea area = new PlotArea();

	public PS() {
		instance = this;
	}

	/**
	 * The PlotSquared that was installed last.
	 */
	public static PS get() {
		return instance;
	}

	public PlotArea getArea() {
		return area;
	}

	@Override
	public String getName() {
		return "PlotSquared";
	}
}
