/*
 * Pairs a title string with a list of ExpandListChildSpaWellness children. Items has no
 * initializer, so getItems returns null until setItems is called.
 */
package com.valviren.android.ClubHotelSera.ExpandableListAdapter;

import java.util.ArrayList;

public class ExpandListGroupSpaWellness 
{
	private String Baslik;
	
	public String getBaslik() {
		return Baslik;
	}
	
	public void setBaslik(String Baslik) {
		this.Baslik = Baslik;
	}
	
	public ArrayList<ExpandListChildSpaWellness> getItems() {
		return Items;
	}
	
	public void setItems(ArrayList<ExpandListChildSpaWellness> Items) {
		this.Items = Items;
	}
	
	private ArrayList<ExpandListChildSpaWellness> Items;
}
