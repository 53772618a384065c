// Stand-in for Google Play services (a device service, not served): the services are always there, since the
// location stand-in hands on to Android's own LocationManager.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {
	/**
	 * Always SUCCESS here; Play services reports the device's actual state.
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return null;
	}
}
