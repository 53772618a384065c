// Stand-in for Twitter's sign-in screen (a sign-in service that can't be had here): it shows the message that was
// to be sent and that nobody is signed in; it never signs in.
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PrepareRequestTokenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("Twitter: not signed in\n" + getIntent().getStringExtra("tweet_msg"));
		setContentView(text);
	}
}
