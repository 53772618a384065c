/*
 * Finds the device's current location through a Google Play services LocationClient and publishes
 * it in the public lat and lon fields. LokasyonBul reads whether the GPS and network providers are
 * on, picks a request priority from them and connects the client. Once connected, getLocation
 * checks Play services and then, on the UI thread, requests updates and schedules a timeout.
 * Whichever finishes first (a fix, the timeout, a disconnect, a failed connection or a cancelled
 * wait that takes the last known location) writes lat and lon, falling back to enlem and boylam,
 * and sets konum_alma. LokasyonBul must run before showdialog, dismissdialog or
 * getLastLocationKnown, which use the context, client and handler it sets up.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.valviren.android.ClubHotelSera.R;

import java.util.TimerTask;

//Bu sınıf mevcut konumu bulmak için kullanılır.
public class LokasyonBulucu {
	/**
	 * Created only by showdialog, so dismissdialog must not be called before showdialog.
	 */
	ProgressDialog dialog = null;

	LocationManager locationManager = null;
	public boolean gps_enabled = false;
	public boolean network_enabled = false;
	/**
	 * Set to true once any path ends: a fix, a timeout, a disconnect, a failed connection, missing
	 * Play services or a last known location. Callers poll it to know the lat and lon are final.
	 */
	public volatile boolean konum_alma = false;

	/**
	 * Outcome of the last attempt. The fix, disconnect, failed-connection and missing-services
	 * paths set it; the timeout and last-known paths leave it as it was.
	 */
	public int code = 0;
	public static int SUCCESS = 1;
	public static int GOOGLE_PLAY_SERVICES_CONNECTION_FAILED = 2;
	public static int GOOGLE_PLAY_SERVICES_UNAVAILABLE = 3;
	public static int FAILED = 4;

	/**
	 * Milliseconds: used both as the request's expiration duration and as the delay before
	 * mExpiredRunnable runs.
	 */
	int sure = 0;
	/**
	 * enlem and boylam are the fallback coordinates copied into lat and lon whenever no real fix
	 * is obtained.
	 */
	public double enlem = 36.849114, boylam = 30.806189, lat, lon;

	private Context ctx;
	private Activity act;
	private LocationClient mLocationClient;
	private LocationRequest mLocationRequest;
	private LocationListener mLocationListener;
	/**
	 * Passed to both startResolutionForResult and getErrorDialog so the activity can recognise the
	 * result these screens return.
	 */
	public final static int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
	private Handler mHandler;
	/**
	 * Timeout posted by GetLocation sure milliseconds after updates are requested; if no fix
	 * arrived first, it publishes the fallback coordinates and stops updates.
	 */
	private final Runnable mExpiredRunnable = new Runnable() {
		@Override
		public void run() {
			lat = enlem;
			lon = boylam;

			mHandler.removeCallbacks(this);
			mLocationClient.removeLocationUpdates(mLocationListener);

			konum_alma = true;
		}
	};

	// Gerekli olan konum bilgisini alan fonksiyon.
	public void LokasyonBul(final Activity activity, Context context, int sure) {
		ctx = context;
		act = activity;

		this.sure = sure;

		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		mLocationRequest = LocationRequest.create();
		mLocationListener = new LocationListener() {
			@Override
			public void onLocationChanged(final Location location) {
				// A single fix is enough: the listener removes itself and cancels the timeout, so
				// the fallback cannot overwrite these coordinates later.
				lat = location.getLatitude();
				lon = location.getLongitude();

				Log.e("lokasyon", "" + lat + ", " + lon);

				code = SUCCESS;

				mLocationClient.removeLocationUpdates(this);
				mHandler.removeCallbacks(mExpiredRunnable);

				konum_alma = true;
			}

		};

		// Binds to the calling thread's Looper, so LokasyonBul must be called on a thread that has
		// one; the timeout runnable runs on that thread.
		mHandler = new Handler();

		// The request expires after the same sure milliseconds as the timeout.
		mLocationRequest.setExpirationDuration(sure);
		mLocationRequest.setFastestInterval(1000);

		// Any exception from the provider check is ignored, leaving the flag at its previous value
		// (false on the first call).
		try {
			gps_enabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}

		try {
			network_enabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception ex) {
		}

		// Priority follows the providers: GPS only gives high accuracy, both on gives balanced,
		// network only gives low power. With neither on, none of the three branches match and the
		// request keeps its default priority.
		if (gps_enabled && network_enabled == false) { // Sadece GPS açık
			mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		}

		if (network_enabled && gps_enabled) { // Wifi ve GPS açık
			mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		}

		if (network_enabled && gps_enabled == false) { // GSM açık (wifi açık ya
														// da kapalı önemsizdir)
			mLocationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
		}

		// connect() below is asynchronous; the outcome arrives in onConnected, onDisconnected or
		// onConnectionFailed.
		mLocationClient = new LocationClient(context,
				new GooglePlayServicesClient.ConnectionCallbacks() {
					@Override
					public void onDisconnected() {
						lat = enlem;
						lon = boylam;

						code = FAILED;
						konum_alma = true;
					}

					@Override
					public void onConnected(Bundle connectionHint) {
						// Exceptions thrown while starting the request are discarded here.
						try {
							getLocation();
						} catch (Exception e) {

						}
					}

				},
				new GooglePlayServicesClient.OnConnectionFailedListener() {
					@Override
					public void onConnectionFailed(
							ConnectionResult connectionResult) {
						// The result is marked final before any resolution screen opens, so
						// callers stop waiting while the user deals with Play services.
						lat = enlem;
						lon = boylam;

						code = GOOGLE_PLAY_SERVICES_CONNECTION_FAILED;
						konum_alma = true;

						// A resolvable failure opens the Play services resolution screen;
						// otherwise the standard Play services error dialog is shown.
						if (connectionResult.hasResolution()) {
							try {
								connectionResult.startResolutionForResult(act,
										CONNECTION_FAILURE_RESOLUTION_REQUEST);
							} catch (IntentSender.SendIntentException e) {
								Log.e("IntentSender.SendIntentException",
										e.toString());
							}
						} else {
							showErrorDialog(connectionResult.getErrorCode());
						}
					}
				});

		mLocationClient.connect();
	}

	private boolean servicesConnected() {
		// google play sertislerinin çalışıyor olup olmadığını kontrol ediyoruz.
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(ctx);

		if (resultCode == ConnectionResult.SUCCESS) {
			return true;
		}

		return false;
	}

	public void getLocation() {
		if (servicesConnected()) {
			// run() is called directly rather than scheduled on a Timer; it only hands the request
			// over to the UI thread.
			new GetLocation().run();
		}

		else {
			lat = enlem;
			lon = boylam;

			code = FAILED;
			konum_alma = true;
		}
	}

	// Konum denetimini yapan fonksiyon.
	public void konum_denetimi(Context context) {
		// Only refreshes the two provider flags and starts no request; the LocationManager is
		// created here if LokasyonBul has not run yet.
		ctx = context;

		if (locationManager == null)
			locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);

		try {
			gps_enabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}

		try {
			network_enabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception ex) {
			
		}

	}

	// Konum fonksiyonu çalıştı fakat sonuç dönmedi ise eski konumuna geç diye
	// dialog gösterecek fonksiyon
	public void showdialog() {
		// Indeterminate and cancelable: cancelling the wait (e.g. with Back) calls
		// getLastLocationKnown instead of waiting for a fix.
		dialog = ProgressDialog.show(
				ctx,
				ctx.getResources().getString(R.string.konum_bekleniyor),
				ctx.getResources().getString(R.string.lutfen_bekleyiniz), true);
		// Replaces the message passed to show() right away with the warning about using the last
		// known location.
		dialog.setMessage(ctx.getResources().getString(
				R.string.en_son_konum_uyarisi));
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface arg0) {
				getLastLocationKnown();
			}
		});

	}

	public void dismissdialog() {
		dialog.dismiss();
	}

	// Konum fonksiyonu çalıştı fakat sonuç dönmedi ise en son konum bilgisini
	// al
	public void getLastLocationKnown() {
		Location location = mLocationClient.getLastLocation();

		if (location != null) {
			lat = location.getLatitude();
			lon = location.getLongitude();

			// Both branches stop updates and cancel the timeout so that neither a late fix nor the
			// fallback overwrites the coordinates set here.
			mLocationClient.removeLocationUpdates(mLocationListener);
			mHandler.removeCallbacks(mExpiredRunnable);
		} else {
			lat = enlem;
			lon = boylam;

			mLocationClient.removeLocationUpdates(mLocationListener);
			mHandler.removeCallbacks(mExpiredRunnable);
		}

		konum_alma = true;
	}

	/**
	 * The dialog is shown on the UI thread; cancelling it finishes the activity and ends the
	 * process.
	 */
	private void showErrorDialog(int errorCode) {
		final Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
				errorCode, act, CONNECTION_FAILURE_RESOLUTION_REQUEST);

		if (errorDialog != null) {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Android'in ön yüzünde dialog göster.
					errorDialog.show();

					errorDialog
							.setOnCancelListener(new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(DialogInterface arg0) {
									act.finish();
									System.exit(0);
								}
							});
				}
			});
		}
	}

	/**
	 * Declared as a TimerTask, but getLocation calls run() directly.
	 */
	class GetLocation extends TimerTask {

		// TimerTask sınıfından türettiğimiz sınıfta metod override işlemi yapıyoruz.
		@Override public void run() {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Android'in ön yüzünde konum bilgisi isteği yapıyoruz.
					mLocationClient.requestLocationUpdates(mLocationRequest,
							mLocationListener);

					// The timeout is posted only after updates have been requested, so it measures
					// sure milliseconds from the request.
					mHandler.postDelayed(mExpiredRunnable, sure);
				}
			});
		}
	};
}
