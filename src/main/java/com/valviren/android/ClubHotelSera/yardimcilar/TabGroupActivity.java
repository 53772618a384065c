package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

/**
 * A tab's content: it runs its screens as children in its own LocalActivityManager and shows the
 * window of the one started last.
 */
@SuppressWarnings("deprecation")
public class TabGroupActivity<T> extends ActivityGroup {

	/**
	 * id names the child inside the manager, so the same id refers to the same child record.
	 */
	public void startChildActivity(String id, Intent intent) {
		LocalActivityManager manager = getLocalActivityManager();
		Window window = manager.startActivity(id, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		// A null window leaves the screen showing what it showed before.
		if (window != null) {
			setContentView(window.getDecorView());
		}
	}
}
