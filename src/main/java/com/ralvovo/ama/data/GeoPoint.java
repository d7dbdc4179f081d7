package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * A point on the map: x is the longitude and y the latitude.
 */
public class GeoPoint implements Serializable {

	private static final long serialVersionUID = 1L;

	private double x;
	private double y;

	public GeoPoint() {
	}

	public GeoPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	@Override
	public String toString() {
		return "GeoPoint [x=" + x + ", y=" + y + "]";
	}
}
