/*
 * Holds only a position and a radius, whereas the Baidu class also carries address, time and other
 * fields.
 */
package com.baidu.location;

/** Stand-in for the Baidu location SDK's fix: a position and its accuracy. */
public class BDLocation {
	private final double latitude, longitude;
	private final float radius;

	BDLocation(double latitude, double longitude, float radius) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}
}
