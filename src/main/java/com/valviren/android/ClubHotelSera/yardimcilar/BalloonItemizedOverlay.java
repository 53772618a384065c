/*
 * Shows one tap-triggered info balloon for a map overlay. onTap builds a BalloonOverlayView on
 * first use, fills it from the tapped item, anchors it at the item's point and pans the map there.
 * The view and its click region are created once and reused on later taps; a reused view is moved
 * with new layout params instead of being added again. Before the balloon is shown, balloons of
 * other overlays of this type on the same map are hidden. Touches on the balloon's inner region
 * reach onBalloonTap.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.valviren.android.ClubHotelSera.R;

import java.lang.reflect.Method;
import java.util.List;

public abstract class BalloonItemizedOverlay<Item> extends ItemizedOverlay<OverlayItem> {

	private MapView mapView;
	private BalloonOverlayView balloonView;
	private View clickRegion;
	private int viewOffset;
	final MapController mc;
	
	Activity act;
    String my_lat;
    String my_lon;
    String poi_adi;
    String poi_id;
    String kategori_id;
    String mesafe;
    boolean tiklama;
    String baslik;
	
	/**
	 * Keeps the strings the balloon needs to open its detail screen and takes the map's controller
	 * once, so mapView must be non-null.
	 */
	public BalloonItemizedOverlay(Activity act,Drawable defaultMarker, MapView mapView,String my_lat,String my_lon,String poi_adi,String poi_id,String kategori_id,String mesafe,boolean tiklama,String baslik) {
		super(defaultMarker);
		this.mapView = mapView;
		viewOffset = 0;
		this.act=act;
		this.my_lat=my_lat;
		this.my_lon=my_lon;
		this.poi_adi=poi_adi;
		this.poi_id=poi_id;
		this.kategori_id=kategori_id;
		this.mesafe=mesafe;
		this.tiklama=tiklama;
		this.baslik=baslik;
		mc =mapView.getController();
	}
	
	/**
	 * Affects only a balloon not yet created, because the offset is read once when onTap first
	 * builds the view.
	 */
	public void setBalloonBottomOffset(int pixels) {
		viewOffset = pixels;
	}

	/**
	 * The default returns false and does nothing with the tap; subclasses override it to react.
	 */
	protected boolean onBalloonTap(int index) {
		return false;
	}

	@Override
	protected boolean onTap(final int index) {
		// When the title equals the directions string, no balloon is shown, yet the tap is still
		// reported as handled.
		if (!baslik.equals(act.getResources().getString(R.string.yol_tarifi))) {
			
			boolean isRecycled;
			final int thisIndex=index;
			GeoPoint point = createItem(index).getPoint();
			
			if (balloonView == null) {					
				balloonView = new BalloonOverlayView(this.act,mapView.getContext(), viewOffset,mapView,my_lat,my_lon,poi_adi,poi_id,kategori_id,mesafe,tiklama,baslik);
				clickRegion = (View) balloonView.findViewById(R.id.balloon_inner_layout);
				isRecycled = false;
			} else {
				isRecycled = true;
			}
	
			balloonView.setVisibility(View.GONE);
	
			List<Overlay> mapOverlays = mapView.getOverlays();
			if (mapOverlays.size() > 1) {
				hideOtherBalloons(mapOverlays);
			}
	
			balloonView.setData(createItem(index));
			
			MapView.LayoutParams params = new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT, 
					MapView.LayoutParams.WRAP_CONTENT,
					point,
					MapView.LayoutParams.BOTTOM_CENTER);
			// MODE_MAP ties the balloon to the geo point so it moves with the map while panning.
			// BOTTOM_CENTER places the balloon's bottom-centre on that point.
			params.mode = MapView.LayoutParams.MODE_MAP;
			
			setBalloonTouchListener(thisIndex);
			
			balloonView.setVisibility(View.VISIBLE);
			
			// A reused balloon is already a child of the map, so only its params change; adding a
			// view that already has a parent throws.
			if (isRecycled) {
				balloonView.setLayoutParams(params);
			} else {
				mapView.addView(balloonView, params);
			}
			mc.animateTo(point);
		}
		return true ;
	}
	
	public void hideBalloon() {
		if (balloonView != null) {
			balloonView.setVisibility(View.GONE);
		}
	}
	
	private void hideOtherBalloons(List<Overlay> overlays) {
		
		for (Overlay overlay : overlays) {
			if (overlay instanceof BalloonItemizedOverlay<?> && overlay != this) {
				((BalloonItemizedOverlay<?>) overlay).hideBalloon();
			}
		}
		
	}

	private void setBalloonTouchListener(final int thisIndex) {
   
    	try {
	    	// The lookup result is never used and only decides whether the listener gets attached.
	    	// If the runtime class does not itself declare onBalloonTap(int),
	    	// NoSuchMethodException ends the method and the balloon gets no touch listener.
	    	@SuppressWarnings("unused")
			Method m = this.getClass().getDeclaredMethod(
		    		"onBalloonTap", new Class[]{int.class});

			clickRegion.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					boolean touchHandled = false;
					View l=((View)v.getParent()).findViewById(R.id.balloon_main_layout);
					Drawable d =  l.getBackground();
					// Press shows the pressed state of the background; the drawable is redrawn
					// only when setState reports a change.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						int[] states = {android.R.attr.state_pressed};
						if (d.setState(states)) {
							d.invalidateSelf();
						}
						touchHandled = true;
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						int newStates[] = {};
						if (d.setState(newStates)) {
							d.invalidateSelf();
						}
						onBalloonTap(thisIndex);
						touchHandled = true;
					}
					
					return touchHandled;
			    }
			});
    	} catch (SecurityException e) {
    		Log.e("BalloonItemizedOverlay", 
    				"setBalloonTouchListener reflection SecurityException");
    		return;
    	} catch (NoSuchMethodException e) {
    		return;
    	}

    }


}
