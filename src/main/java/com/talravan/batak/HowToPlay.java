/*
 * Shows the game rules in a WebView, loading a bundled HTML page picked by the device language and
 * logging the screen to Firebase Analytics. It also has helpers: one opens an HTTPS GET and
 * returns the body stream, and two map the display rotation to a saved screen preference and
 * request that orientation. On a configuration change it sets the existing view tree as content
 * again instead of inflating the layout.
 */
package com.talravan.batak;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

public class HowToPlay extends AppCompatActivity {

	FirebaseAnalytics mFirebaseAnalytics;
    WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_howtoplay);

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		mFirebaseAnalytics.setCurrentScreen(this, "Batak-HowToPlay", null);

		// Hardware volume keys adjust the music stream while this screen is shown.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);


        webView = (WebView) findViewById(R.id.webView1);
        // A transparent page background lets the layout's own background show through.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // Only Turkish, Russian and Portuguese have their own pages; any other language falls back
        // to English.
        if(Locale.getDefault().getLanguage().equals("tr")) {
            webView.loadUrl("file:///android_asset/oyunkurallari_tr.html");
        }
        else if(Locale.getDefault().getLanguage().equals("ru")) {
			webView.loadUrl("file:///android_asset/oyunkurallari_ru.html");
        }
		else if(Locale.getDefault().getLanguage().equals("pt")) {
			webView.loadUrl("file:///android_asset/oyunkurallari_pt.html");
		}
        else {
			webView.loadUrl("file:///android_asset/oyunkurallari_en.html");
        }
		
	}


	/**
	 * Returns null on any exception or on any status other than 200; on success the caller gets
	 * the open response stream and must close it.
	 */
	public InputStream getInputStreamFromUrl(String url) {
        InputStream content = null;
        try {
            
            HttpsURLConnection urlConnection = (HttpsURLConnection) new URL(url).openConnection();
            urlConnection.setSSLSocketFactory(new TLSSocketFactory());
            
            // Connect and read each time out after 20 seconds.
            urlConnection.setConnectTimeout(20000);
            urlConnection.setReadTimeout(20000);
            
            urlConnection.setRequestMethod("GET");
            int status = urlConnection.getResponseCode();
            
            if (status == HttpURLConnection.HTTP_OK) {
                // fetch the data
                content = new BufferedInputStream(urlConnection.getInputStream());
            } 

        } catch (Exception e) {
        }
        
        return content;
	}
	
	/**
	 * Click handler that behaves like the back button.
	 */
	public void GeriDon(View view){
		
			super.onBackPressed();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		 // Returning false keeps the options menu from being shown.
		 return false;

	}
	  
	  @Override
	  public boolean onOptionsItemSelected(MenuItem item) {
		  return false;

	  }
	

	  

	  
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
	  
	  
	   return super.onKeyDown(keyCode, event);
	  }

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onStop() {
			super.onStop();

		}
		
		/**
		 * Rotations of 90 and 270 degrees count as landscape; 0, 180 and any other value count as
		 * portrait.
		 */
		public String getRotation(Context context){
		    final int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
		    switch (rotation) {
		    case Surface.ROTATION_90:
		        return "landscape";
		    case Surface.ROTATION_180:
		        return "portrait";
		    case Surface.ROTATION_270:
		        return "landscape";
		    default:
		        return "portrait";            
		    }
		}

	/**
	 * A missing preference reads as an empty string, so anything but "landscape" leads to
	 * portrait, and orientation is requested only when the current rotation differs.
	 */
	public void EkraniAyarla(){
		String EkranTipi = this.getSharedPreferences("SuperBatakUserDataNew", Context.MODE_PRIVATE).getString("EkranTipi", "");

		if(EkranTipi.equals("landscape")){
			if(!getRotation(this).equals("landscape")) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
		else{
			if(!getRotation(this).equals("portrait")){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}

		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
                    // Sets the web view's existing parent as content again, so the same WebView
                    // and its loaded page are reused.
                    setContentView((View) webView.getParent());

	}

}
