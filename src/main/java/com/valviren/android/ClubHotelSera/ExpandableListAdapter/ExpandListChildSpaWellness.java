/*
 * Holds two string lists, each with a getter and setter. Getters return the stored list itself and
 * setters store the passed reference, so changes made by a caller show up here.
 */
package com.valviren.android.ClubHotelSera.ExpandableListAdapter;

import java.util.ArrayList;

public class ExpandListChildSpaWellness {
	
	/**
	 * Both lists start empty, so neither getter returns null unless its setter was given null.
	 */
	private ArrayList<String> arr_spa_wellness_ana_ad = new ArrayList<String>();
	private ArrayList<String> arr_spa_wellness_alt_ad = new ArrayList<String>();
	
	public ArrayList<String> getArr_spa_wellness_ana_ad() {
		return arr_spa_wellness_ana_ad;
	}
	public void setArr_spa_wellness_ana_ad(ArrayList<String> arr_spa_wellness_ana_ad) {
		this.arr_spa_wellness_ana_ad = arr_spa_wellness_ana_ad;
	}
	public ArrayList<String> getArr_spa_wellness_alt_ad() {
		return arr_spa_wellness_alt_ad;
	}
	public void setArr_spa_wellness_alt_ad(ArrayList<String> arr_spa_wellness_alt_ad) {
		this.arr_spa_wellness_alt_ad = arr_spa_wellness_alt_ad;
	}

}
