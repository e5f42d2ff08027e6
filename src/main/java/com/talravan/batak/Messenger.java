/*
 * Screen that needs a "userid" extra; without one, or on the back key, it opens MessengerList and
 * closes itself.
 */
package com.talravan.batak;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

public class Messenger extends AppCompatActivity {
	String userid = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messenger);
		final Intent iin= getIntent();

		if(iin.getStringExtra("userid") == null){
			startActivity(new Intent(this, MessengerList.class));
			finish();
		}
		else{
		
		userid = iin.getStringExtra("userid");
	
		}
		
	}

	
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
		  if(keyCode == KeyEvent.KEYCODE_BACK )
		    {
		    	startActivity(new Intent(this, MessengerList.class));
				finish();
				// Returning without calling super keeps the default back handling from also
				// running.
				return false;
		    }
		  return super.onKeyDown(keyCode, event);       
	  }
}
