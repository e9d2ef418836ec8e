package com.intellectualcrafters.plot.object;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;

/**
 * Stand-in for PlotSquared's Plot: one plot of the grid, its owner and the plots merged with it.
 */
public class Plot {

	private final PlotArea area;
	private final PlotId id;
	private UUID owner;
	private Set<Plot> connected = new LinkedHashSet<>();

	Plot(PlotArea area, PlotId id) {
		this.area = area;
		this.id = id;
		connected.add(this);
	}

	public PlotId getId() {
		return id;
	}

	public PlotArea getArea() {
		return area;
	}

	public void setOwner(UUID uuid) {
		owner = uuid;
	}

	public boolean isOwner(UUID uuid) {
		return owner != null && owner.equals(uuid);
	}

	/**
	 * Merges the other plot, and every plot merged with it, into this one, which gives them its
	 * owner.
	 */
	public void merge(Plot other) {
		connected.addAll(other.connected);
		for (Plot plot : connected) {
			plot.connected = connected;
			plot.owner = owner;
		}
	}

	/**
	 * This plot and every plot merged with it.
	 */
	public Set<Plot> getConnectedPlots() {
		return new LinkedHashSet<>(connected);
	}

	public void setSign() {
		// This only prints to the console, whereas PlotSquared writes the sign in the world.
		Bukkit.getServer().getConsoleSender().sendMessage("[PlotSquared] sign of plot " + id + " written");
	}
}
