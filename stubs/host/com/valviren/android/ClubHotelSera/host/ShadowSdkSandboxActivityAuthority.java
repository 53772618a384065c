// The host's part: under Robolectric 35, starting a child activity in a LocalActivityManager (the POI tabs) fails
// inside SdkSandboxActivityAuthority.isSdkSandboxActivityIntent. The app starts no SDK sandbox activity, so this
// shadow answers false, as the device does for such an intent.
package com.valviren.android.ClubHotelSera.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// Answers false for every intent and ignores both arguments.
		return false;
	}
}
