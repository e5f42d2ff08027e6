package com.talravan.batak;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;

public class Masa extends AppCompatActivity implements View.OnTouchListener, GoogleApiClient.OnConnectionFailedListener
{
	String Oyuncu1Taslari;
	Animation animx;
	ImageView Oyuncu2Photo, Oyuncu3Photo, Oyuncu4Photo;
	TextView OyuncuAdiAlani1, OyuncuAdiAlani2, OyuncuAdiAlani3, OyuncuAdiAlani4;
	CheckBox hizayari;
	RelativeLayout CustomPopup;
	RelativeLayout.LayoutParams params;
	int tasgenisligi, tasyuksekligi;
	LinearLayout adViewLayout;
	
	int Tiklanabilir = 0;
	int SiraKimde=0;
	private Handler handlerGecikmeliUygula;
	private Runnable runnableGecikmeliUygula;
	private int yenileintervalGecikmeliUygula = 1500;
	int OyunTipi = 0;//ihaleyi alanin oyun tipi
	
	int reklamyuksekligi = 80;
	/**
	 * 4 is the value a bid is reset to when it is not above the earlier ones, and the level at
	 * which no one has won the auction.
	 */
	int Oyuncu1Teklif = 4;
	int Oyuncu2Teklif = 4;
	int Oyuncu3Teklif = 4;
	int Oyuncu4Teklif = 4;
	int Oyuncu1TeklifOyun = 0;
	int Oyuncu2TeklifOyun = 0;
	int Oyuncu3TeklifOyun = 0;
	int Oyuncu4TeklifOyun = 0;
	int IhaleyiAlan = 0; //Bid winner
	int IhaleBedeli = 4; //Winning bid
	
	//Player 1 picked a bid; Teklifler lists the players whose bids are shown after it, eg "234"
	public void TeklifSecimineTiklandi(String Teklifler, int teklif)
	{
		Oyuncu1Teklif = teklif;
		Oyuncu1TeklifOyun = 1;
		// A later player's bid that does not beat every earlier bid is reset to 4 before it is
		// shown. The branches are separate checks on exact strings, so a value other than "234",
		// "23", "2" or "" shows no bid and never reaches OyunuBaslat from here.
		if (Teklifler.equals("234"))
		{
			if (Oyuncu2Teklif <= Oyuncu1Teklif)
				Oyuncu2Teklif = 4;
			if (Oyuncu3Teklif <= Oyuncu2Teklif || Oyuncu3Teklif <= Oyuncu1Teklif)
				Oyuncu3Teklif = 4;
			if (Oyuncu4Teklif <= Oyuncu3Teklif || Oyuncu4Teklif <= Oyuncu2Teklif || Oyuncu4Teklif <= Oyuncu1Teklif)
				Oyuncu4Teklif = 4;
			OyuncuAdiAlani1.setText("" + Oyuncu1Teklif);
			// Each label's zoom starts the next label's zoom from its end callback, and only the
			// last one calls OyunuBaslat, so the game starts after every shown bid has appeared.
			Animation anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
			anim1.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation Baslangic1)
				{
					OyuncuAdiAlani1.setVisibility(View.VISIBLE);
					SesCal(2);
				}
				
				@Override
				public void onAnimationEnd(Animation Bitis1)
				{
					OyuncuAdiAlani2.setText("" + Oyuncu2Teklif);
					Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
					anim2.setAnimationListener(new Animation.AnimationListener()
					{
						@Override
						public void onAnimationStart(Animation Baslangic2)
						{
							OyuncuAdiAlani2.setVisibility(View.VISIBLE);
							SesCal(2);
						}
						
						@Override
						public void onAnimationEnd(Animation Bitis2)
						{
							OyuncuAdiAlani3.setText("" + Oyuncu3Teklif);
							Animation anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
							anim3.setAnimationListener(new Animation.AnimationListener()
							{
								@Override
								public void onAnimationStart(Animation Baslangic3)
								{
									OyuncuAdiAlani3.setVisibility(View.VISIBLE);
									SesCal(2);
								}
								
								@Override
								public void onAnimationEnd(Animation Bitis3)
								{
									OyuncuAdiAlani4.setText("" + Oyuncu4Teklif);
									Animation anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
									anim4.setAnimationListener(new Animation.AnimationListener()
									{
										@Override
										public void onAnimationStart(Animation Baslangic4)
										{
											OyuncuAdiAlani4.setVisibility(View.VISIBLE);
											SesCal(2);
										}
										
										@Override
										public void onAnimationEnd(Animation Bitis4)
										{
											OyunuBaslat();
										}
										
										@Override
										public void onAnimationRepeat(Animation Devir4)
										{}
									});
									OyuncuAdiAlani4.startAnimation(anim4);
								}
								
								@Override
								public void onAnimationRepeat(Animation Devir3)
								{}
							});
							OyuncuAdiAlani3.startAnimation(anim3);
						}
						
						@Override
						public void onAnimationRepeat(Animation Devir2)
						{}
					});
					OyuncuAdiAlani2.startAnimation(anim2);
				}
				
				@Override
				public void onAnimationRepeat(Animation Devir1)
				{}
			});
			OyuncuAdiAlani1.startAnimation(anim1);
		}
		if (Teklifler.equals("23"))
		{
			if (Oyuncu2Teklif <= Oyuncu1Teklif)
				Oyuncu2Teklif = 4;
			if (Oyuncu3Teklif <= Oyuncu2Teklif || Oyuncu3Teklif <= Oyuncu1Teklif)
				Oyuncu3Teklif = 4;
			OyuncuAdiAlani1.setText("" + Oyuncu1Teklif);
			Animation anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
			anim1.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation Baslangic1)
				{
					OyuncuAdiAlani1.setVisibility(View.VISIBLE);
					SesCal(2);
				}
				
				@Override
				public void onAnimationEnd(Animation Bitis1)
				{
					OyuncuAdiAlani2.setText("" + Oyuncu2Teklif);
					Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
					anim2.setAnimationListener(new Animation.AnimationListener()
					{
						@Override
						public void onAnimationStart(Animation Baslangic2)
						{
							OyuncuAdiAlani2.setVisibility(View.VISIBLE);
							SesCal(2);
						}
						
						@Override
						public void onAnimationEnd(Animation Bitis2)
						{
							OyuncuAdiAlani3.setText("" + Oyuncu3Teklif);
							Animation anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
							anim3.setAnimationListener(new Animation.AnimationListener()
							{
								@Override
								public void onAnimationStart(Animation Baslangic3)
								{
									OyuncuAdiAlani3.setVisibility(View.VISIBLE);
									SesCal(2);
								}
								
								@Override
								public void onAnimationEnd(Animation Bitis3)
								{
									OyunuBaslat();
								}
								
								@Override
								public void onAnimationRepeat(Animation Devir3)
								{}
							});
							OyuncuAdiAlani3.startAnimation(anim3);
						}
						
						@Override
						public void onAnimationRepeat(Animation Devir2)
						{}
					});
					OyuncuAdiAlani2.startAnimation(anim2);
				}
				
				@Override
				public void onAnimationRepeat(Animation Devir1)
				{}
			});
			OyuncuAdiAlani1.startAnimation(anim1);
		}
		if (Teklifler.equals("2"))
		{
			if (Oyuncu2Teklif <= Oyuncu1Teklif)
				Oyuncu2Teklif = 4;
			OyuncuAdiAlani1.setText("" + Oyuncu1Teklif);
			Animation anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
			anim1.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation Baslangic1)
				{
					OyuncuAdiAlani1.setVisibility(View.VISIBLE);
					SesCal(2);
				}
				
				@Override
				public void onAnimationEnd(Animation Bitis1)
				{
					OyuncuAdiAlani2.setText("" + Oyuncu2Teklif);
					Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
					anim2.setAnimationListener(new Animation.AnimationListener()
					{
						@Override
						public void onAnimationStart(Animation Baslangic2)
						{
							OyuncuAdiAlani2.setVisibility(View.VISIBLE);
							SesCal(2);
						}
						
						@Override
						public void onAnimationEnd(Animation Bitis2)
						{
							OyunuBaslat();
						}
						
						@Override
						public void onAnimationRepeat(Animation Devir2)
						{}
					});
					OyuncuAdiAlani2.startAnimation(anim2);
				}
				
				@Override
				public void onAnimationRepeat(Animation Devir1)
				{}
			});
			OyuncuAdiAlani1.startAnimation(anim1);
		}
		if (Teklifler.equals(""))//Sadece oyuncu 1'in teklifi gosterilir
		{
			OyuncuAdiAlani1.setText("" + Oyuncu1Teklif);
			Animation anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
			anim1.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation Baslangic1)
				{
					OyuncuAdiAlani1.setVisibility(View.VISIBLE);
					SesCal(2);
				}
				
				@Override
				public void onAnimationEnd(Animation Bitis1)
				{
					OyunuBaslat();
				}
				
				@Override
				public void onAnimationRepeat(Animation Devir1)
				{
				}
			});
			OyuncuAdiAlani1.startAnimation(anim1);
		}
		// This runs right away, not after the chained animations finish.
		CustomPopup.setVisibility(View.GONE);
		adViewLayout.setVisibility(View.VISIBLE);
		//Change the cards positions
		String[] items1 = Oyuncu1Taslari.split(",");
		for (int t = 0; t < items1.length; t++)
		{
			if(items1[t].toString().length()>0)
			{
			ImageView tas1 = (ImageView) findViewById(TasInt(items1[t].toString()));
			if(tas1!=null)
			{
				RelativeLayout.LayoutParams tasmarginleri = (RelativeLayout.LayoutParams) tas1.getLayoutParams();
				int marginleft = tasmarginleri.leftMargin;
				int margintop = tasmarginleri.topMargin;
				// Fresh LayoutParams keep only the size and the two margins, so any other rules on
				// the card are dropped. The top margin is lifted by reklamyuksekligi, e.g. 500
				// becomes 420.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
				params.setMargins(marginleft, margintop - reklamyuksekligi, 0, 0);
				tas1.setLayoutParams(params);
			}}
		}
		hizayari.setVisibility(View.VISIBLE);
	}
	
	public void OyunuBaslat()
	{
		if (OyunuKimBaslatacak() == 1)//Oyuncu 1 ihaleyi aldi
			//Oyun secim alanini goster
			OyunSecimAlaniniGoster();//User 1 won the auction, show the move selector
		else
		{
			//Masayi baslat
			SiraKimde=OyunuKimBaslatacak();
			OyuncununHangiOyunuOynayacaginaKararVer(); //Animate the current user
			Baslat();
			handlerGecikmeliUygula.postAtTime(runnableGecikmeliUygula, System.currentTimeMillis() + yenileintervalGecikmeliUygula);
			handlerGecikmeliUygula.postDelayed(runnableGecikmeliUygula, yenileintervalGecikmeliUygula);
			//Enable clicks
			Tiklanabilir=1;
		}
	}
	
	public int OyunuKimBaslatacak() //Hangi oyuncuya hak verecek onu belirler
	{
		//Highest bid is won, find highest bid
		int m = Oyuncu1Teklif;
		if (Oyuncu2Teklif > m)
			m = Oyuncu2Teklif;
		if (Oyuncu3Teklif > m)
			m = Oyuncu3Teklif;
		if (Oyuncu4Teklif > m)
			m = Oyuncu4Teklif;
		int en_uygun_oyuncu=4;
		// When no bid is above 4, the current holder of SiraKimde keeps the turn and IhaleBedeli
		// stays 4.
		if(m==4){en_uygun_oyuncu=SiraKimde;} else {
			// Players are checked in order 2, 3, 4 and each match overwrites, so a tie goes to the
			// later player; bids 5, 7, 4, 7 give m = 7 and player 4. Player 1 wins only when no
			// one else matches m.
			en_uygun_oyuncu=1;
			if (Oyuncu2Teklif == m)//Oyuncu 2 ihaleyi aldi
				en_uygun_oyuncu=2;
			if (Oyuncu3Teklif == m)//Oyuncu 3 ihaleyi aldi
				en_uygun_oyuncu=3;
			if (Oyuncu4Teklif == m)//Oyuncu 4 ihaleyi aldi
				en_uygun_oyuncu=4;
		}
		// Besides returning the starter, this records the auction winner and price, so every call
		// rewrites IhaleyiAlan and IhaleBedeli.
		IhaleyiAlan = en_uygun_oyuncu;
		IhaleBedeli = m;
		return en_uygun_oyuncu;
	}
	
	public void OyuncununHangiOyunuOynayacaginaKararVer() //Sirasi gelen oyuncunun oyun tipini belirler
	{
		// Clearing first leaves at most one photo animating.
		AnimasyonlariTemizle();
		//Animate the UI for the current user
		if (SiraKimde==2)
		{
			Oyuncu2Photo.startAnimation(animx);
			OyunTipi = Oyuncu2TeklifOyun;
		}
		if (SiraKimde==3)
		{
			Oyuncu3Photo.startAnimation(animx);
			OyunTipi = Oyuncu3TeklifOyun;
		}
		if (SiraKimde==4)
		{
			Oyuncu4Photo.startAnimation(animx);
			OyunTipi = Oyuncu4TeklifOyun;
		}
		SiraKimdeIsaretle(); //Mark whose turn it is
	}
	
	public void AnimasyonlariTemizle()
	{
		//Clear the animations
		Oyuncu2Photo.clearAnimation();
		Oyuncu3Photo.clearAnimation();
		Oyuncu4Photo.clearAnimation();
	}
	
	//hand functions
	public String TasRengi(String code)
	{
		//get tas color
		String renk;
		// Codes use fixed positions: index 1 is the colour, indexes 2 and 3 the value. For "K512"
		// this gives "5", TasDegeri gives "12" and TasInt gives 512.
		renk = code.substring(1, 2);
		return renk.toString();
	}
	
	public static String TasDegeri(String code)
	{
		//get tasdegeri
		if (code.equals(""))
			return "0";
		String deger;
		// A code shorter than 4 characters throws here; a value of "07" is returned as "7".
		deger = code.substring(2, 4);
		return "" + Math.round(Integer.parseInt(deger));
	}
	
	public int TasInt(String code)
	{
		//int tas
		String code1 = code.substring(1, 4);
		return Math.round(Integer.parseInt(code1));
	}
	
	/**
	 * Counts commas, not entries: "a,b," gives 2 and "a,b" gives 1, so a count of cards needs
	 * every card followed by a comma. An empty string gives 0.
	 */
	public static int TasSayisi(String code)
	{
		int sayi = 0;
		if (!code.equals(""))
		{
			int start = 0;
			while (true)
			{
				start = code.indexOf(",", start);
				if (start != -1)
				{
					sayi++;
					start++;
				} else
					break;
			}
		}
		return sayi;
	}
}
