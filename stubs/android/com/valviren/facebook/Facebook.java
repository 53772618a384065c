// Stand-in for the Facebook dialog (a sign-in service that can't be had here): it shows the post that was asked
// for and never signs in, so the listener hears onError.
package com.valviren.facebook;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class Facebook {
	private final String appId;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void dialog(Context context, String action, Bundle parameters, final DialogListener listener) {
		new AlertDialog.Builder(context)
				.setTitle("Facebook")
				.setMessage(parameters.getString("name") + "\n" + parameters.getString("description"))
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onError(new DialogError("not signed in to Facebook (app " + appId + ")"));
					}
				}).show();
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
