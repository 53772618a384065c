/*
 * Applies Open Sans typefaces from the app assets to a TextView. Each call creates a new Typeface
 * from the asset file, and a null view is skipped without touching the context.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class ButtonTextFontSet {
	
	Context ctx;
	Activity act;
	
	public void setTFLight(TextView tv,Context ctx) {
		if (tv != null) {
    		Typeface font=Typeface.createFromAsset(ctx.getAssets(), "fonts/OpenSans_Light_0.ttf");  
			tv.setTypeface(font);
        }
	    
	}
	
	public void setTFRegular(TextView tv,Context ctx) {
		if (tv != null) {
    		Typeface font=Typeface.createFromAsset(ctx.getAssets(), "fonts/OpenSans_Regular_0.ttf");  
			tv.setTypeface(font);
        }
	}

}
