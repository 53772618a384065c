package com.valviren.android.ClubHotelSera.yardimcilar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The check boxes of the error report form (poi_hata_bildir).
 */
public class CheckBoxWithPaddingFix extends CheckBox {

	/**
	 * Only the two-argument constructor exists, the one layout inflation calls.
	 */
	public CheckBoxWithPaddingFix(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
