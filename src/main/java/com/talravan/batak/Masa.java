package com.talravan.batak;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import java.math.BigInteger;
import org.json.JSONObject;

/**
 * The activity itself implements the touch and GoogleApiClient connection-failure callbacks, so it
 * can be passed wherever those listeners are expected.
 */
public class Masa extends AppCompatActivity implements View.OnTouchListener,GoogleApiClient.OnConnectionFailedListener{
	
	/**
	 * Being static, one value is shared by every Masa instance and outlives a single activity
	 * instance while the process runs.
	 */
	public static int YasakliKagitAtilabilir;		

	RelativeLayout Ekran;

	RelativeLayout CustomPopup;
	int custompopupleft,custompopuptop,custompopupwidth,custompopupheight;

	private GoogleApiClient mGoogleApiClient;
	private static final int REQUEST_INVITE = 0;

    Typeface tf,tf2;


	String KullaniciAdim = null;
	String PhotoURLim;

	String FBEToken = "";

	/**
	 * BigInteger keeps Hazine and eskihazine free of int or long overflow however large they grow.
	 */
	BigInteger Hazine;
	BigInteger eskihazine;
	
	String OrtadakiTaslar;
	String Oyuncu1Taslari,Oyuncu2Taslari,Oyuncu3Taslari,Oyuncu4Taslari;
	String Oyuncu1TaslariAlinan,Oyuncu2TaslariAlinan,Oyuncu3TaslariAlinan,Oyuncu4TaslariAlinan;

	private Handler handlerCheckConn;
	private Runnable runnableCheckConn;
	AlertDialog.Builder checkconndialogbuilder;  
	AlertDialog checkconndialog;
	
	String Oyuncu1Adi,Oyuncu2Adi,Oyuncu3Adi,Oyuncu4Adi;

	int Tiklanabilir = 0;
	/**
	 * bahis starts at 250 and is a BigInteger like Hazine, so the two can be combined without
	 * converting.
	 */
	BigInteger bahis = new BigInteger("250");

	ImageView[] Tas;

	int photo_width;
	
	int ekranyuksekligi,ekrangenisligi,tasyuksekligi,tasgenisligi,tasgenisligix,tasyuksekligix;
	int ortaalanheight,ortaalanwidth,ortaalantop,ortaalanleft;
	int oyuncu1left,oyuncu1top,oyuncu2left,oyuncu2top,oyuncu3left,oyuncu3top,oyuncu4left,oyuncu4top;
	int oyuncu1leftalinan,oyuncu1topalinan,oyuncu2leftalinan,oyuncu2topalinan,oyuncu3leftalinan,oyuncu3topalinan,oyuncu4leftalinan,oyuncu4topalinan;
	int Oyuncu1leftx = 0;
	int Oyuncu1topx = 0;

	int Oyuncu2leftx = 0;
	int Oyuncu2topx = 0;

	int Oyuncu3leftx = 0;
	int Oyuncu3topx = 0;

	int Oyuncu4leftx = 0;
	int Oyuncu4topx = 0;

	int desteleft,taslarimy1,taslarimy2,taslarimy3,taslarimy4,taslarimy1altsira;
	int res_bos;

	LinearLayout adViewLayout;
	private InterstitialAd mInterstitialAd;
	AdView adView;

	String OynamaSirasi = "";

	int animasyon2delay = 240;
	int SiraKimde = 0;
	int DokunulanTasID = 0;

	private Handler handlerGecikmeliUygula;
	private Handler handlerOyunBitti;
	private Handler handlerEkrandanSilinecekler;
	private Handler handlerGeriSayim;
	private Handler handlerOyunKontrol;

	private Runnable runnableGecikmeliUygula;
	private Runnable runnableOyunBitti;
	private Runnable runnableEkrandanSilinecekler;
	private Runnable runnableGeriSayim;
	private Runnable runnableOyunKontrol;
	

	/**
	 * The four intervals below are computed from this one only when the object is created, using
	 * integer division: 750, 875, 375 and 500 ms. Assigning a new value here later does not update
	 * them.
	 */
	private int yenileintervalGecikmeliUygula = 1500; //Milliseconds 
	private int yenileintervalOyunBitti = yenileintervalGecikmeliUygula/2; //Milliseconds 
	/**
	 * Java evaluates this left to right, so 1500*7 happens before the division by 12 and gives
	 * exactly 875. Writing 7/12 first would make the integer factor 0.
	 */
	private int yenileintervalEkrandanSilinecekler = yenileintervalGecikmeliUygula*7/12; //Milliseconds
	private int yenileintervalGeriSayim = yenileintervalGecikmeliUygula/4; //Milliseconds
	private int yenileintervalOyunKontrol = yenileintervalGecikmeliUygula/3; //Milliseconds

	int OyunTipi = 0;
	String YerdekiIlkKagit = "";
	String YerdekiEnBuyukKagit = "";
	String YerdekiEnBuyukKoz = "";

	int EliKazananOyuncu = 0;
	String EkrandanSilinecekTaslar = "";

	int SonDagitan = 0;

	TextView OyuncuAdiAlani1,OyuncuAdiAlani2,OyuncuAdiAlani3,OyuncuAdiAlani4;
	ImageView Oyuncu1Photo,Oyuncu2Photo,Oyuncu3Photo,Oyuncu4Photo;

	ImageView Oyuncu1arrow,Oyuncu2arrow,Oyuncu3arrow,Oyuncu4arrow;

	RelativeLayout.LayoutParams params;

	MediaPlayer mp1,mp2,mp3,mp4,mp5,mp6;

	Animation zoominout,zoominout2;	
	TranslateAnimation translate;	
	AlphaAnimation alphax;
	Animation animx;
	Drawable imggcipsxxx;

	Configuration configxx;

	DisplayMetrics displaymetrics;

	TextView hazinetext;
	ImageView oyuntipiresim;
	CircularTextView oynanoyuntext,kozciktitext;
	TextView oyuntipitext;
	TextView oynanoyuntextbaslik;
	

	JSONObject TasX;
	JSONObject TasY;

	CheckBox hizayari;

	/**
	 * Every Teklif starts at 4, the same starting value as IhaleBedeli.
	 */
	int Oyuncu1Teklif = 4,Oyuncu2Teklif = 4,Oyuncu3Teklif = 4,Oyuncu4Teklif = 4,Oyuncu1TeklifOyun = 0,Oyuncu2TeklifOyun = 0,Oyuncu3TeklifOyun = 0,Oyuncu4TeklifOyun = 0,IhaleyiAlan = 0;

	/**
	 * Each score table has 11 slots, the same count as the default OynanacakOyunSayisi.
	 */
	int[] Oyuncu1PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},Oyuncu2PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},Oyuncu3PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},Oyuncu4PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};	

	int OyunSecimiAlaniAcik = 0;
	LinearLayout PuanimAlani;
	LinearLayout progresslayout;
	ProgressBar progressBar;

	int reklamyuksekligi = 80;
	int hizayaridegeri = 1;

	int OynanacakOyunSayisi = 11;
	int OynananOyunSayisi = 0;

	int kozciktigosterildi = 0;

	int IhaleBedeli = 4;
	int sonoynayan = 0;
	int AsPapazKizCikmayaBasladi = 0;
	int BaslamaAnimasyonuBitti = 0;
	String Adim = "";
	
}
