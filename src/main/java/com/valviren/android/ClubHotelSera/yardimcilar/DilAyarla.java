/*
 * Sets the app language by replacing the locale in the given context's Resources configuration and
 * records the choice in dilsecimi as a two-letter code. dil reads the saved preference, accepts
 * EN, DE or RU and falls back to Turkish. dilDefault derives the choice from the device locale,
 * falls back to English and saves it under both keys. Both methods use a preferences file named
 * from a fixed prefix plus the hotel name string.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.valviren.android.ClubHotelSera.R;

import java.util.Locale;

public class DilAyarla {
	
	Context ctx;
	/**
	 * Stays "-" until one of the methods picks a language.
	 */
	public String dilsecimi="-";
	
	public void dil(Context ctx){
		this.ctx=ctx;
		SharedPreferences KullaniciBilgi = ctx.getSharedPreferences("KullaniciBilgi"+ctx.getResources().getString(R.string.otel_adi), Context.MODE_PRIVATE);
	    // A missing key yields the empty string, which matches no code and takes the Turkish
	    // branch.
	    String dil=KullaniciBilgi.getString("dil", "");			    	
        if(dil.equals("EN")){
        	// Copies the current configuration so that only the locale changes before it is
        	// applied to this context's resources.
        	Configuration config = new Configuration(ctx.getResources().getConfiguration());
            config.locale = new Locale("en");
            ctx.getResources().updateConfiguration(config,ctx.getResources().getDisplayMetrics());						            	
            dilsecimi="EN";
        }  
        else if(dil.equals("DE")){
        	Configuration config = new Configuration(ctx.getResources().getConfiguration());
            config.locale = new Locale("de");
            ctx.getResources().updateConfiguration(config,ctx.getResources().getDisplayMetrics());						            	
            dilsecimi="DE";
        }
        else if(dil.equals("RU")){
        	Configuration config = new Configuration(ctx.getResources().getConfiguration());
            config.locale = new Locale("ru");
            ctx.getResources().updateConfiguration(config,ctx.getResources().getDisplayMetrics());						            	
            dilsecimi="RU";
        }
        else{
        	Configuration config = new Configuration(ctx.getResources().getConfiguration());
            config.locale = new Locale("tr");
            ctx.getResources().updateConfiguration(config,ctx.getResources().getDisplayMetrics());						            	
            dilsecimi="TR";
        }        
	}
	
	public void dilDefault(Context ctx){
		this.ctx=ctx;
		String deviceLanguage=Locale.getDefault().getLanguage();
	    // An empty language skips everything, so dilsecimi stays unchanged and nothing is saved.
	    if(deviceLanguage!=null && deviceLanguage.length()>0){
	    	// Example: a device set to French gives "fr", which matches none of the three codes
	    	// and selects English.
	    	if(deviceLanguage.toUpperCase().equals("TR")){
                Configuration config = new Configuration(ctx.getResources().getConfiguration());
                config.locale = new Locale("tr");
                ctx.getResources().updateConfiguration(config,ctx.getResources().getDisplayMetrics());
                dilsecimi="TR";
            }
	    	else if(deviceLanguage.toUpperCase().equals("DE")){
	    		Configuration config = new Configuration(ctx.getResources().getConfiguration());
                config.locale = new Locale("de");
                ctx.getResources().updateConfiguration(config,ctx.getResources().getDisplayMetrics());
                dilsecimi="DE";
            }
	    	else if(deviceLanguage.toUpperCase().equals("RU")){
	    		Configuration config = new Configuration(ctx.getResources().getConfiguration());
                config.locale = new Locale("ru");
                ctx.getResources().updateConfiguration(config,ctx.getResources().getDisplayMetrics());
                dilsecimi="RU";
            }
	    	else{
	    		Configuration config = new Configuration(ctx.getResources().getConfiguration());
                config.locale = new Locale("en");
                ctx.getResources().updateConfiguration(config,ctx.getResources().getDisplayMetrics());						            	
                dilsecimi="EN";
	    	}
            // commit writes synchronously, so a dil call right after this one reads the value just
            // stored.
            SharedPreferences KullaniciBilgi = ctx.getSharedPreferences("KullaniciBilgi"+ctx.getResources().getString(R.string.otel_adi), Context.MODE_PRIVATE);
			SharedPreferences.Editor prefs = KullaniciBilgi.edit();
			prefs.putString("deviceLanguage",dilsecimi);
			prefs.putString("dil",dilsecimi);
			prefs.commit();  
	    }
	}

}
