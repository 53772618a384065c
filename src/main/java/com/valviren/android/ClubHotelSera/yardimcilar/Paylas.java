/*
 * Shares content on Facebook and Twitter. Facebook opens a stream.publish dialog filled with a
 * link, name, picture and description, and only prints errors. Twitter stores the activity and
 * message in fields, then shows a confirm dialog whose buttons depend on whether the stored
 * credentials pass TwitterUtils.isAuthenticated. Sharing while signed in runs sendTweet; logging
 * out runs checkAuth, which clears the stored tokens; sharing while signed out runs checkAuth,
 * which starts PrepareRequestTokenActivity carrying the message. Twitter must run before either
 * task is created, because both read act, mesaj and prefs from the outer instance.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.valviren.android.ClubHotelSera.R;
import com.valviren.facebook.DialogError;
import com.valviren.facebook.Facebook;
import com.valviren.facebook.FacebookError;
import com.valviren.twitter.TwitterUtils;

//Bu sınıf facebook ve twitter üzerinden paylaşım yapmak içindir.
public class Paylas {
	/**
	 * Set by Twitter and read by the inner tasks, whose progress dialogs are built from act when
	 * the task is constructed.
	 */
	Activity act;
	String mesaj;

	public void Facebook(Activity act, String link, String name,
			String foto_adres, String mesaj) {

		//FACEBOOK ID DEĞERİNİ GİRMELİYİZ.
		Facebook mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");

		// create bundle with post arguments
		Bundle params = new Bundle();
		// Post fields for the feed dialog; the picture is passed as the given image address.
		params.putString("link", link);
		params.putString("name", name);
		params.putString("picture", foto_adres);
		params.putString("description", mesaj);

		// launch dialog
		mFacebook.dialog(act, "stream.publish", params,
				new Facebook.DialogListener() {

					// Success and cancel show nothing to the user.
					@Override
					public void onComplete(Bundle values) {
					}

					@Override
					public void onFacebookError(FacebookError e) {
						e.printStackTrace();
					}

					@Override
					public void onError(DialogError e) {
						e.printStackTrace();
					}

					@Override
					public void onCancel() {
					}
				});
	}

	/* Twitter Değişkenler */
	private SharedPreferences prefs;

	// argümanları karşılıyoruz.
	public void Twitter(Activity activity, String mesaj) {
		this.act = activity;
		this.mesaj = mesaj;

		// isAuthenticated reads the stored tokens from these default shared preferences.
		this.prefs = PreferenceManager.getDefaultSharedPreferences(act);
		if (TwitterUtils.isAuthenticated(prefs)) {
			new AlertDialog.Builder(act)
			.setTitle("Twitter")
			.setMessage(mesaj)
			.setPositiveButton(act.getString(R.string.paylas),
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int whichButton) {
					new sendTweet().execute();
				}
			})
			.setNeutralButton(
					act.getString(R.string.cikis_yap),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// While signed in, checkAuth's onPostExecute takes the logout branch
							// and clears the tokens.
							new checkAuth().execute();
						}

					})
					.setNegativeButton(act.getString(R.string.iptal),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}

					}).show();
		} else {
			new AlertDialog.Builder(act)
			.setTitle("Twitter")
			.setMessage(mesaj)
			.setPositiveButton(
					act.getString(R.string.paylas),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// While signed out, checkAuth finds no credentials and opens the token
							// activity with the message, so the tweet is sent after sign-in.
							new checkAuth().execute();
						}
					})
					.setNegativeButton(act.getString(R.string.iptal),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}

					}).show();
		}
	}

	private String getTweetMsg() {
		return mesaj;
	}

	/**
	 * Bound to the thread that constructed Paylas, so the success toast posted from the background
	 * thread shows there.
	 */
	private final Handler mTwitterHandler = new Handler();
	final Runnable mUpdateTwitterNotification = new Runnable() {
		public void run() {
			Toast.makeText(act.getBaseContext(),
					act.getString(R.string.gonderildi), Toast.LENGTH_LONG)
					.show();
		}
	};

	/**
	 * Removes both token keys; commit writes them synchronously, so the next isAuthenticated check
	 * sees the logout.
	 */
	private void clearCredentials() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor edit = prefs.edit();
		edit.remove("oauth_token");
		edit.remove("oauth_token_secret");
		edit.commit();
	}

	public class sendTweet extends AsyncTask<Void, Void, Void> {
		private ProgressDialog dialog = new ProgressDialog(act,
				android.R.style.Theme_Panel);
		/**
		 * Stays "" on success, becomes "403" when the send error starts with 403, and "hata" for
		 * any other failure.
		 */
		private String errCode = "";

		protected void onPostExecute(Void result) {
			dialog.dismiss();

			// A 403 from sending is shown to the user as already sent, any other failure as not
			// sent.
			if (errCode.equals("403"))
				Toast.makeText(act.getBaseContext(),
						act.getString(R.string.onceden_gonderildi),
						Toast.LENGTH_LONG).show();
			else if (!errCode.equals(""))
				Toast.makeText(act.getBaseContext(),
						act.getString(R.string.gonderilemedi),
						Toast.LENGTH_LONG).show();
		}

		protected void onPreExecute() {
			dialog.setMessage(act.getString(R.string.gonderiliyor));
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// If the credentials are gone by the time this runs, the token activity is started
			// with the message instead of sending.
			if (TwitterUtils.isAuthenticated(prefs)) {
				try {
					TwitterUtils.sendTweet(prefs, getTweetMsg());
					// doInBackground runs off the UI thread, so the success toast is posted
					// through the handler.
					mTwitterHandler.post(mUpdateTwitterNotification);
				} catch (Exception ex) {
					// A message starting with "403" means already sent; a null message counts as
					// any other failure.
					if (String.valueOf(ex.getMessage()).startsWith("403"))
						errCode = "403";
					else
						errCode = "hata";
				}
			} else {
				Intent i = new Intent(act.getApplicationContext(),
						PrepareRequestTokenActivity.class);
				i.putExtra("tweet_msg", getTweetMsg());
				act.startActivity(i);
			}
			return null;
		}

	}

	public class checkAuth extends AsyncTask<Void, Void, Void> {
		private ProgressDialog dialog = new ProgressDialog(act,
				android.R.style.Theme_Panel);
		private boolean isAuth = false;

		protected void onPostExecute(Void result) {
			// The branch is chosen by a fresh check of the stored credentials when the task
			// finishes.
			if (TwitterUtils.isAuthenticated(prefs)) {
				clearCredentials();

				Toast.makeText(act.getBaseContext(),
						act.getString(R.string.cikis_yapildi),
						Toast.LENGTH_LONG).show();
			} else {
				Bundle bundle = new Bundle();
				// Same tweet_msg key that sendTweet uses, so the token activity receives the
				// message either way.
				bundle.putString("tweet_msg", mesaj);
				Intent i = new Intent(act.getApplicationContext(),
						PrepareRequestTokenActivity.class);
				i.putExtras(bundle);
				act.startActivity(i);
			}
			dialog.dismiss();
		}

		protected void onPreExecute() {
			dialog.setMessage(act.getString(R.string.yukleniyor));
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			isAuth = TwitterUtils.isAuthenticated(prefs);
			return null;
		}

	}

}
