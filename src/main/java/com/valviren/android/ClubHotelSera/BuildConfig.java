package com.valviren.android.ClubHotelSera;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
