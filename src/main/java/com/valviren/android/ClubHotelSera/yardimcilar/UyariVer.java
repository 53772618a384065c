/*
 * Shows a message in an AlertDialog whose single OK button closes it.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valviren.android.ClubHotelSera.R;

//Bu sınıf ile kullanıcıya tamam butonlu bir uyarı gösteriyoruz.
public class UyariVer {

	public void uyari(Activity act, Context ctx, String mesaj) {
		// The Context argument is not used; the Activity serves as the dialog's context.
		uyari(act, mesaj);
	}

	public void uyari(Context ctx, String mesaj) {
		new AlertDialog.Builder(ctx)
		.setMessage(mesaj)
		.setPositiveButton(ctx.getResources().getString(R.string.tamam),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).show();
	}
}
