package com.valviren.android.ClubHotelSera.ExpandableListAdapter;

import java.util.ArrayList;

/**
 * A group row for the weekly activities list: the day name and that day's children.
 */
public class ExpandListGroup 
{
	private String Baslik;
	
	public String getBaslik() {
		return Baslik;
	}
	
	public void setBaslik(String Baslik) {
		this.Baslik = Baslik;
	}
	
	public ArrayList<ExpandListChild> getItems() {
		return Items;
	}
	
	public void setItems(ArrayList<ExpandListChild> Items) {
		this.Items = Items;
	}
	
	/**
	 * getItems returns this list itself, so changes made to it reach the adapter directly.
	 */
	private ArrayList<ExpandListChild> Items;
}
