// The host's part: Robolectric's own TabHost shadow only records tabs and never starts a tab's activity. These
// two shadows take its place with nothing of their own, so the real TabHost and TabSpec run, as on a device.
package com.valviren.android.ClubHotelSera.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {
	@Implements(TabHost.TabSpec.class)
	public static class ShadowRealTabSpec {
	}
}
