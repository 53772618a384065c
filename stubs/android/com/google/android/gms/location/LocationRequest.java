// Stand-in for Google Play services location (a device service, not served): what a request for fixes asks for.
package com.google.android.gms.location;

public class LocationRequest {
	public static final int PRIORITY_HIGH_ACCURACY = 100, PRIORITY_BALANCED_POWER_ACCURACY = 102,
			PRIORITY_LOW_POWER = 104;
	int priority = PRIORITY_BALANCED_POWER_ACCURACY;
	long fastestInterval = 1000, expirationDuration = Long.MAX_VALUE;

	public static LocationRequest create() {
		return new LocationRequest();
	}

	public LocationRequest setPriority(int priority) {
		this.priority = priority;
		return this;
	}

	public LocationRequest setFastestInterval(long millis) {
		fastestInterval = millis;
		return this;
	}

	public LocationRequest setExpirationDuration(long millis) {
		expirationDuration = millis;
		return this;
	}
}
