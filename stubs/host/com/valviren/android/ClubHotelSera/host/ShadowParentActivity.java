// The host's part: Robolectric's Activity shadow answers getParent() from a field of its own that only a test
// sets, so an activity started inside an ActivityGroup (the POI tabs) would have no parent. This shadow answers
// the parent the system gave the activity, as a device does.
package com.valviren.android.ClubHotelSera.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@Implements(Activity.class)
public class ShadowParentActivity extends ShadowActivity {
	@RealObject
	private Activity activity;

	@Implementation
	@Override
	protected Activity getParent() {
		// On a device Activity.getParent() returns this mParent field.
		return ReflectionHelpers.getField(activity, "mParent");
	}
}
