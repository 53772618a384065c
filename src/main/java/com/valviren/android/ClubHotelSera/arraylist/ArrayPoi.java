package com.valviren.android.ClubHotelSera.arraylist;

/**
 * One point of interest; PoiDetay keeps a list of them.
 */
public class ArrayPoi {
}
