package com.valviren.android.ClubHotelSera;

import android.content.Intent;
import android.os.Bundle;

import com.valviren.android.ClubHotelSera.yardimcilar.TabGroupActivity;

/**
 * Tab host whose first child is the POI map; the static field keeps the latest instance so other
 * screens can reach it while it lives.
 */
public class TabGroupActivityPoiListesiMap extends 
TabGroupActivity<Object> {

	String id, parentid, haschild,baslik;
	public static TabGroupActivityPoiListesiMap act_TabGroupActivityPoiListesiMap;
	
	  @Override
	  public void onCreate(Bundle savedInstanceState){

	    //Call TabGroupActivity's onCreate()
	    super.onCreate(savedInstanceState);     
	    
	    act_TabGroupActivityPoiListesiMap = this;

	    Intent intent = new Intent().setClass(this, PoiListesi_Map.class);
	    startChildActivity("PoiListesi_Map", intent);
	}

	  @Override
	  protected void onDestroy(){
	    super.onDestroy();
	    if (act_TabGroupActivityPoiListesiMap == this)
	      act_TabGroupActivityPoiListesiMap = null;
	  }
}
