package com.valviren.imageLoader;

import android.content.Context;

/**
 * The city guide screens create one of these; their pictures come from resources.
 */
public class ImageLoader {
	/**
	 * Holds only the context passed in; nothing in this class reads it.
	 */
	Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}
}
