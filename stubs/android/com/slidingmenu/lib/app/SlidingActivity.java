// Stand-in for the SlidingMenu UI library (not served under com.slidingmenu.lib): a Activity with a sliding menu.
// findViewById also finds the menu's views, which are there before the content view is set.
package com.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;

import android.app.Activity;
import com.slidingmenu.lib.SlidingMenu;

public class SlidingActivity extends Activity {
	private SlidingMenu slidingMenu;

	public void setBehindContentView(int layoutResId) {
		getSlidingMenu().setMenu(getLayoutInflater().inflate(layoutResId, null));
	}

	public SlidingMenu getSlidingMenu() {
		if (slidingMenu == null)
			slidingMenu = new SlidingMenu(this);
		return slidingMenu;
	}

	public void toggle() {
		getSlidingMenu().toggle();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getSlidingMenu().attachTo(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T findViewById(int id) {
		T view = super.findViewById(id);
		if (view == null && slidingMenu != null)
			view = (T) slidingMenu.findViewById(id);
		return view;
	}
}
