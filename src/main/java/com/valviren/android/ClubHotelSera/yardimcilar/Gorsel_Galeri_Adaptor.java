/*
 * Adapter for an image gallery. Each cell shows a picture loaded from a URI string by Universal
 * Image Loader, and in landscape also a title of at most two lines. The orientation fixed at
 * construction picks the branch in getView. Both branches reuse one layout and ViewHolder but set
 * different weights, scale types and title visibility. Static helpers decode a resource bitmap
 * downsampled by a power of two; other helpers read a stream to text and store a bitmap in the
 * media store.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.valviren.android.ClubHotelSera.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Gorsel_Galeri_Adaptor extends BaseAdapter {  
            
	/**
	 * The constructor replaces these lists with the caller's own list references, so later changes
	 * by the caller show here. The item count comes from the titles, so the URI list must be at
	 * least as long; arr_foto is stored but getView does not read it.
	 */
	ArrayList<Bitmap> arr_foto=new ArrayList<Bitmap>();
	ArrayList<String> arr_baslik=new ArrayList<String>();
	ArrayList<String> arr_uri=new ArrayList<String>();
    Bundle bundle = new Bundle();
	private DisplayImageOptions options;
	protected ImageLoader imageLoader;
    private int orientation;
    
    Activity act;
    Context ctx;
 
	public Gorsel_Galeri_Adaptor(Activity act,Context context,ArrayList<Bitmap> foto,ArrayList<String> baslik,ArrayList<String> uri,int orientation){
		this.ctx=context;
	    this.act=act;
	    this.arr_foto=foto;
	    this.arr_baslik=baslik;
	    this.orientation=orientation;
	    this.arr_uri=uri;
	}
	
	@Override
	public int getCount() {		
		return arr_baslik.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns the position itself, not a title or URI; callers fetch data from the lists by
		// index.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}
	
	/**
	 * For any orientation other than landscape or portrait, the convert view is returned
	 * untouched, which is null when no view is being recycled.
	 */
	@Override
	public View getView(final int pos,View cnvrtView,ViewGroup prnt){
		View view=cnvrtView;
		ViewHolder holder;
		
		if(orientation==Configuration.ORIENTATION_LANDSCAPE){
			if (cnvrtView == null) {
				cnvrtView = act.getLayoutInflater().inflate(R.layout.gorsel_galeri_adaptor, null);
				holder = new ViewHolder();
				holder.rl_gorsel_adapter_vp=(RelativeLayout)cnvrtView.findViewById(R.id.gorsel_galeri_relative_layout);
				holder.haber_baslik=(TextView)cnvrtView.findViewById(R.id.txt_gorsel_galeri_baslik);
				holder.imageview=(ImageView) cnvrtView.findViewById(R.id.imgView);
				// The caption limits are set only on first inflation; recycled cells keep them.
				holder.haber_baslik.setMaxLines(2);
				holder.haber_baslik.setEllipsize(TextUtils.TruncateAt.END);
				cnvrtView.setTag(holder);
			} 
			else {
				holder = (ViewHolder) cnvrtView.getTag();
			}
			// Rebuilt on every getView call: five loader threads, one step below normal priority.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(act)
			    .threadPriority(Thread.NORM_PRIORITY - 1)
			    .threadPoolSize(5)
			    .build();
			
			// An empty URI and the loading period both show the empty drawable. RGB_565 uses two
			// bytes per pixel instead of four. Resetting the view stops a recycled cell from
			// briefly showing its previous image.
			options=new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.empty_drawable)
					.showStubImage(R.drawable.empty_drawable)
					.bitmapConfig(Bitmap.Config.RGB_565)
					 .imageScaleType(ImageScaleType.EXACTLY)
				     .resetViewBeforeLoading()
				        .build();
			// The loader is a process-wide singleton that keeps its first configuration and
			// ignores later init calls.
			imageLoader = ImageLoader.getInstance();
	        imageLoader.init(config);			
			// In landscape the cell fills its parent with weight 2; in portrait it has height 0
			// and weight 1, so the weight alone sizes it.
			TableLayout.LayoutParams params = new TableLayout.LayoutParams(android.view.WindowManager.LayoutParams.MATCH_PARENT,android.view.WindowManager.LayoutParams.MATCH_PARENT,2);
		    holder.rl_gorsel_adapter_vp.setLayoutParams(params);
	        holder.imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
	        ButtonTextFontSet btfs=new ButtonTextFontSet();
	        btfs.setTFRegular(holder.haber_baslik, ctx);
			holder.haber_baslik.setText(arr_baslik.get(pos));
			holder.haber_baslik.setVisibility(View.VISIBLE);
			// Every callback is empty, so a failed or cancelled load is not reported anywhere.
			imageLoader.displayImage(arr_uri.get(pos), holder.imageview, options, new ImageLoadingListener() {
	            @Override
	            public void onLoadingStarted(String imageUri, View view) {
	            }

	            @Override
	            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	            }

	            @Override
	            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {	
	            }

	            @Override
	            public void onLoadingCancelled(String imageUri, View view) {
	            }
	        });
			view=cnvrtView;
		}
		else if(orientation==Configuration.ORIENTATION_PORTRAIT){					
			if (cnvrtView == null) {
				cnvrtView = act.getLayoutInflater().inflate(R.layout.gorsel_galeri_adaptor, null);
				holder = new ViewHolder();
				holder.rl_gorsel_adapter_vp=(RelativeLayout)cnvrtView.findViewById(R.id.gorsel_galeri_relative_layout);
				holder.haber_baslik=(TextView)cnvrtView.findViewById(R.id.txt_gorsel_galeri_baslik);
				holder.imageview=(ImageView) cnvrtView.findViewById(R.id.imgView);
				cnvrtView.setTag(holder);
			} 
			else {
				holder = (ViewHolder) cnvrtView.getTag();
			}
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(act)
			    .threadPriority(Thread.NORM_PRIORITY - 1)
			    .threadPoolSize(5)
			    .build();
			options=new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.empty_drawable)
					.showStubImage(R.drawable.empty_drawable)
					.bitmapConfig(Bitmap.Config.RGB_565)
					 .imageScaleType(ImageScaleType.EXACTLY)
				     .resetViewBeforeLoading()
				        .build();
			imageLoader = ImageLoader.getInstance();
	        imageLoader.init(config);		    
			TableLayout.LayoutParams params = new TableLayout.LayoutParams(android.view.WindowManager.LayoutParams.MATCH_PARENT,0,1);
		    holder.rl_gorsel_adapter_vp.setLayoutParams(params);
	        holder.imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
	        ButtonTextFontSet btfs=new ButtonTextFontSet();
	        btfs.setTFRegular(holder.haber_baslik, ctx);
			// INVISIBLE hides the caption but keeps its space in the layout; in portrait its text
			// is never set.
			holder.haber_baslik.setVisibility(View.INVISIBLE);
		    imageLoader.displayImage(arr_uri.get(pos), holder.imageview, options, new ImageLoadingListener() {
	            @Override
	            public void onLoadingStarted(String imageUri, View view) {
	            }

	            @Override
	            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	            }

	            @Override
	            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {	
	            }

	            @Override
	            public void onLoadingCancelled(String imageUri, View view) {
	            }
	        });
			view=cnvrtView;
		}
		return view;
	}
	
	public void clearImageView(){
	}
    
	/**
	 * Example: a 1000x800 image with reqHeight 200 and reqWidth 100 passes the first test, and its
	 * halves are 500 and 400. Since 250>200 and 200>100, the factor doubles to 4; then 125 is not
	 * above 200, so 4 is returned. Small images that fail the first test still get the starting
	 * value 2, so the result is never below 2.
	 */
	@SuppressLint("NewApi")
	public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
	    // Raw height and width of image
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 2;

	    if (height > reqHeight/2 || width > reqWidth/2) {

	        final int halfHeight = height / 2;
	        final int halfWidth = width / 2;

	        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
	        // height and width larger than the requested height and width.
	        while ((halfHeight / inSampleSize) > reqHeight
	                && (halfWidth / inSampleSize) > reqWidth) {
	            inSampleSize *= 2;
	        }
	    }

	    return inSampleSize;
	}
	
	@SuppressLint("NewApi")
	public static Bitmap decodeSampledBitmapFromResource(Resources res,int resId, int reqWidth, int reqHeight) {

	    // First decode with inJustDecodeBounds=true to check dimensions
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    // A bounds-only decode returns no bitmap but fills outWidth and outHeight, which the
	    // factor calculation reads before the second, real decode.
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeResource(res, resId, options);

	    // Calculate inSampleSize
	    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
	    
        Log.e("parent width",""+reqWidth);
        Log.e("parent height",""+reqHeight);
        Log.e("inSampleSize",""+options.inSampleSize);
	    return BitmapFactory.decodeResource(res,resId,options);
	}
	
	/**
	 * Appends a newline after each line, so the result ends with one and carriage returns are
	 * dropped. A read error returns the text read so far, a null stream gives an empty string, and
	 * a non-null stream is closed in every case.
	 */
	@SuppressWarnings("unused")
	private String convertStreamToString(InputStream is) {    
        String str = "";
	    if (is != null) {
	        StringBuilder sb = new StringBuilder();
	        String line;
	        try {
	            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	            while ((line = reader.readLine()) != null) {
	                sb.append(line+"\n");
	            }
	        } catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            try {
	                is.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	        str = sb.toString();
	    }
	    return str;
    }
	
	/**
	 * Saves the bitmap into the shared media store images with no title or description and returns
	 * the new item's URI string, or null if the insert fails.
	 */
	public String getImageUri(Context inContext, Bitmap inImage) {
		@SuppressWarnings("deprecation")
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, null,null);
	    return path;
	}
	
	/**
	 * Holds the three views looked up from an inflated cell; it is stored in the cell's tag so
	 * recycled cells skip findViewById.
	 */
	static class ViewHolder {	
		RelativeLayout rl_gorsel_adapter_vp;
		TextView haber_baslik;
		ImageView imageview;
	}

}
