package com.valviren.android.ClubHotelSera.ExpandableListAdapter;

import java.util.ArrayList;

/**
 * A group row for the weekly activities list: the day name and that day's children.
 */
public class ExpandListGroup 
{
	private String WeatherDay;
	
	public String getWeatherDay() {
		return WeatherDay;
	}
	
	public void setWeatherDay(String WeatherDay) {
		this.WeatherDay = WeatherDay;
	}
	
	public ArrayList<ExpandListChild> getItems() {
		return Items;
	}
	
	public void setItems(ArrayList<ExpandListChild> Items) {
		this.Items = Items;
	}
	
	private ArrayList<ExpandListChild> Items;
}
