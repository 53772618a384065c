package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valviren.android.ClubHotelSera.Anasayfa;
import com.valviren.android.ClubHotelSera.R;

//Bu sınıf ile internet bağlantı var ya da yok durumunu alıyoruz.
public class Internet_Baglantisi_Kontrol {
	//**API desteği için
	private ConnectivityManager connectivity;

	Activity act;
	Context ctx=null;
	
	//context, activity değerlerini gelen değerler ile dolduruyoruz.
	public boolean Internet_Balantisi_Kontrol(Context context, final Activity activity){
		this.ctx=context;
		this.act=activity;
		boolean internet_var=true;
		
		//Mobil ve Wi-Fi bağlantılarından hiçbiri yoksa internet yok kabul ediyoruz.
		connectivity = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // Only mobile and Wi-Fi are checked, so a device online through another network type is
	    // reported as offline.
	    // A device without a mobile or Wi-Fi radio has no network info of that type.
	    NetworkInfo mobil = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    if ((mobil == null || !mobil.isConnectedOrConnecting())
	    		&& (wifi == null || !wifi.isConnectedOrConnecting()))
	    	internet_var=false;
	    
	    
	    //internet yok ise uyarı veriyoruz. İnternet İşlemlerinden ön yüzde yararlandığımız için alert gösteriyoruz.
		if(!internet_var){
			// The dialog is not cancelable, so the user can only leave through the OK button,
			// which restarts Anasayfa and finishes the calling activity.
			new AlertDialog.Builder(ctx)
			.setCancelable(false)
			.setTitle(ctx.getResources().getString(R.string.uyari))
			.setMessage(ctx.getResources().getString(
					R.string.internet_uyari_ic))
			.setPositiveButton(
					ctx.getResources().getString(R.string.tamam),
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog, int whichButton) {
							dialog.dismiss();
							// ctx is used to start Anasayfa, so the context passed in must be able
							// to start an activity.
							Intent t=new Intent(ctx, Anasayfa.class);
							ctx.startActivity(t);
							act.finish();
						}
					}).show();
			
			internet_var=false;
		}

	    
	    // The result returns at once while the dialog is still showing; callers should stop their
	    // network work when it is false.
	    return internet_var;
	    
	}
	
	/**
	 * This variant only stores the context, so act keeps whatever the other overload set, and OK
	 * just closes the dialog.
	 */
	public boolean Internet_Balantisi_Kontrol(Context context,boolean alert_goster){
		this.ctx=context;
		
		boolean internet_var=true;
		
		//Mobil ve Wi-Fi bağlantılarından hiçbiri yoksa internet yok kabul ediyoruz.
		connectivity = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // A device without a mobile or Wi-Fi radio has no network info of that type.
	    NetworkInfo mobil = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    if ((mobil == null || !mobil.isConnectedOrConnecting())
	    		&& (wifi == null || !wifi.isConnectedOrConnecting()))
	    	internet_var=false;
	    
	    
	    //internet yok ise uyarı veriyoruz. İnternet İşlemlerinden ön yüzde yararlandığımız için alert gösteriyoruz.
		if(!internet_var && alert_goster){
			new AlertDialog.Builder(ctx)
			.setCancelable(false)
			.setTitle(ctx.getResources().getString(R.string.uyari))
			.setMessage(ctx.getResources().getString(
					R.string.internet_uyari_ic))
			.setPositiveButton(
					ctx.getResources().getString(R.string.tamam),
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).show();
			
			internet_var=false;
		}

	    
	    return internet_var;
	    
	}
	

}
