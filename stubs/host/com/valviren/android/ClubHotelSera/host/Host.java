// The host's part, not the app's: it plays the device under Robolectric. It starts activities the way the system
// does (the launcher's intent, then every intent the app starts), runs the main looper and the clock as a device
// runs them, and lets a run press, tap and go back. Screens are printed and drawn to target/<name>.png.
package com.valviren.android.ClubHotelSera.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class Host {
	/** Thrown in place of ending the JVM when the app calls System.exit, as the device would end the process. */
	public static class ProcessEnded extends SecurityException {
		private static final long serialVersionUID = 1L;
	}

	public final Application app = RuntimeEnvironment.getApplication();
	public final List<Activity> shown = new ArrayList<Activity>();
	/** Intents for other apps (a call, say), which the device hands on and the host only records. */
	public final List<Intent> outside = new ArrayList<Intent>();
	public Activity current;
	/** The task's activities, the one in front last. */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private boolean print;
	/** The device's fix, given again every second as a GPS does; null when the device has none. */
	private Location fix;
	private int screens;
	private String lastShown;

	public Host(boolean print) {
		this.print = print;
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new ProcessEnded();
			}

			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}
		});
	}

	public void close() {
		System.setSecurityManager(null);
	}

	/** Saves the language the way IlkAyarlar does, so the app starts as it would after a first run. */
	public void savedLanguage(String dil) {
		app.getSharedPreferences("KullaniciBilgi" + app.getString(com.valviren.android.ClubHotelSera.R.string.otel_adi),
				Context.MODE_PRIVATE).edit().putString("dil", dil).putString("deviceLanguage", dil).commit();
	}

	/** Gives the device a GPS fix. */
	public void deviceFix(double lat, double lon) {
		fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setTime(System.currentTimeMillis());
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	private LocationManager locationManager() {
		return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * On a device every context shares one location service; under Robolectric each context has its own, so the fix
	 * goes to each: the application's, every activity's and those of the activities an ActivityGroup runs.
	 */
	private java.util.Set<LocationManager> locationManagers() {
		java.util.Set<LocationManager> all = new java.util.LinkedHashSet<LocationManager>();
		all.add(locationManager());
		for (Activity a : withChildren(shown))
			all.add((LocationManager) a.getSystemService(Context.LOCATION_SERVICE));
		return all;
	}

	/** The given activities and, after them, those their LocalActivityManagers run, at every depth. */
	public static List<Activity> withChildren(List<Activity> given) {
		List<Activity> activities = new ArrayList<Activity>(given);
		for (int i = 0; i < activities.size(); i++)
			for (Class<?> c = activities.get(i).getClass(); c != null; c = c.getSuperclass())
				for (java.lang.reflect.Field f : c.getDeclaredFields())
					if (f.getType() == android.app.LocalActivityManager.class) {
						Object manager = ReflectionHelpers.getField(activities.get(i), f.getName());
						if (manager != null)
							for (Object record : (List<?>) ReflectionHelpers.getField(manager, "mActivityArray")) {
								Activity child = ReflectionHelpers.getField(record, "activity");
								if (child != null && !activities.contains(child))
									activities.add(child);
							}
					}
		return activities;
	}

	/** Starts the app from the launcher's intent and runs it until it settles. */
	public Activity launch() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return start(launch);
	}

	public Activity start(Intent intent) {
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
				while (!stack.isEmpty())
					leave(stack.size() - 1);
			if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && indexOf(cls) >= 0) {
				while (stack.get(stack.size() - 1).get().getClass() != cls)
					leave(stack.size() - 1);
				if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
					ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
					if (top.get() != current)
						top.restart();
					top.newIntent(intent);
					if (top.get() != current)
						top.resume();
					current = top.get();
					return settle();
				}
				leave(stack.size() - 1);
			}
			if (!stack.isEmpty() && stack.get(stack.size() - 1).get() == current)
				stack.get(stack.size() - 1).pause().stop();
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
			stack.add(controller);
			current = controller.get();
			shown.add(current);
			controller.setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return settle();
	}

	private int indexOf(Class<?> cls) {
		for (int i = 0; i < stack.size(); i++)
			if (stack.get(i).get().getClass() == cls)
				return i;
		return -1;
	}

	/** Takes an activity out of the task; only the one in front is still running. */
	private void leave(int i) {
		ActivityController<? extends Activity> gone = stack.remove(i);
		if (gone.get() == current) {
			gone.pause().stop();
			current = null;
		}
		gone.destroy();
	}

	/** A finished activity leaves; the one below it comes back to the front. */
	private boolean popFinished() {
		boolean popped = false;
		for (int i = stack.size() - 1; i >= 0; i--)
			if (stack.get(i).get().isFinishing()) {
				leave(i);
				popped = true;
			}
		if (popped && current == null && !stack.isEmpty()) {
			current = stack.get(stack.size() - 1).get();
			stack.get(stack.size() - 1).restart().resume();
			return true;
		}
		return false;
	}

	/** Runs the looper and the clock as the device would, following each activity the app starts. */
	public Activity settle() {
		for (int i = 0; i < 60; i++) {
			if (fix != null && i % 4 == 0) {
				fix.setTime(System.currentTimeMillis());
				fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
				for (LocationManager lm : locationManagers()) {
					shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
					shadowOf(lm).simulateLocation(new Location(fix));
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && next.getComponent() == null)
				outside.add(next);
			else if (next != null) {
				if (print && current != null)
					show();
				start(next);
				return current;
			}
			if (popFinished()) {
				i = 0;
				continue;
			}
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
		if (print)
			show();
		return current;
	}

	/** Runs an action of the user's; an exit the app asks for ends the process, and the host starts what was asked. */
	public Activity act(Runnable action) {
		try {
			action.run();
		} catch (ProcessEnded e) {
			if (print)
				System.out.println("-- the app ended its process");
		}
		return settle();
	}

	/** A view of the screen in front; a view of an activity it runs inside is found through that activity. */
	public View view(String idName) {
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		for (Activity a : withChildren(java.util.Collections.singletonList(current)))
			if (a.findViewById(id) != null && a.findViewById(id).isShown())
				return a.findViewById(id);
		return current.findViewById(id);
	}

	public Activity click(final String idName) {
		return act(new Runnable() {
			public void run() {
				view(idName).performClick();
			}
		});
	}

	public Activity row(final int position) {
		return act(new Runnable() {
			public void run() {
				ListView list = firstList(current.getWindow().getDecorView());
				list.performItemClick(null, position, list.getItemIdAtPosition(position));
			}
		});
	}

	public Activity child(final int group, final int child) {
		return act(new Runnable() {
			public void run() {
				ExpandableListView list = (ExpandableListView) firstList(current.getWindow().getDecorView());
				list.expandGroup(group);
				int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
				list.performItemClick(null, flat, 0);
			}
		});
	}

	public Activity back() {
		return act(new Runnable() {
			public void run() {
				current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			}
		});
	}

	public Activity dialogButton(final int which) {
		return act(new Runnable() {
			public void run() {
				((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
			}
		});
	}

	public Activity dialogItem(final int which) {
		return act(new Runnable() {
			public void run() {
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
			}
		});
	}

	public static ListView firstList(View v) {
		if (v instanceof ListView && v.isShown())
			return (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = firstList(((ViewGroup) v).getChildAt(i));
				if (l != null)
					return l;
			}
		return null;
	}

	/** The texts a person sees on the screen, menu included when it is open. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (!v.isShown())
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup && !(v instanceof AdapterView && !(v instanceof ListView)))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	public static List<String> dialogTexts() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing())
			return new ArrayList<String>();
		return texts(d.getWindow().getDecorView());
	}

	/** Prints the screen's activity and texts, and draws it to target/NN_Activity.png. */
	public void show() {
		View root = current.getWindow().getDecorView();
		String name = current.getClass().getSimpleName();
		String screen = name + ": " + texts(root) + dialogTexts();
		if (screen.equals(lastShown))
			return;
		lastShown = screen;
		System.out.println("== " + name + ": " + texts(root));
		List<String> dialog = dialogTexts();
		if (!dialog.isEmpty())
			System.out.println("   dialog: " + dialog);
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target", String.format("%02d_%s.png", ++screens, name));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		System.out.println("   drawn: " + png);
	}
}
