package com.valviren.rota;

/**
 * A route: its points as {lat, lon} in degrees, in travel order, and the text shown under the map.
 */
public class Road {
	public String mDescription = "";
	/**
	 * Empty by default, so a Road that was never filled draws nothing.
	 */
	public double[][] mRoute = new double[0][];
}
