/*
 * Shows the activity_gunluk_aktiviteler_detay layout after BaseActivity's setup and does nothing
 * else.
 */
package com.valviren.android.ClubHotelSera;

import android.os.Bundle;

public class Concierge_Gunluk_Aktiviteler_Detay extends BaseActivity {

	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_gunluk_aktiviteler_detay);
	 }
}
