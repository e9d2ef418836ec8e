package com.intellectualcrafters.plot.object;

/**
 * Stand-in for PlotSquared's PlotId: a plot's place in the grid, printed x;y.
 */
public class PlotId {

	public final int x;
	public final int y;

	public PlotId(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Reads "x;y".
	 */
	public static PlotId fromString(String string) {
		String[] parts = string.split(";");
		return new PlotId(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof PlotId && ((PlotId) other).x == x && ((PlotId) other).y == y;
	}

	@Override
	public int hashCode() {
		return 31 * x + y;
	}

	@Override
	public String toString() {
		return x + ";" + y;
	}
}
