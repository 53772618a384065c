/*
 * Lets the user report problems with one point of interest, identified by the "poi_u_id" extra, by
 * ticking reason boxes and adding a comment. The send button checks connectivity, joins the ticked
 * reasons into a comma-separated code string, URL-encodes it with the comment, and sends both with
 * the id in an asynchronous GET. jParse reads the reply: true shows a sent message and clears the
 * comment box, while false or a request failure shows a not-sent message. The inner thread class
 * builds the same request and reports through a Handler, sharing the fields rapor, dialog and
 * txt_yorum.
 */
package com.valviren.android.ClubHotelSera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.valviren.android.ClubHotelSera.yardimcilar.CheckBoxWithPaddingFix;
import com.valviren.android.ClubHotelSera.yardimcilar.Internet_Baglantisi_Kontrol;
import com.valviren.android.ClubHotelSera.yardimcilar.UyariVer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HataGonder extends Activity {
	
	Bundle bundle;
	
	Context ctx = this; 
	
	 ProgressDialog dialog; 
	
	 String poi_u_id;
	   
		    Activity act = this;
		    
		    UyariVer uyariver;

		    TextView textView1;
	 
	JSONArray jArray = null;
	
	JSONArray sonuc = null;
	
	 /**
	  * Outcome of the last reply as judged by jParse; reset to false before each request.
	  */
	 boolean rapor = false;
	
	 /**
	  * Comment text, already URL-encoded as UTF-8 by the time the request link is built.
	  */
	 String yorum; 
	 
	 /**
	  * Reason codes rebuilt on each send and then encoded in place.
	  */
	 String hatalar = "";
	 
	 ThreadHataGonder thread_hata;
	    
	 EditText txt_yorum ;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	    
	  setContentView(R.layout.poi_hata_bildir);
	  
	  getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    
      View view = this.getWindow().getDecorView();
      InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      // Hides any keyboard already shown for this window when the screen opens.
      mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
      
        CheckBoxWithPaddingFix hatali_adres = (CheckBoxWithPaddingFix)findViewById(R.id.chck_hatali_adres); 
		CheckBoxWithPaddingFix hatali_telefon = (CheckBoxWithPaddingFix)findViewById(R.id.chck_hatali_telefon); 
		CheckBoxWithPaddingFix hatali_konum = (CheckBoxWithPaddingFix)findViewById(R.id.chck_hatali_konum);
		CheckBoxWithPaddingFix hatali_fazla_kayit = (CheckBoxWithPaddingFix)findViewById(R.id.chck_fazla_kayit); 
		CheckBoxWithPaddingFix hatali_kayit_yok = (CheckBoxWithPaddingFix)findViewById(R.id.chck_artik_yok);
	     
	  // With no extras this is null and the next lookup throws.
	  bundle = getIntent().getExtras();
	  
	  uyariver = new UyariVer();
	  
		poi_u_id=bundle.getString("poi_u_id");
    
		txt_yorum = (EditText)findViewById(R.id.edittext_yorum);  
		// Loaded from assets; the same font goes on the comment box, both labels and all five
		// boxes.
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Regular_0.ttf");
		txt_yorum.setTypeface(font); 
		
		TextView tv_1 = (TextView)findViewById(R.id.textView1);
		tv_1.setTypeface(font);
		
		TextView tv_gonder = (TextView)findViewById(R.id.tv_gonder);
		tv_gonder.setTypeface(font);
         
        hatali_adres.setTypeface(font);
        hatali_telefon.setTypeface(font);
        hatali_konum.setTypeface(font);
        hatali_fazla_kayit.setTypeface(font);
        hatali_kayit_yok.setTypeface(font);
        
        
		uyariver = new UyariVer();
		
		
		
        //kapama dugmeleri
        ImageButton btnkapat = (ImageButton)findViewById(R.id.btn_kapat);
        btnkapat.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				finish();
			}
		});
        
        LinearLayout btngonder = (LinearLayout)findViewById(R.id.btn_gonder);
        btngonder.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) 
			{
				Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol(); 
        		if(ibk.Internet_Balantisi_Kontrol(ctx, true))
        		{
				
				
						try {
							
							// Reset on each tap so reasons from an earlier send are not carried
							// over.
							hatalar = "";
							CheckBoxWithPaddingFix hatali_adres = (CheckBoxWithPaddingFix)findViewById(R.id.chck_hatali_adres); 
							CheckBoxWithPaddingFix hatali_telefon = (CheckBoxWithPaddingFix)findViewById(R.id.chck_hatali_telefon); 
							CheckBoxWithPaddingFix hatali_konum = (CheckBoxWithPaddingFix)findViewById(R.id.chck_hatali_konum);
							CheckBoxWithPaddingFix hatali_fazla_kayit = (CheckBoxWithPaddingFix)findViewById(R.id.chck_fazla_kayit); 
							CheckBoxWithPaddingFix hatali_kayit_yok = (CheckBoxWithPaddingFix)findViewById(R.id.chck_artik_yok); 
							
							Typeface font = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Regular_0.ttf");
							 hatali_adres.setTypeface(font);
						     hatali_telefon.setTypeface(font);
						     hatali_konum.setTypeface(font);
						     hatali_fazla_kayit.setTypeface(font);
						     hatali_kayit_yok.setTypeface(font);
						     
									// Each ticked box appends its code with a trailing comma,
									// except the last, which adds none. For example, address and
									// location ticked give "adres,konum,", which encodes to
									// "adres%2Ckonum%2C".
									if(hatali_adres.isChecked())
									{
										hatalar+="adres,";
									}
									if(hatali_telefon.isChecked())
									{
										hatalar+="telefon,";
									}
									if(hatali_konum.isChecked())
									{
										hatalar+="konum,"; 
									}
									if(hatali_fazla_kayit.isChecked())
									{
										hatalar+="fazla,";
									}
									if(hatali_kayit_yok.isChecked())
									{
										hatalar+="yok";
									}
									
									// Both values are encoded as UTF-8 so spaces and symbols
									// survive in the query string; a comment "no phone" becomes
									// "no+phone". UTF-8 support is required of every Java
									// platform, so the catch below only logs.
									yorum = URLEncoder.encode(txt_yorum.getText().toString(), "UTF-8");
									hatalar = URLEncoder.encode(hatalar, "UTF-8");
								
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
							
						if(hatalar != "")
						{
							dialog = new ProgressDialog(ctx);
							dialog.setMessage(getString(R.string.gonderiliyor));
						    // The dialog is dismissed from the success and the failure callbacks.
						    dialog.show();
						    
						    // Cleared before the request so a result from an earlier send is not
						    // shown.
						    rapor = false;
						    jArray = null;
						    
						    // Query order is comment, reason codes, then the id taken from the
						    // launching intent, which is not encoded.
						    String servis_link = "http://www.poi-servisi.example/poi_servisleri/otel/parts/setPoiHata.php?yorum="+yorum+"&hata="+hatalar+"&poiId="+poi_u_id;
						    
						    Log.d("servis_link", servis_link);
						    
						    AsyncHttpClient client = new AsyncHttpClient();
						    // The request runs asynchronously, so the click handler returns at
						    // once while the dialog stays up until a callback arrives.
						    client.get(servis_link, new AsyncHttpResponseHandler() 
						    {
						    	@Override
						    	public void onSuccess(String xmlResult) 
						    	{
						    		try
						    		{
						    			// jParse decides success from the reply body; exceptions
						    			// thrown in this block are caught and ignored.
						    			rapor = jParse(xmlResult);
						    			dialog.dismiss();
						    			if(rapor)
						    			{
						    				uyariver.uyari(act, ctx, getResources().getString(R.string.gonderildi));
						    				txt_yorum.setText("");
						    			}
						    			else
						    				uyariver.uyari(act, getResources().getString(R.string.gonderilemedi));
						    		}
						    		catch(Exception e){
						    			
						    		}
						    	}
						    	@Override
						    	public void onFailure(Throwable error, String content)
						    	{
						    		// Runs on a failed request; it closes the dialog and shows the
						    		// not-sent message.
						    		dialog.dismiss();
						    		uyariver.uyari(act, getResources().getString(R.string.gonderilemedi));
						    	}
						    });
						}
						else
						{
							uyariver.uyari(act, getResources().getString(R.string.secenek_isaretlenmedi));
						}
				}
				
			}
		});


	}
	
	
	/**
	 * Thread form of the send: run resets the shared state, issues the same GET and then posts an
	 * empty message. handleMessage dismisses the dialog and shows the message chosen by rapor.
	 */
	@SuppressLint("HandlerLeak")
	private class ThreadHataGonder extends Thread
	{
	
	/**
	 * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
	 * ThreadHataGonder object, and handleMessage runs there.
	 */
	private Handler handler = new Handler() 
	{
		    
		    public void handleMessage(Message msg)
		    {
		    	{
		     		dialog.dismiss();
		     		if(rapor)
		     		{
		     			uyariver.uyari(act, ctx, getResources().getString(R.string.gonderildi));
		     			txt_yorum.setText("");
		     		}	
		     		else	
		     			uyariver.uyari(act, getResources().getString(R.string.gonderilemedi));
		    	}
		    }
		};
		    
		
		    
		   @Override
		   public void run()
		   {
			
		    rapor = false;
	        jArray = null;
	        
	        String servis_link = "http://www.poi-servisi.example/poi_servisleri/otel/parts/setPoiHata.php?yorum="+yorum+"&hata="+hatalar+"&poiId="+poi_u_id;
	        
	        Log.d("servis_link", servis_link);
	        
	        AsyncHttpClient client = new AsyncHttpClient();
        	client.get(servis_link, new AsyncHttpResponseHandler() 
			{
        		@Override
			    public void onSuccess(String xmlResult) 
			    {
					try
					{
						rapor = jParse(xmlResult);
					}
						
					catch(Exception e){
						
					}
			   }
			   
			});	
		    
		    handler.sendEmptyMessage(0);
		   }
	}
	
	/**
	 * Parses the reply as a JSON array of objects and reads each one's "durum" field, keeping only
	 * the last value read. For example, [{"durum":"OK"}] gives true and
	 * [{"durum":"OK"},{"durum":"NOT"}] gives false.
	 */
	public boolean jParse(String strxml)
	    {
	    	// Default used when nothing is read: null input, an empty array or text that is not a
	    	// JSON array all leave "NOT" and give false.
	    	String result = "NOT";
	    	sonuc = null;
	    	if (strxml != null)
	        {
	            try
	            {
	            	sonuc = new JSONArray(strxml);
	            	if(sonuc != null)
	                {
	                    for(int i=0; i< sonuc.length(); i++)
	                    {
	                            // If an element lacks "durum", the JSONException ends the loop and
	                            // the value read from earlier elements stays.
	                            JSONObject json_data = sonuc.getJSONObject(i);
	                            result = json_data.getString("durum");
	                    }
	                }
	            }
	            catch(JSONException e)
	            {
	                 e.printStackTrace(); 
	            }
	        }
	    	
	    	// Only an exact "OK" counts as success; a different case or extra spaces give false.
	    	return result.equals("OK");
	    }
	
}
