/*
 * Holds four string lists, each read and replaced through a getter and setter pair. Each getter
 * returns the list object itself, so callers can add to it in place, and each setter stores the
 * given reference without copying it.
 */
package com.valviren.android.ClubHotelSera.ExpandableListAdapter;

import java.util.ArrayList;

public class ExpandListChild 
{
	/**
	 * Every list starts empty, so a getter returns null only after its setter has been given null.
	 */
	private ArrayList<String> Etkinlik_Adi = new ArrayList<String>();
	private ArrayList<String> Etkinlik_Tarihi = new ArrayList<String>();
	private ArrayList<String> Etkinlik_Gunu = new ArrayList<String>();
	private ArrayList<String> Etkinlik_Zamani = new ArrayList<String>();
	
	public ArrayList<String> getEtkinlik_Adi() {
		return Etkinlik_Adi;
	}
	public void setEtkinlik_Adi(ArrayList<String> etkinlik_Adi) {
		Etkinlik_Adi = etkinlik_Adi;
	}
	public ArrayList<String> getEtkinlik_Tarihi() {
		return Etkinlik_Tarihi;
	}
	public void setEtkinlik_Tarihi(ArrayList<String> etkinlik_Tarihi) {
		Etkinlik_Tarihi = etkinlik_Tarihi;
	}
	public ArrayList<String> getEtkinlik_Gunu() {
		return Etkinlik_Gunu;
	}
	public void setEtkinlik_Gunu(ArrayList<String> etkinlik_Gunu) {
		Etkinlik_Gunu = etkinlik_Gunu;
	}
	public ArrayList<String> getEtkinlik_Zamani() {
		return Etkinlik_Zamani;
	}
	public void setEtkinlik_Zamani(ArrayList<String> etkinlik_Zamani) {
		Etkinlik_Zamani = etkinlik_Zamani;
	}
}
