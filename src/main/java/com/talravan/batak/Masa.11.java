package com.talravan.batak;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.math.BigInteger;
import java.util.Random;

public class Masa extends AppCompatActivity implements View.OnTouchListener, GoogleApiClient.OnConnectionFailedListener{
	RelativeLayout Ekran;
	ImageView Oyuncu1Photo, Oyuncu1arrow, Oyuncu2arrow, Oyuncu3arrow, Oyuncu4arrow;
	Typeface tf;
	int ekrangenisligi, ekranyuksekligi, photo_width ;
	TextView hazinetext;
	BigInteger bahis = new BigInteger("250");
	String Oyuncu1Taslari,Oyuncu2Taslari,Oyuncu3Taslari,Oyuncu4Taslari;
	int SiraKimde = 0;
	Drawable imggcipsxxx;
	private Handler handlerGeriSayim;
	private int yenileintervalGeriSayim = 375;
	private Runnable runnableGeriSayim;
	int oyuncu1top, oyuncu2top,oyuncu3top,oyuncu4top, oyuncu2left,oyuncu3left,oyuncu4left;
	int OyunTipi = 0;
	int BaslamaAnimasyonuBitti = 0;
	
	/**
	 * Deals the four opening stakes into the pot. Each seat gets a chip label that zooms in and
	 * then slides to (10, 10). The slide times are 2500, 2000, 1500 and 1000 ms for seats 1 to 4,
	 * so the chips land in the order 4, 3, 2, 1. The pot text counts up as they land: with a stake
	 * of 250 it shows 250, 500, 750 and then 1000. Changing these durations breaks that running
	 * total.
	 */
	public void StartCoinAnimation(){
		Animation zoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
		// Centres the chip horizontally using a third of the photo width. For example, a width of
		// 1080 and a photo of 300 give (1080 - 100) / 2 = 490.
		int x_cord1 = (ekrangenisligi - photo_width/3)/2;
		int y_cord1 = oyuncu1top - photo_width/2;
		final TextView coinimage1 = new TextView(this);
		coinimage1.setTypeface(tf);
		coinimage1.setText("-"+CipParaDonustur(bahis + ""));
		coinimage1.setTextColor(Color.parseColor("#F9DB59"));
		coinimage1.setGravity(Gravity.LEFT  | Gravity.CENTER);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(x_cord1, y_cord1, 0, 0);
		coinimage1.setLayoutParams(params);
		coinimage1.setCompoundDrawablesWithIntrinsicBounds(imggcipsxxx, null, null, null);
		Ekran.addView(coinimage1);
		
		zoomin.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The deltas are relative to the view's margins, so 10 - x moves the chip to x =
				// 10 whatever its start point.
				TranslateAnimation translate = new TranslateAnimation(0,10-x_cord1,0,10-y_cord1);
				translate.setDuration(2500);
				translate.setFillEnabled(true);
				// Without fill-after the chip returns to its margin position when the slide ends.
				translate.setFillAfter(false);
				translate.setFillBefore(false);
				translate.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						// Seat 1 lands last, so its pot text shows the full four stakes.
						hazinetext.setText(CipParaDonustur(bahis.multiply(new BigInteger("4"))+""));
						SesCal(6);
						final TextView bilginotu = new TextView(Masa.this);
						bilginotu.setTypeface(tf);
						// The string resource holds an "xxx" placeholder, which is replaced by the
						// formatted stake.
						bilginotu.setText(getString(R.string.bilginotu).replace("xxx", CipParaDonustur(bahis+"")));
						bilginotu.setTextColor(Color.WHITE);
						bilginotu.setGravity(Gravity.CENTER);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ekrangenisligi,RelativeLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(0, ekranyuksekligi/2, 0, 0);
						bilginotu.setLayoutParams(params);
						Animation zoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
						zoomin.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {}
							@Override
							public void onAnimationRepeat(Animation animation) {}
							@Override							
							public void onAnimationEnd(Animation animation) {
								// The flag is set before any other work, so the game start runs at
								// most once even if this callback fires again.
								if(BaslamaAnimasyonuBitti==0){
									BaslamaAnimasyonuBitti = 1;
									hazinetext.setText(" "+CipParaDonustur(bahis.multiply(new BigInteger("4"))+""));
									bilginotu.clearAnimation();
									Ekran.removeView(bilginotu);
									coinimage1.clearAnimation();
									Ekran.removeView(coinimage1);
									Ekran.removeView(Oyuncu1Photo);
									
									// DAGIT
									if(Oyuncu1Taslari.equals("") && Oyuncu2Taslari.equals("") && Oyuncu3Taslari.equals("") && Oyuncu4Taslari.equals(""))  { 
										Dagit();
									}else{
										// When OyunTipi is 0, the game type has not been chosen
										// yet, so the selection area is shown instead of starting
										// play.
										if(OyunTipi==0){
											ElementleriDiz(0,1);
											OyunSecimAlaniniGoster();
										}else{
											Baslat();
											SiraKimdeIsaretle(); 
											// The countdown runnable is only scheduled when the
											// turn is at seats 2 to 4.
											if(SiraKimde>1){
												handlerGeriSayim.postAtTime(runnableGeriSayim, System.currentTimeMillis()+yenileintervalGeriSayim);
												handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
											}
										}
									}
									// DAGIT								
								}
							}
						});
						// Only seat 1's chain shows the info note and starts the game. It has the
						// longest slide, so every other chip has already landed by then.
						bilginotu.startAnimation(zoomin);
						Ekran.addView(bilginotu);
					}
				});
				coinimage1.startAnimation(translate);
			}
		});
		// Clears any earlier animation on the view so the zoom starts from its first frame.
		coinimage1.clearAnimation();
		coinimage1.startAnimation(zoomin);		
		
		Animation zoommin2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
		int x_cord2 = oyuncu2left;
		int y_cord2 = oyuncu2top - photo_width/2;
		final TextView coinimage2 = new TextView(this);
		coinimage2.setTypeface(tf);
		coinimage2.setText("-"+CipParaDonustur(bahis + ""));
		coinimage2.setTextColor(Color.parseColor("#F9DB59"));
		coinimage2.setGravity(Gravity.LEFT  | Gravity.CENTER); 
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.setMargins(x_cord2, y_cord2, 0, 0);
		coinimage2.setLayoutParams(params2);
		coinimage2.setCompoundDrawablesWithIntrinsicBounds(imggcipsxxx, null, null, null);
		Ekran.addView(coinimage2);
		zoommin2.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				TranslateAnimation translate2 = new TranslateAnimation(0,10-x_cord2,0,10-y_cord2);
				translate2.setDuration(2000);
				translate2.setFillEnabled(true);
				translate2.setFillAfter(false);
				translate2.setFillBefore(false);
				translate2.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						// Seat 2 is the third chip to land, so the pot shows three stakes.
						hazinetext.setText(CipParaDonustur(bahis.multiply(new BigInteger("3"))+""));
						coinimage2.clearAnimation();
						Ekran.removeView(coinimage2);
						SesCal(6);
					}
				});
				coinimage2.startAnimation(translate2);
			}
		});
		coinimage2.clearAnimation();
		coinimage2.startAnimation(zoommin2);
		
		Animation zoommin3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
		int x_cord3 = oyuncu3left;
		int y_cord3 = oyuncu3top - photo_width/2;
		final TextView coinimage3 = new TextView(this);
		coinimage3.setTypeface(tf);
		coinimage3.setText("-"+CipParaDonustur(bahis + ""));
		coinimage3.setTextColor(Color.parseColor("#F9DB59"));
		coinimage3.setGravity(Gravity.LEFT  | Gravity.CENTER); 
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params3.setMargins(x_cord3, y_cord3, 0, 0);
		coinimage3.setLayoutParams(params3);
		coinimage3.setCompoundDrawablesWithIntrinsicBounds(imggcipsxxx, null, null, null);
		Ekran.addView(coinimage3);
		zoommin3.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				TranslateAnimation translate3 = new TranslateAnimation(0,10-x_cord3,0,10-y_cord3);
				translate3.setDuration(1500);
				translate3.setFillEnabled(true);
				translate3.setFillAfter(false);
				translate3.setFillBefore(false);
				translate3.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						// Seat 3 is the second chip to land, so the pot shows two stakes.
						hazinetext.setText(CipParaDonustur(bahis.multiply(new BigInteger("2"))+""));
						coinimage3.clearAnimation();
						Ekran.removeView(coinimage3);
						SesCal(6);
					}
				});
				coinimage3.startAnimation(translate3);
			}
		});
		coinimage3.clearAnimation();
		coinimage3.startAnimation(zoommin3);
		
		Animation zoommin4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
		int x_cord4 = oyuncu4left;
		int y_cord4 = oyuncu4top - photo_width/2;
		final TextView coinimage4 = new TextView(this);
		coinimage4.setTypeface(tf);
		coinimage4.setText("-"+CipParaDonustur(bahis + ""));
		coinimage4.setTextColor(Color.parseColor("#F9DB59"));
		coinimage4.setGravity(Gravity.LEFT  | Gravity.CENTER); 
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params4.setMargins(x_cord4, y_cord4, 0, 0);
		coinimage4.setLayoutParams(params4);
		coinimage4.setCompoundDrawablesWithIntrinsicBounds(imggcipsxxx, null, null, null);
		Ekran.addView(coinimage4);
		zoommin4.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				TranslateAnimation translate4 = new TranslateAnimation(0,10-x_cord4,0,10-y_cord4);
				translate4.setDuration(1000);
				translate4.setFillEnabled(true);
				translate4.setFillAfter(false);
				translate4.setFillBefore(false);
				translate4.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						// Seat 4 lands first. It makes the pot text visible and shows a single
						// stake.
						hazinetext.setVisibility(View.VISIBLE);
						hazinetext.setText(CipParaDonustur(bahis+""));
						coinimage4.clearAnimation();
						Ekran.removeView(coinimage4);
						SesCal(6);						
					}
				});
				coinimage4.startAnimation(translate4);
			}
		});
		coinimage4.clearAnimation();
		coinimage4.startAnimation(zoommin4);
	}
	
	/**
	 * Shows the arrow only for the seat whose turn it is (1 to 4), and 0 hides all four. Any other
	 * value leaves the arrows as they were.
	 */
	public void SiraKimdeIsaretle(){
		if(SiraKimde==0){Oyuncu1arrow.setVisibility(View.INVISIBLE);Oyuncu2arrow.setVisibility(View.INVISIBLE);Oyuncu3arrow.setVisibility(View.INVISIBLE);Oyuncu4arrow.setVisibility(View.INVISIBLE);} 
		if(SiraKimde==1){Oyuncu1arrow.setVisibility(View.VISIBLE);Oyuncu2arrow.setVisibility(View.INVISIBLE);Oyuncu3arrow.setVisibility(View.INVISIBLE);Oyuncu4arrow.setVisibility(View.INVISIBLE);} 
		if(SiraKimde==2){Oyuncu1arrow.setVisibility(View.INVISIBLE);Oyuncu2arrow.setVisibility(View.VISIBLE);Oyuncu3arrow.setVisibility(View.INVISIBLE);Oyuncu4arrow.setVisibility(View.INVISIBLE);} 
		if(SiraKimde==3){Oyuncu1arrow.setVisibility(View.INVISIBLE);Oyuncu2arrow.setVisibility(View.INVISIBLE);Oyuncu3arrow.setVisibility(View.VISIBLE);Oyuncu4arrow.setVisibility(View.INVISIBLE);} 
		if(SiraKimde==4){Oyuncu1arrow.setVisibility(View.INVISIBLE);Oyuncu2arrow.setVisibility(View.INVISIBLE);Oyuncu3arrow.setVisibility(View.INVISIBLE);Oyuncu4arrow.setVisibility(View.VISIBLE);} 
	}
	
	/**
	 * Shuffles the array in place with a Fisher-Yates pass. Arrays of length 0 or 1 are left
	 * unchanged.
	 */
	private void ShuffleArray(String[] ar)
	{
		Random rnd = new Random();
		for (int i = ar.length - 1; i > 0; i--)
		{
			// The bound i + 1 lets an element stay where it is, which every permutation needs to
			// be equally likely.
			int index = rnd.nextInt(i + 1);
			// Simple swap
			String a = ar[index];
			ar[index] = ar[i];
			ar[i] = a;
		}
	}
}
