package com.valviren.android.ClubHotelSera;

import android.content.Intent;
import android.os.Bundle;

import com.valviren.android.ClubHotelSera.yardimcilar.TabGroupActivity;

/**
 * Tab host whose first child is the POI list; the static field exposes the latest instance to
 * other screens while it lives.
 */
public class TabGroupActivityPoiListesi extends 
TabGroupActivity<Object> {

	String id, parentid, haschild,baslik;
	public static TabGroupActivityPoiListesi act_TabGroupActivityPoiListesi;
	
	  @Override
	  public void onCreate(Bundle savedInstanceState){

	    //Call TabGroupActivity's onCreate()
	    super.onCreate(savedInstanceState);     
	    
	    act_TabGroupActivityPoiListesi = this;

	    Intent intent = new Intent().setClass(this, PoiListesi_List.class);
	    startChildActivity("PoiListesi_List", intent);
	}

	  @Override
	  protected void onDestroy(){
	    super.onDestroy();
	    if (act_TabGroupActivityPoiListesi == this)
	      act_TabGroupActivityPoiListesi = null;
	  }
}
