/*
 * Builds one gallery page. newInstance stores the image uri in the fragment's arguments, and
 * onCreateView inflates the page and hands the uri to the shared Universal Image Loader, which
 * loads it into the ImageView.
 */
package com.valviren.android.ClubHotelSera;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * One page of the gallery pager: shows the picture at the uri kept in its arguments.
 */
public class ImageDetailFragment extends Fragment {

	private static final String EXTRA_IMAGE = "extra_image";

	public static ImageDetailFragment newInstance(String uri) {
		ImageDetailFragment fragment = new ImageDetailFragment();
		Bundle args = new Bundle();
		// Keeping the uri in the arguments rather than in a field lets it come back when the
		// system recreates the fragment.
		args.putString(EXTRA_IMAGE, uri);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The shared loader gets default settings only if nothing has initialized it yet, because
		// displayImage needs an initialized loader.
		if (!imageLoader.isInited())
			imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
		imageLoader.displayImage(getArguments().getString(EXTRA_IMAGE), imageView);
		return v;
	}
}
