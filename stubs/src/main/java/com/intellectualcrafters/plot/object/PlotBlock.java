package com.intellectualcrafters.plot.object;

/**
 * Stand-in for PlotSquared's PlotBlock: a block id with its data value, printed id:data.
 */
public class PlotBlock {

	public final short id;
	public final byte data;

	public PlotBlock(short id, byte data) {
		this.id = id;
		this.data = data;
	}

	@Override
	public String toString() {
		return id + ":" + data;
	}
}
