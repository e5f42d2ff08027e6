/*
 * Runs a four-seat trick-taking card game on one device, with seat 1 played by touch and seats 2
 * to 4 played by AtacakTasSec and the bid logic in TeklifSecimi. Dagit shuffles and deals the 52
 * card codes, the bid chain and popups settle who wins the bid and which suit is trump, and each
 * card then passes through TasAt, ElementleriDiz and OyunKontrol until OyunBittiAlaniniGoster
 * scores the hand and either deals again or leaves after the last hand. Hands, the table, the play
 * order and the taken piles are kept as comma-terminated code strings. Every card on screen is an
 * ImageView whose id is the numeric part of its code, so the layout code finds, creates and moves
 * cards by id. Handler runnables posted with speed-dependent delays chain the computer turns,
 * clear finished tricks and open the score dialog. The stake is taken from the stored balance at
 * start, any winnings are added at the end, and the balance is sent to a server on a background
 * thread.
 */
package com.talravan.batak;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import javax.net.ssl.HttpsURLConnection;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game table screen, a table activity for four seats. All positions are computed in pixels from
 * the screen size. Player 1 sits at the bottom, 2 on the right, 3 at the top and 4 on the left.
 * <p>
 * Hands, taken cards and table cards are kept as comma-terminated lists of card codes: "k", a suit
 * digit 1-4, then a two-digit rank 01-13, e.g. "k101,k205,". Characters 0 and 1 are the suit and 2
 * and 3 the rank. Seat 1 chooses its bid through a popup, while seats 2-4 bid from their hands in
 * TeklifSecimi.
 * <p>
 * ElementleriDiz places the hands of all four players, their taken piles and the middle cards. It
 * creates each card view once and moves it on later calls.
 * <p>
 * The activity itself implements the touch and GoogleApiClient connection-failure callbacks, so it
 * can be passed wherever those listeners are expected.
 */
public class Masa extends AppCompatActivity implements View.OnTouchListener,GoogleApiClient.OnConnectionFailedListener{
	
	/**
	 * Being static, one value is shared by every Masa instance and outlives a single activity
	 * instance while the process runs. It is passed to each play strategy. TasAt sets it to 1 in
	 * game types 1 to 4 once a card of the matching suit is played.
	 */
	public static int YasakliKagitAtilabilir;		

	/**
	 * Root RelativeLayout that every view on this screen is added to; each card ImageView is a
	 * direct child placed only by its left and top margins, and findViewById on the activity
	 * locates cards by their numeric id.
	 */
	RelativeLayout Ekran;

	/**
	 * One panel reused for both the bid grid and the trump picker; CustomPopupOlustur replaces it
	 * with a fresh layout each time, and its visibility also acts as a lock that TasAt, onTouch
	 * and OyunBittiAlaniniGoster check before doing anything.
	 */
	RelativeLayout CustomPopup;
	/**
	 * Popup geometry in pixels. Width, left and top are set in CustomPopupOlustur; height is set
	 * by whichever popup is being built, so CustomPopupOlustur reads the height left by the
	 * previous popup, which is 0 on the first call.
	 */
	int custompopupleft,custompopuptop,custompopupwidth,custompopupheight;

	private GoogleApiClient mGoogleApiClient;
	private static final int REQUEST_INVITE = 0;

    /**
     * Both typefaces load the same font file; tf is used for labels and buttons and tf2 for score
     * numbers, so each can be changed on its own.
     */
    Typeface tf,tf2;


	/**
	 * Username read by ParametreleriAl, null when none is stored; SunucuyaKaydet sends it
	 * URL-encoded.
	 */
	String KullaniciAdim = null;
	/**
	 * Avatar address from preferences; it becomes the tag of the seat 1 photo that
	 * DownloadImageTask fetches, and is empty when not stored.
	 */
	String PhotoURLim;

	/**
	 * Token read by ParametreleriAl and sent with every balance save.
	 */
	String FBEToken = "";

	/**
	 * Stored balance after BahisDus has taken off the stake; it is only logged afterwards, because
	 * PuaniKaydet and SunucuyaKaydet read the stored value again instead of this field.
	 */
	BigInteger Hazine;
	/**
	 * Balance handed in by the calling screen and handed back unchanged in the intent when this
	 * screen closes.
	 */
	BigInteger eskihazine;
	
	/**
	 * Cards on the table in play order, e.g. "k305,k310,"; the card at index i was played by the
	 * seat at index i of OynamaSirasi.
	 */
	String OrtadakiTaslar;
	/**
	 * Each seat's hand as a sorted comma-terminated code list; TasAt removes a played card with
	 * replace(code + ","), which cannot hit another code because all codes have the same width.
	 */
	String Oyuncu1Taslari,Oyuncu2Taslari,Oyuncu3Taslari,Oyuncu4Taslari;
	/**
	 * Cards each seat has won this hand, four per trick, so TasSayisi(...)/4 gives the trick count
	 * shown on the labels and used in scoring; EkrandanSilinecekTaslariSil deletes uncounted cards
	 * from these lists, which also lowers that count.
	 */
	String Oyuncu1TaslariAlinan,Oyuncu2TaslariAlinan,Oyuncu3TaslariAlinan,Oyuncu4TaslariAlinan;

	/**
	 * Reruns CheckConn every 2 seconds while there is no connection; onDestroy removes any pending
	 * run.
	 */
	private Handler handlerCheckConn;
	private Runnable runnableCheckConn;
	/**
	 * Built once in onCreate and set non-cancelable, so only CheckConn closes it when the
	 * connection returns.
	 */
	AlertDialog.Builder checkconndialogbuilder;  
	AlertDialog checkconndialog;
	
	/**
	 * Names used as the score table headers; seat 1 takes the stored Adim and seats 2 to 4 take
	 * string resources.
	 */
	String Oyuncu1Adi,Oyuncu2Adi,Oyuncu3Adi,Oyuncu4Adi;

	/**
	 * Gate checked first in onTouch: Dagit sets it to 0 so nothing can be dragged during bidding,
	 * and OyunuBaslat or OyunSecimineTiklandi set it to 1 when play starts.
	 */
	int Tiklanabilir = 0;
	/**
	 * bahis starts at 250 and is a BigInteger like Hazine, so the two can be combined without
	 * converting.
	 * <p>
	 * Stake per player; four times this amount is the pot that the closing hand divides up.
	 */
	BigInteger bahis = new BigInteger("250");

	/**
	 * Scratch array reassigned for every card group in ElementleriDiz; it only holds the views
	 * created in that one pass.
	 */
	ImageView[] Tas;

	/**
	 * One eighth of the screen width; most other sizes and offsets on the table are derived from
	 * it, e.g. 135 px on a 1080 px wide screen.
	 */
	int photo_width;
	
	/**
	 * ekranyuksekligi excludes the ad strip. tasgenisligi and tasyuksekligi size player 1's
	 * face-up cards; the x variants size the smaller cards of seats 2 to 4.
	 */
	int ekranyuksekligi,ekrangenisligi,tasyuksekligi,tasgenisligi,tasgenisligix,tasyuksekligix;
	/**
	 * Middle area computed in onCreate; ElementleriDiz places table cards at ortaalantop and
	 * centers them itself.
	 */
	int ortaalanheight,ortaalanwidth,ortaalantop,ortaalanleft;
	/**
	 * Top-left corner of each seat's photo in pixels, computed once in onCreate.
	 */
	int oyuncu1left,oyuncu1top,oyuncu2left,oyuncu2top,oyuncu3left,oyuncu3top,oyuncu4left,oyuncu4top;
	/**
	 * Start of each seat's taken-card pile: seats 1 and 3 stack along a row at their top value,
	 * seats 2 and 4 along a column at their left value.
	 */
	int oyuncu1leftalinan,oyuncu1topalinan,oyuncu2leftalinan,oyuncu2topalinan,oyuncu3leftalinan,oyuncu3topalinan,oyuncu4leftalinan,oyuncu4topalinan;
	/**
	 * Copies of the seat corners set in onCreate, used to place the photos, labels and counters.
	 */
	int Oyuncu1leftx = 0;
	int Oyuncu1topx = 0;

	int Oyuncu2leftx = 0;
	int Oyuncu2topx = 0;

	int Oyuncu3leftx = 0;
	int Oyuncu3topx = 0;

	int Oyuncu4leftx = 0;
	int Oyuncu4topx = 0;

	/**
	 * taslarimy1 is the top of player 1's upper card row and taslarimy3 the top of seat 3's row,
	 * which also sets the top of the popup.
	 */
	int desteleft,taslarimy1,taslarimy2,taslarimy3,taslarimy4,taslarimy1altsira;
	/**
	 * Drawable id of the card back, looked up by name once; every face-down card shows it.
	 */
	int res_bos;

	/**
	 * Bottom ad bar; it is hidden while a popup or the score dialog is up, and player 1's cards
	 * are shifted down by reklamyuksekligi for that time.
	 */
	LinearLayout adViewLayout;
	/**
	 * Set by the load callback; null before a load finishes or after a failed load, which makes
	 * OyunBittiAlaniniGoster call CheckConn instead of showing it.
	 */
	private InterstitialAd mInterstitialAd;
	AdView adView;

	/**
	 * Seat numbers in the order cards were played this trick, e.g. "2,3,4,1,"; OyunKontrol uses it
	 * to map the winning card back to a seat.
	 */
	String OynamaSirasi = "";

	/**
	 * Duration in milliseconds of every card move made by Animasyon2.
	 */
	int animasyon2delay = 240;
	/**
	 * 0 means no starting seat has been chosen yet; Dagit picks one on the first deal only.
	 * <p>
	 * SiraKimde 1 is the player at this device: only player 1 can drag, and cards for 2 to 4 are
	 * chosen by AtacakTasSec. DokunulanTasID 0 means no card is held.
	 */
	// 1 , 2 , 3 , 4
	int SiraKimde = 0;
	/**
	 * ElementleriDiz leaves the view with this id where it is, so a layout pass during a drag does
	 * not pull the held card back into the hand.
	 */
	int DokunulanTasID = 0;

	/**
	 * Each handler and runnable pair is one delayed step: the first computer card after bidding,
	 * the end-of-hand dialog, removing uncounted taken cards, the next computer turn, and clearing
	 * a finished trick.
	 */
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
	 * Base delay; only runnableGecikmeliUygula uses it directly, the other intervals are fractions
	 * of it.
	 */
	private int yenileintervalGecikmeliUygula = 1500; //Milliseconds 
	/**
	 * 750 ms from the last trick to the score dialog; the speed setting never changes it.
	 */
	private int yenileintervalOyunBitti = yenileintervalGecikmeliUygula/2; //Milliseconds 
	/**
	 * Java evaluates this left to right, so 1500*7 happens before the division by 12 and gives
	 * exactly 875. Writing 7/12 first would make the integer factor 0.
	 * <p>
	 * Delay in milliseconds before taken cards are removed from the screen.
	 */
	private int yenileintervalEkrandanSilinecekler = yenileintervalGecikmeliUygula*7/12; //Milliseconds
	/**
	 * 375 ms between turns; both speed settings keep 375.
	 */
	private int yenileintervalGeriSayim = yenileintervalGecikmeliUygula/4; //Milliseconds
	/**
	 * 500 ms before a full trick is cleared; the slow setting in onCreate raises it to 1000.
	 */
	private int yenileintervalOyunKontrol = yenileintervalGecikmeliUygula/3; //Milliseconds

	//ihaleyi alanin oyun tipi
	int OyunTipi = 0;
	/**
	 * Lead card, highest card of the lead suit and highest trump on the table; AtacakTasSec
	 * updates them during a trick and OyunKontrol clears them once the fourth card is in.
	 */
	String YerdekiIlkKagit = "";
	String YerdekiEnBuyukKagit = "";
	String YerdekiEnBuyukKoz = "";

	/**
	 * Seat that took the last trick; runnableOyunKontrol gives that seat the lead and then resets
	 * it to 0.
	 */
	int EliKazananOyuncu = 0;
	/**
	 * Comma list of taken cards waiting to be removed from the screen; Dagit empties it.
	 */
	String EkrandanSilinecekTaslar = "";

	/**
	 * 0 until the first deal, after which it holds the seat that started the last deal.
	 */
	//yani sıra kimde başlatırken
	int SonDagitan = 0;

	/**
	 * Label under each seat: it shows bids during the auction and tricks/target during play, and
	 * onTouch only works while all four are visible.
	 */
	TextView OyuncuAdiAlani1,OyuncuAdiAlani2,OyuncuAdiAlani3,OyuncuAdiAlani4;
	/**
	 * Seat photos; seats 2 to 4 blink with animx while they hold the winning bid.
	 */
	ImageView Oyuncu1Photo,Oyuncu2Photo,Oyuncu3Photo,Oyuncu4Photo;

	/**
	 * Turn arrows; SiraKimdeIsaretle keeps exactly one of them visible when SiraKimde is 1 to 4.
	 */
	ImageView Oyuncu1arrow,Oyuncu2arrow,Oyuncu3arrow,Oyuncu4arrow;

	/**
	 * Shared LayoutParams variable reused while building views in onCreate and
	 * KullanicilariAyarla.
	 */
	RelativeLayout.LayoutParams params;

	/**
	 * One MediaPlayer per sound slot so different sounds can overlap; SesCal recreates a slot's
	 * player only when it is not already playing.
	 */
	MediaPlayer mp1,mp2,mp3,mp4,mp5,mp6;

	Animation zoominout,zoominout2;	
	TranslateAnimation translate;	
	AlphaAnimation alphax;
	/**
	 * Blink started on the photo of the seat that won the bid.
	 */
	Animation animx;
	/**
	 * Coin icon scaled to half a photo width, drawn beside stake amounts.
	 */
	Drawable cipsresmi;

	Configuration config;

	DisplayMetrics displaymetrics;

	/**
	 * Pot label near the top left; the start animation fills it step by step as each seat's coin
	 * arrives.
	 */
	TextView hazinetext;
	ImageView oyuntipiresim;
	CircularTextView oynanoyuntext,kozciktitext;
	TextView oyuntipitext;
	TextView oynanoyuntextbaslik;
	

	/**
	 * Last recorded left and top margin of each card, keyed by code; Animasyon2 animates from
	 * these values, so every move must be recorded with TasKaydet after the animation is started.
	 */
	JSONObject TasX;
	JSONObject TasY;

	/**
	 * Speed toggle; checked means fast and is stored as HizAyari 1.
	 */
	CheckBox hizayari;

	/**
	 * Every Teklif starts at 4, the same starting value as IhaleBedeli, and is reset to 4 when it
	 * is not above the earlier bids. 4 is also the level at which no one has won the auction.
	 * <p>
	 * IhaleyiAlan: 1 to 4 picks the bidding player. Any other value scores all four players with
	 * the non-bidder rule.
	 * <p>
	 * The bid target shown for the player who won the bid. Every other player's target is fixed at
	 * 3.
	 */
	//Bid winner
	//Teklif verdiği kozu yani
	int Oyuncu1Teklif = 4,Oyuncu2Teklif = 4,Oyuncu3Teklif = 4,Oyuncu4Teklif = 4,Oyuncu1TeklifOyun = 0,Oyuncu2TeklifOyun = 0,Oyuncu3TeklifOyun = 0,Oyuncu4TeklifOyun = 0,IhaleyiAlan = 0;

	/**
	 * Each score table has 11 slots, the same count as the default OynanacakOyunSayisi.
	 * <p>
	 * One slot per hand, indexed by hand number minus one. Unplayed slots must stay 0 because
	 * every total sums all 11 slots.
	 */
	int[] Oyuncu1PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},Oyuncu2PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},Oyuncu3PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},Oyuncu4PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};	

	/**
	 * 1 while the trump picker is open; ElementleriDiz then makes every card of player 1 touchable
	 * and fully opaque.
	 */
	int OyunSecimiAlaniAcik = 0;
	LinearLayout PuanimAlani;
	LinearLayout progresslayout;
	ProgressBar progressBar;

	/**
	 * The 80 here is replaced in onCreate by 80 dp converted to pixels, e.g. 240 at a density of
	 * 3.
	 */
	int reklamyuksekligi = 80;
	int hizayaridegeri = 1;

	/**
	 * Hands per game; the final dialog and the return to TopActivity happen when OynananOyunSayisi
	 * reaches it.
	 */
	int OynanacakOyunSayisi = 11;
	/**
	 * Dagit increments it before each hand is played, so during a hand it equals the hand number 1
	 * to 11 and the score slot is this value minus one.
	 */
	int OynananOyunSayisi = 0;

	/**
	 * Set to 1 by TasAt when the first trump card of the hand is played, so the banner appears
	 * only once per hand.
	 */
	int kozciktigosterildi = 0;

	/**
	 * Number of tricks the bidder must reach. The hand score also scales with it: with 4, a bidder
	 * who falls short and any other player under 3 both score -40.
	 */
	//Winning bid
	int IhaleBedeli = 4;
	/**
	 * Seat last served by runnableGeriSayim while four cards were already on the table, so that
	 * seat is not asked to play twice.
	 */
	int sonoynayan = 0;
	/**
	 * Set to 1 when player 1 plays rank 13, 12 or 11 of the trump suit; it is passed to
	 * OyuncununAtabilecegiTaslar.Bul and cleared by Dagit.
	 */
	int AsPapazKizCikmayaBasladi = 0;
	/**
	 * Lets the end of the start animation run its setup only once.
	 */
	int BaslamaAnimasyonuBitti = 0;
	/**
	 * Display name from preferences, used as seat 1's name.
	 */
	String Adim = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before findViewById(R.id.Ekran) below, otherwise Ekran is null
        // and every addView fails.
        setContentView(R.layout.activity_masa);
        tf = Typeface.createFromAsset(getAssets(), "fonts/impact.ttf");
        tf2 = Typeface.createFromAsset(getAssets(), "fonts/impact.ttf");
        // The volume keys then adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Ekranı uyutma
        config = getBaseContext().getResources().getConfiguration();

        // The initialization callback is empty; nothing here waits for it before requesting ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        Intent MasaPage = getIntent();
        // A missing extra means a balance of 0 is handed back when the screen closes.
        if (MasaPage.getStringExtra("eskihazine") == null) {
            eskihazine = new BigInteger("0");
        }else{
            eskihazine = new BigInteger(MasaPage.getStringExtra("eskihazine"));
        }

        // The extra must be a decimal integer string; any other text makes the BigInteger
        // constructor throw.
        if (MasaPage.getStringExtra("bahis") == null) {
            bahis = new BigInteger("250");
        } else {
            bahis = new BigInteger(MasaPage.getStringExtra("bahis"));
        }

        // Resolved once; every face-down card in ElementleriDiz uses this id instead of looking it
        // up again.
        res_bos = getResources().getIdentifier("bos", "drawable", getPackageName());

        alphax = new AlphaAnimation(0.3F, 0.3F);
        alphax.setDuration(0);
        alphax.setFillAfter(true);

        // Dinamik Ayarlar
        displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        Ekran = (RelativeLayout) findViewById(R.id.Ekran);

        // TasX and TasY must exist before any ElementleriDiz or TasKaydet call, because both read
        // or write them without null checks.
        TasX = new JSONObject();
        TasY = new JSONObject();
        // ParametreleriAl must run before SunucuyaKaydet, whose thread reads the username and
        // token loaded here.
        ParametreleriAl();
        Log.v("Sonuc", "Ilk Hazine:" + Hazine);
        // The stake leaves the stored balance as soon as the table opens; winnings are only added
        // back in OyunBittiAlaniniGoster.
        BahisDus();
        SunucuyaKaydet();
        Log.v("Sonuc", "Son Hazine:" + Hazine);
        ekrangenisligi = displaymetrics.widthPixels;
        ekranyuksekligi = displaymetrics.heightPixels;
        // The ad strip is 80 dp converted to pixels, e.g. 240 px at density 3, so a 1920 px screen
        // leaves 1680 px for the table.
        reklamyuksekligi = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        ekranyuksekligi = ekranyuksekligi - reklamyuksekligi;
        // Holds the banner ad at the bottom of Ekran on a black background.
        adViewLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adViewLayout.setLayoutParams(adParams);
        adViewLayout.setBackgroundColor(Color.BLACK);
        adViewLayout.setOrientation(LinearLayout.VERTICAL);
        adViewLayout.setGravity(Gravity.BOTTOM);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adViewLayout.addView(adView);
        Ekran.addView(adViewLayout);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        int left_x, top_y;

        // Oyuncuların Yeri
        photo_width = ekrangenisligi / 8;
        left_x = (ekrangenisligi - photo_width) / 2;
        top_y = ekranyuksekligi - (photo_width * 2);
        oyuncu1left = left_x;
        oyuncu1top = top_y;
        left_x = ekrangenisligi - (photo_width * 3 / 2);
        top_y = (ekranyuksekligi - (photo_width * 4)) / 2;
        oyuncu2left = left_x;
        oyuncu2top = top_y;
        left_x = (ekrangenisligi - photo_width) / 2;
        top_y = (photo_width * 3 / 2);
        oyuncu3left = left_x;
        oyuncu3top = top_y;
        left_x = (photo_width / 2);
        top_y = (ekranyuksekligi - (photo_width * 4)) / 2;
        oyuncu4left = left_x;
        oyuncu4top = top_y;
        // The x copies start equal to the computed corners and are what the photo, label and
        // counter views are placed with.
        Oyuncu1leftx = oyuncu1left;
        Oyuncu1topx = oyuncu1top;
        Oyuncu2leftx = oyuncu2left;
        Oyuncu2topx = oyuncu2top;
        Oyuncu3leftx = oyuncu3left;
        Oyuncu3topx = oyuncu3top;
        Oyuncu4leftx = oyuncu4left;
        Oyuncu4topx = oyuncu4top;

        //Kartlar için boyutlandırma
        tasgenisligi = Math.round(ekrangenisligi * 2 / 9);
        tasyuksekligi = Math.round(tasgenisligi * 155 / 110);
        // Small cards are one sixteenth of the width high, e.g. 67, and 67*110/155 = 47 wide.
        tasyuksekligix = Math.round(ekrangenisligi/16);
        tasgenisligix = Math.round(tasyuksekligix * 110 / 155);

        //Alınan eli tutacak alan başlangıç noktaları
        oyuncu1leftalinan = (ekrangenisligi - photo_width) / 2;
        oyuncu1topalinan = ekranyuksekligi - (photo_width / 2);
        oyuncu2leftalinan = ekrangenisligi - (photo_width * 2 / 5);
        oyuncu2topalinan = (ekranyuksekligi - (photo_width * 7)) / 2;
        oyuncu3leftalinan = (ekrangenisligi - photo_width) / 2;
        oyuncu3topalinan = photo_width;
        oyuncu4leftalinan = (photo_width / 9);
        oyuncu4topalinan = (ekranyuksekligi - (photo_width * 7)) / 2;
        
        // Taşların Yeri
        taslarimy1 = Math.round((ekranyuksekligi - (tasyuksekligi * 2))); //taşların dizilme yeri
        taslarimy1altsira = taslarimy1 + tasyuksekligi / 2;
        taslarimy2 = (ekranyuksekligi / 2);
        // Seat 3's cards start just below its photo, e.g. 202 + 135 + 13 = 350; the popup top
        // reuses this value.
        taslarimy3 = Oyuncu3topx + photo_width + photo_width / 10;
        taslarimy4 = (ekranyuksekligi / 2);

        // Ortadaki alan
        ortaalanwidth=ekrangenisligi-(tasgenisligi*5/2)-(tasgenisligi/4);
        ortaalanheight=tasyuksekligi*7/4;
        ortaalanleft=tasgenisligi/4;
        ortaalantop=oyuncu2top-(tasyuksekligi / 5);
        desteleft=tasgenisligi/2;

        // Decoded and scaled once and kept in cipsresmi, which the stake labels and the winnings
        // row reuse.
        Bitmap b1x = BitmapFactory.decodeResource(getResources(), R.drawable.coins);
        Bitmap b2x = Bitmap.createScaledBitmap(b1x, photo_width/2, photo_width/2, true);
        cipsresmi = new BitmapDrawable(getResources(), b2x);

        // Argument 1 skips removing an old popup, since none exists yet; this must run before
        // anything checks CustomPopup's visibility.
        CustomPopupOlustur(1);

        //Toplam Oynanacak Sayısı ve Oynanan Sayı ekranda gösterilmesi
        oynanoyuntext = new CircularTextView(this);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(photo_width, photo_width);
        params6.setMargins(Oyuncu4leftx, Oyuncu3topx, 0, 0);
        oynanoyuntext.setLayoutParams(params6);
        oynanoyuntext.setTypeface(tf);
        oynanoyuntext.setTextColor(Color.WHITE);
        oynanoyuntext.setGravity(Gravity.CENTER);
        oynanoyuntext.setText(OynananOyunSayisi + "/" + OynanacakOyunSayisi);
        oynanoyuntext.setStrokeWidth(photo_width / 40);
        oynanoyuntext.setStrokeColor("#FFFFFF");
        oynanoyuntext.setSolidColor("#000000");
        Ekran.addView(oynanoyuntext);

        oynanoyuntextbaslik = new TextView(this);
        RelativeLayout.LayoutParams params6x = new RelativeLayout.LayoutParams(photo_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params6x.setMargins(Oyuncu4leftx, (Oyuncu3topx - (photo_width / 4)), 0, 0);
        oynanoyuntextbaslik.setLayoutParams(params6x);
        oynanoyuntextbaslik.setTypeface(tf);
        oynanoyuntextbaslik.setTextColor(Color.WHITE);
        oynanoyuntextbaslik.setGravity(Gravity.CENTER);
        oynanoyuntextbaslik.setText(getString(R.string.oynsayisi));
         oynanoyuntextbaslik.setBackgroundResource(R.drawable.roundedcorner);
        Ekran.addView(oynanoyuntextbaslik);

        zoominout2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);

        //Koz Çıktı Metni
        kozciktitext = new CircularTextView(this);
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams((int) (photo_width * 1.2), (int) (photo_width * 1.2));
        params8.setMargins(Oyuncu2leftx, Oyuncu3topx, 0, 0);
        kozciktitext.setLayoutParams(params8);
        kozciktitext.setTypeface(tf);
        kozciktitext.setTextColor(Color.WHITE);
        kozciktitext.setGravity(Gravity.CENTER);
        kozciktitext.setText(getString(R.string.kozcikti));
        kozciktitext.setStrokeWidth(photo_width / 40);
        kozciktitext.setStrokeColor("#FFFFFF");
        kozciktitext.setSolidColor("#FF9900");
        kozciktitext.setVisibility(View.INVISIBLE);
        Ekran.addView(kozciktitext);

        // Zoom animation reused by TasAt for the trump banner.
        zoominout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);

        SharedPreferences oyuncuBilgileri = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
        hizayaridegeri = oyuncuBilgileri.getInt("HizAyari",1);
        PhotoURLim = oyuncuBilgileri.getString("Photo","");
        Adim = oyuncuBilgileri.getString("Adim", "");


        hizayari = new CheckBox(this);
        hizayari.setTypeface(tf);
        // The fast values equal the field defaults 875, 375 and 500; the slow setting lengthens
        // the removal delay to 1375 and the trick clearing to 1000.
        if(hizayaridegeri==1){
            hizayari.setChecked(true);
            yenileintervalEkrandanSilinecekler = 875;
            yenileintervalGeriSayim = 375;
            yenileintervalOyunKontrol = 500;
        }else{
            hizayari.setChecked(false);
            yenileintervalEkrandanSilinecekler = 1375;
            yenileintervalGeriSayim = 375;
            yenileintervalOyunKontrol = 1000;
        }

        RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params10.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params10.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params10.setMargins(10, 0, 0, reklamyuksekligi + 10);
        hizayari.setLayoutParams(params10);
        if(hizayaridegeri==1) {
            hizayari.setText(getString(R.string.hizli));
        }else{
            hizayari.setText(getString(R.string.yavas));
        }
        hizayari.setTextColor(Color.parseColor("#FF9900"));
        // Toggling saves the choice and changes the delays at once; runnables already posted keep
        // the delay they were posted with.
        hizayari.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hizayari.setText(getString(R.string.hizli));
                    hizayaridegeri=1;
                    SharedPreferences oyuncuBilgileri = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
                    SharedPreferences.Editor edit = oyuncuBilgileri.edit();
                    edit.putInt("HizAyari", 1);
                    edit.apply();
                    yenileintervalEkrandanSilinecekler = 875;
                    yenileintervalGeriSayim = 375;
                    yenileintervalOyunKontrol = 500;
                } else {
                    hizayari.setText(getString(R.string.yavas));
                    hizayaridegeri=0;
                    SharedPreferences oyuncuBilgileri = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
                    SharedPreferences.Editor edit = oyuncuBilgileri.edit();
                    edit.putInt("HizAyari", 0);
                    edit.apply();
                    yenileintervalEkrandanSilinecekler = 1375;
                    yenileintervalGeriSayim = 375;
                    yenileintervalOyunKontrol = 1000;
                }
                SesCal(5);
            }
        });
        Ekran.addView(hizayari);

        // Hidden until the last stake coin reaches it in StartCoinAnimation.
        hazinetext = new TextView(this);
        hazinetext.setTypeface(tf);
        hazinetext.setText("0");
        hazinetext.setTextColor(Color.parseColor("#F9DB59"));
        hazinetext.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params9x = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params9x.setMargins(20, 20, 0,0);
        hazinetext.setLayoutParams(params9x);
        Bitmap b1xx = BitmapFactory.decodeResource(getResources(), R.drawable.coins);
        Bitmap b2xx = Bitmap.createScaledBitmap(b1xx, photo_width/2, photo_width/2, true);
        Drawable imggcips = new BitmapDrawable(getResources(), b2xx);
        hazinetext.setCompoundDrawablesWithIntrinsicBounds(imggcips, null, null, null);
        hazinetext.setVisibility(View.GONE);
        Ekran.addView(hazinetext);



        // Oyun Tipi Metni
        oyuntipitext = new TextView(this);
        oyuntipitext.setTypeface(tf);
        oyuntipitext.setText("");
        oyuntipitext.setTextColor(Color.WHITE);
        oyuntipitext.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ekrangenisligi / 2, tasyuksekligi / 2);
        params4.setMargins(0, (taslarimy1 - (photo_width / 3)) - (tasyuksekligi / 2), 0, 0);
        params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        oyuntipitext.setLayoutParams(params4);
        Ekran.addView(oyuntipitext);

        // Oyun Tipi Resmi
        oyuntipiresim = new ImageView(this);
        oyuntipiresim.setImageDrawable(null);
        oyuntipitext.setText("");
        params = new RelativeLayout.LayoutParams(3*photo_width, 3*photo_width/5);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, 0, 0, 0);
        oyuntipiresim.setLayoutParams(params);
        Ekran.addView(oyuntipiresim);

        // ProgressBar

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progresslayout = new LinearLayout(this);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 0, 0, 0);
        progresslayout.setLayoutParams(params);
        progresslayout.addView(progressBar);
        progresslayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        Ekran.addView(progresslayout);

        // Each arrow points at its seat's cards: seat 1 above the upper row, seats 2 and 4 beside
        // their card columns, seat 3 below its row.
        Oyuncu1arrow = new ImageView(this);
        Oyuncu1arrow.setImageResource(R.drawable.arrow1);
        params = new RelativeLayout.LayoutParams(photo_width / 3, photo_width / 3);
        params.setMargins(((ekrangenisligi - (photo_width / 3)) / 2), taslarimy1 - (photo_width / 3), 0, 0);
        Oyuncu1arrow.setLayoutParams(params);
        Oyuncu1arrow.setVisibility(View.INVISIBLE);
        Ekran.addView(Oyuncu1arrow);

        Oyuncu2arrow = new ImageView(this);
        Oyuncu2arrow.setImageResource(R.drawable.arrow2);
        params = new RelativeLayout.LayoutParams(photo_width / 3, photo_width / 3);
        params.setMargins(oyuncu2left - (tasyuksekligix) - (photo_width / 3) - 10, oyuncu2top + (photo_width / 3), 0, 0);
        Oyuncu2arrow.setLayoutParams(params);
        Oyuncu2arrow.setVisibility(View.INVISIBLE);
        Ekran.addView(Oyuncu2arrow);


        Oyuncu3arrow = new ImageView(this);
        Oyuncu3arrow.setImageResource(R.drawable.arrow3);
        params = new RelativeLayout.LayoutParams(photo_width / 3, photo_width / 3);
        params.setMargins(((ekrangenisligi - (photo_width / 3)) / 2), oyuncu3top + photo_width + (tasyuksekligix) + 10, 0, 0);
        Oyuncu3arrow.setLayoutParams(params);
        Oyuncu3arrow.setVisibility(View.INVISIBLE);
        Ekran.addView(Oyuncu3arrow);


        Oyuncu4arrow = new ImageView(this);
        Oyuncu4arrow.setImageResource(R.drawable.arrow4);
        params = new RelativeLayout.LayoutParams(photo_width / 3, photo_width / 3);
        params.setMargins(oyuncu4left+photo_width + (tasyuksekligix) + 10, oyuncu4top + (photo_width / 3), 0, 0);
        Oyuncu4arrow.setLayoutParams(params);
        Oyuncu4arrow.setVisibility(View.INVISIBLE);
        Ekran.addView(Oyuncu4arrow);

         // Seat 1 takes the stored display name; the other seats take fixed strings.
         Oyuncu1Adi=Adim;
         Oyuncu2Adi=getString(R.string.oyuncu2);
         Oyuncu3Adi=getString(R.string.oyuncu3);
         Oyuncu4Adi=getString(R.string.oyuncu4);

        // A no-argument Handler uses the looper of the thread that creates it, here the UI thread,
        // so every runnable below may touch views.
        handlerGecikmeliUygula = new Handler();
        runnableGecikmeliUygula = new Runnable() {
            @Override
            public void run() {
                // Plays the first card for a computer seat that won the bid, posted by OyunuBaslat
                // after 1500 ms.
                TasAt(AtacakTasSec());
            }
        };

        handlerGeriSayim = new Handler();
        runnableGeriSayim = new Runnable() {
            @Override
            public void run() {
                //Oyuncu Sırası Geldiğinde Taş Atması
                if (SiraKimde > 1) {
                    // With four cards already on the table a seat is served only once, using
                    // sonoynayan, so a second run for the same seat does nothing.
                    if(TasSayisi(OrtadakiTaslar)!=4) {
                        TasAt(AtacakTasSec());
                        sonoynayan = SiraKimde;
                    }else{
                        if(sonoynayan!=SiraKimde){
                            sonoynayan = SiraKimde;
                            TasAt(AtacakTasSec());
                        }
                    }
                }
            }
        };

        handlerEkrandanSilinecekler = new Handler();
        runnableEkrandanSilinecekler = new Runnable() {
            @Override
            public void run() {
                // Posted by GereksizAlinanTaslariSil after each finished trick.
                EkrandanSilinecekTaslariSil();
            }
        };

        handlerOyunBitti = new Handler();
        runnableOyunBitti = new Runnable() {
            @Override
            public void run() {
                // Posted by OyunKontrol once every hand is empty.
                OyunBittiAlaniniGoster();
            }
        };

        handlerOyunKontrol = new Handler();
        runnableOyunKontrol = new Runnable() {
            @Override
            public void run() {
                // Re-checking the count makes a run that finds the table already cleared do
                // nothing.
                if (TasSayisi(OrtadakiTaslar) == 4) {//Eli Kazanan belli oluyor
                    OrtadakiTaslar = "";
                    OynamaSirasi = "";
                    // The trick winner leads the next trick; if that is seat 1, runnableGeriSayim
                    // does nothing and the player drags a card.
                    SiraKimde = EliKazananOyuncu;
                    SiraKimdeIsaretle();
                    handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
                    EliKazananOyuncu = 0;
                    // Re-lays out the table so the taken cards settle into the winner's pile.
                    ElementleriDiz(0, 0);
                }
            }
        };

        // Blinks between 30% and full opacity in 50 ms steps, 31 passes in total counting the
        // repeats, so about 1.6 seconds, and keeps the final frame.
        animx = new AlphaAnimation(0.3F, 1.0F);
        animx.setDuration(50);
        animx.setStartOffset(20);
        animx.setRepeatMode(Animation.REVERSE);
        animx.setRepeatCount(30);
        animx.setFillAfter(true);
        // KullanicilariAyarla must run before StartCoinAnimation, whose chain removes Oyuncu1Photo
        // and reaches Dagit, which uses the labels created there.
        InterstitialYukle();
        KullanicilariAyarla();
        StartCoinAnimation();

        // Non-cancelable, so back presses cannot close it; CheckConn dismisses it once the network
        // is back.
        checkconndialogbuilder  =new AlertDialog.Builder(this);
        checkconndialog=checkconndialogbuilder.create();
        checkconndialog.setTitle(getString(R.string.baglantihatasi));
        checkconndialog.setMessage(getString(R.string.netactive));
        checkconndialog.setCancelable(false);

        handlerCheckConn = new Handler();
        // Posted by CheckConn while offline, so the check repeats until a connection is found.
        runnableCheckConn = new Runnable() {
            @Override
            public void run() {
                CheckConn();
            }
        };

    }

    /**
     * Requests one interstitial ad; the callback stores it in mInterstitialAd or clears it on
     * failure, and OyunBittiAlaniniGoster calls this again before every new deal.
     */
    public void InterstitialYukle() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Draws the given bitmap scaled into a 128 by 128 bitmap clipped to a circle, then recycles
     * the input, so callers must not use the bitmap they passed in afterwards.
     */
    public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
        int targetWidth = 128;
        int targetHeight = 128;
        Bitmap targetBitmap = Bitmap.createBitmap(targetWidth,
                targetHeight,Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(targetBitmap);
        Path path = new Path();
        // Circle centered at (63.5, 63.5) with radius 64, so it just fills the 128 px square.
        path.addCircle(((float) targetWidth - 1) / 2,
                ((float) targetHeight - 1) / 2,
                (Math.min(((float) targetWidth),
                        ((float) targetHeight)) / 2),
                Path.Direction.CCW);

        canvas.clipPath(path);
        canvas.drawBitmap(scaleBitmapImage,
                new Rect(0, 0, scaleBitmapImage.getWidth(),
                        scaleBitmapImage.getHeight()),
                new Rect(0, 0, targetWidth, targetHeight), null);
        BitmapTemizle(scaleBitmapImage);
        return targetBitmap;
    }
    /**
     * Shows the current game type and redraws the table; OyunTipi must already hold the chosen
     * type, because both resource names are built from it.
     */
    public void Baslat(){

            // Clears the trump banner so the next trump card of the new hand shows it again.
            kozciktigosterildi = 0;
            kozciktitext.setAnimation(null);
            kozciktitext.setVisibility(View.INVISIBLE);

        // The English image is the default and Turkish devices switch to the variant without the
        // suffix; getIdentifier returns 0 when no drawable has that name, which leaves the image
        // empty.
        String resimadi = "oyuntipi"+OyunTipi+"_en";
        int ID = getResources().getIdentifier(resimadi, "drawable", getPackageName());
        if(Locale.getDefault().getLanguage().equals("tr")) {
           resimadi = "oyuntipi"+OyunTipi;
           ID = getResources().getIdentifier(resimadi, "drawable", getPackageName());
        }



        oyuntipiresim.setImageResource(ID);
        resimadi = "oyunadi"+OyunTipi;
        ID = getResources().getIdentifier(resimadi, "string", getPackageName());
        // Needs a string resource named "oyunadi" plus OyunTipi; with no such name getIdentifier
        // returns 0 and getString throws.
        oyuntipitext.setText(getString(ID));

        AlphaAnimation yanipSonenAnimasyon = new AlphaAnimation(0.3f, 1.0f);
        yanipSonenAnimasyon.setDuration(50); //You can manage the blinking time with this parameter
        yanipSonenAnimasyon.setStartOffset(20);
        yanipSonenAnimasyon.setRepeatMode(Animation.REVERSE);
        yanipSonenAnimasyon.setRepeatCount(30);
        yanipSonenAnimasyon.setFillAfter(true);

        oyuntipiresim.startAnimation(yanipSonenAnimasyon);


        // Labels are updated before layout, so the tricks/target text is current when the cards
        // are placed.
        KartAlmaDurumunuGuncelle();
        ElementleriDiz(0,0);
    }

    /**
     * Shortens a decimal integer string for display: 999 stays "999", 1500 gives "1.5K", 2500000
     * gives "2.5M", and 1000000000 or more gives a "B" value.
     */
    public String CipParaDonustur(String sayi){
        BigInteger sonuc = new BigInteger(sayi);
        BigInteger b = new BigInteger("1000");
        BigInteger c = new BigInteger("1000000");
        BigInteger d = new BigInteger("1000000000");

        if (sonuc.compareTo(b) < 0)
        {
            return sonuc.toString();
        }else if (sonuc.compareTo(c) < 0)
        {
            // Formatting uses the device locale, so a Turkish device shows "1,5K"; the float
            // division also loses precision for very large amounts.
            return String.format(Locale.getDefault(),"%.1f", sonuc.floatValue() / b.floatValue()) + "K";
        }else if (sonuc.compareTo(d) < 0)
        {
            return String.format(Locale.getDefault(),"%.1f", sonuc.floatValue() / c.floatValue()) + "M";
        }else{
            return String.format(Locale.getDefault(),"%.1f", sonuc.floatValue() / d.floatValue()) + "B";
        }
    }

    /**
     * Opens the trump picker after player 1 wins the bid; it pushes player 1's cards down while
     * the ad bar is hidden, and OyunSecimineTiklandi pushes them back up.
     */
    public void OyunSecimAlaniniGoster()
    {
        adViewLayout.setVisibility(View.GONE);
        String[] ayrilmisTas;

        // Cards move down by reklamyuksekligi because the ad bar they normally sit above is
        // hidden.
        ayrilmisTas = Oyuncu1Taslari.split(",");

        for (int i = 0; i < ayrilmisTas.length; i++)
        {
            if (ayrilmisTas[i].toString().length() > 0)
            {
                if(findViewById(TasInt(ayrilmisTas[i].toString())) != null)
                {
                    ImageView iw=(ImageView)findViewById(TasInt(ayrilmisTas[i].toString()));
                    RelativeLayout.LayoutParams rLay=(RelativeLayout.LayoutParams)iw.getLayoutParams();
                    int LeftMargin = rLay.leftMargin;
                    int TopMargin = rLay.topMargin;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                            ( tasgenisligi,tasyuksekligi);
                    params.setMargins(LeftMargin, TopMargin+reklamyuksekligi, 0,0);
                    iw.setLayoutParams(params);
                    iw.setAlpha(255);
                }
            }
        }
        hizayari.setVisibility(View.GONE);

        // Set before any redraw so ElementleriDiz treats every card of player 1 as touchable while
        // the picker is open.
        OyunSecimiAlaniAcik = 1;
        AnimasyonlariTemizle();

        for (int i = 0; i < CustomPopup.getChildCount(); i++) {
            View child = CustomPopup.getChildAt(i);
            CustomPopup.removeView(child);

        }


        // Replaces the panel with a fresh one, so nothing left from a previous popup survives.
        CustomPopupOlustur(0);

        // Four columns with equal gaps: with a popup width of 676, colwidth is 135 and colmargin
        // (676 - 540) / 5 = 27, so the panel is 405 + 81 = 486 high.
        int colwidth = custompopupwidth/5;
        int colmargin = (custompopupwidth-(colwidth*4))/5;

        custompopupheight = (colwidth*3) + (colmargin*3);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(custompopupwidth,custompopupheight);
        params.setMargins(custompopupleft, custompopuptop, 0,0);
        CustomPopup.setLayoutParams(params);

        TextView textView = new TextView(this);
        textView.setTypeface(tf);
        textView.setText(getString(R.string.kozsec));

        textView.setTextColor(Color.WHITE);

        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        params = new RelativeLayout.LayoutParams
                ( colwidth*4+colmargin*3,colwidth);
        params.setMargins(colmargin,colmargin,0,0);
        textView.setLayoutParams(params);
        CustomPopup.addView(textView);




        // Each suit button sends its suit number 1 to 4 to OyunSecimineTiklandi, which makes it
        // both the game type and the trump suit.
        ContextThemeWrapper ctw = new ContextThemeWrapper( this, R.style.ThemeOverlay_MyWhiteButton );
        final Button btnmaca = new Button(ctw);
        btnmaca.setEnabled(true);
        btnmaca.setTypeface(tf);
        btnmaca.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OyunSecimineTiklandi(1);

                SesCal(5);
            }
        });

        // The full-size bitmap is only needed to make the scaled copy for the icon, so it is
        // recycled right after.
        Bitmap btnmacabmp = BitmapFactory.decodeResource(getResources(), R.drawable.maca);
        Drawable btnmacadr = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(btnmacabmp, colwidth/2, colwidth/2, true));

        BitmapTemizle(btnmacabmp);

        btnmaca.setCompoundDrawablesWithIntrinsicBounds(null, btnmacadr,null,  null);
        btnmaca.setText(getString(R.string.maca) +"\n");
        btnmaca.setGravity(Gravity.CENTER);
        btnmaca.setTextColor(Color.BLACK);

        params = new RelativeLayout.LayoutParams
                ( colwidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Buttons sit in one row below the title at top 27 + 135 + 27 = 189, with lefts 27, 189,
        // 351 and 513 in the example.
        params.setMargins(colmargin,colmargin+colwidth+colmargin,0,0);



        btnmaca.setLayoutParams(params);
        CustomPopup.addView(btnmaca);


        final Button btnkupa = new Button(new ContextThemeWrapper( this, R.style.ThemeOverlay_MyWhiteButton ));
        btnkupa.setEnabled(true);
        btnkupa.setTypeface(tf);
        btnkupa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OyunSecimineTiklandi(2);
                SesCal(5);
            }
        });


        Bitmap btnkupabmp = BitmapFactory.decodeResource(getResources(), R.drawable.kupa);
        Drawable btnkupadr = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(btnkupabmp, colwidth/2, colwidth/2, true));
        BitmapTemizle(btnkupabmp);
        btnkupa.setCompoundDrawablesWithIntrinsicBounds(null, btnkupadr,null,  null);
        btnkupa.setText(getString(R.string.kupa) +"\n");
        btnkupa.setGravity(Gravity.CENTER);
        btnkupa.setTextColor(Color.BLACK);

        params = new RelativeLayout.LayoutParams
                ( colwidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(colmargin+colwidth+colmargin,colmargin+colwidth+colmargin,0,0);
        btnkupa.setLayoutParams(params);
        CustomPopup.addView(btnkupa);



        final Button btnsinek = new Button(new ContextThemeWrapper( this, R.style.ThemeOverlay_MyWhiteButton ));
        btnsinek.setEnabled(true);
        btnsinek.setTypeface(tf);
        btnsinek.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OyunSecimineTiklandi(3);
                SesCal(5);

            }
        });


        Bitmap btnsinekbmp = BitmapFactory.decodeResource(getResources(), R.drawable.sinek);
        Drawable btnsinekdr = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(btnsinekbmp, colwidth/2, colwidth/2, true));
        BitmapTemizle(btnsinekbmp);
        btnsinek.setCompoundDrawablesWithIntrinsicBounds(null, btnsinekdr,null,  null);
        btnsinek.setText(getString(R.string.sinek) +"\n");
        btnsinek.setGravity(Gravity.CENTER);
        btnsinek.setTextColor(Color.BLACK);


        params = new RelativeLayout.LayoutParams
                ( colwidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(colmargin+colwidth+colmargin+colwidth+colmargin,colmargin+colwidth+colmargin,0,0);
        btnsinek.setLayoutParams(params);
        CustomPopup.addView(btnsinek);



        final Button btnkaro = new Button(new ContextThemeWrapper( this, R.style.ThemeOverlay_MyWhiteButton ));
        btnkaro.setEnabled(true);
        btnkaro.setTypeface(tf);
        btnkaro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OyunSecimineTiklandi(4);
                SesCal(5);
            }
        });


        Bitmap btnkarobmp = BitmapFactory.decodeResource(getResources(), R.drawable.karo);
        Drawable btnkarodr = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(btnkarobmp, colwidth/2, colwidth/2, true));
        BitmapTemizle(btnkarobmp);
        btnkaro.setCompoundDrawablesWithIntrinsicBounds(null, btnkarodr,null,  null);
        btnkaro.setText(getString(R.string.karo) +"\n");
        btnkaro.setGravity(Gravity.CENTER);
        btnkaro.setTextColor(Color.BLACK);

        params = new RelativeLayout.LayoutParams
                ( colwidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(colmargin+colwidth+colmargin+colwidth+colmargin+colwidth+colmargin,colmargin+colwidth+colmargin,0,0);
        btnkaro.setLayoutParams(params);
        CustomPopup.addView(btnkaro);

        // Brought to front so the cards laid out after it do not cover the panel.
        CustomPopup.bringToFront();
        CustomPopup.setVisibility(View.VISIBLE);
        SesCal(3);
    }

    /**
     * Releases the bitmap's pixel memory; a null argument is ignored.
     */
    public void BitmapTemizle(Bitmap bmp) {
        if (bmp != null)
            bmp.recycle();
    }
    /**
     * Builds a new empty, hidden popup panel spanning the gap between seat 4's and seat 2's
     * photos; kapat 0 first removes the current panel from Ekran, and any other value keeps it.
     */
    public void CustomPopupOlustur(int kapat) {


        if (kapat == 0) {

            Ekran.removeView(CustomPopup);
        }

        // Example: 878 - (67 + 135) = 676 px wide, starting at left 202 and at the top of seat 3's
        // cards.
        custompopupwidth = oyuncu2left-(oyuncu4left+photo_width);
        custompopupleft = oyuncu4left+photo_width;
        custompopuptop = taslarimy3;


        CustomPopup = new RelativeLayout(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (custompopupwidth,custompopupheight);
        params.setMargins(custompopupleft, custompopuptop, 0,0);
        CustomPopup.setLayoutParams(params);

        CustomPopup.setBackgroundResource(R.drawable.custompopup);

        // Starts hidden; callers size it and set it visible when their content is ready.
        CustomPopup.setVisibility(View.GONE);
        Ekran.addView(CustomPopup);
    }
    /**
     * Handles player 1's trump choice: player 1 leads, the chosen suit becomes the game type, and
     * the table redraws with the ad bar back in place.
     */
    public void OyunSecimineTiklandi(int oyuntipisonuc){
        // The bid winner leads the first trick, so the turn goes to seat 1 here.
        SiraKimde = 1;
        SiraKimdeIsaretle();

        // Overwrites the placeholder 1 set in TeklifSecimineTiklandi with the real suit.
        Oyuncu1TeklifOyun = oyuntipisonuc;

        OyunTipi = oyuntipisonuc;
        CustomPopup.setVisibility(View.GONE);
        OyunSecimiAlaniAcik = 0;

        // Baslat redraws the table while OyunSecimiAlaniAcik is already 0, so only legal cards
        // stay touchable.
        Baslat();
        SesCal(5);

        // Dragging is enabled only after the trump suit is known.
        Tiklanabilir = 1;

        adViewLayout.setVisibility(View.VISIBLE);
        String[] ayrilmisTas;

        ayrilmisTas = Oyuncu1Taslari.split(",");
        for (int i = 0; i < ayrilmisTas.length; i++)
        {
            if (ayrilmisTas[i].toString().length() > 0)
            {
                if(findViewById(TasInt(ayrilmisTas[i].toString())) != null)
                {
                    ImageView iw=(ImageView)findViewById(TasInt(ayrilmisTas[i].toString()));
                    RelativeLayout.LayoutParams rLay=(RelativeLayout.LayoutParams)iw.getLayoutParams();
                    int LeftMargin = rLay.leftMargin;
                    int TopMargin = rLay.topMargin;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                            ( tasgenisligi,tasyuksekligi);
                    // Moves the cards back up by the amount OyunSecimAlaniniGoster moved them
                    // down.
                    params.setMargins(LeftMargin, TopMargin-reklamyuksekligi, 0,0);
                    iw.setLayoutParams(params);
                }
            }
        }
        hizayari.setVisibility(View.VISIBLE);
    }
    /**
     * Counts non-overlapping occurrences: ("k211,k311,", "11,") gives 2, and a null or empty text
     * or pattern gives 0.
     */
    public static int countMatches(String text, String whatToFind) {
        if (text==null || text.equals("")) return 0;
        if (whatToFind==null || whatToFind.equals("")) return 0;
        int pos = 0;
        int count = 0;
        do
        {
            pos = text.indexOf(whatToFind, pos);
            // Continuing after the match keeps matches from overlapping.
            if (pos != -1) { pos += whatToFind.length(); count++; }
        } while (pos != -1);
        return (count);
    }

    /**
     * Scores the finished hand into the current slot, then shows a dialog with every hand so far;
     * after the last hand it also pays out and leaves the screen when dismissed, otherwise
     * dismissing deals the next hand.
     */
    public void OyunBittiAlaniniGoster() {
        // While the popup is open the dialog is not shown; this run returns without scoring.
        if (CustomPopup.getVisibility() == View.VISIBLE) {
            return;

        }
        oyuntipitext.setText("");
        oyuntipiresim.setImageDrawable(null);
        SesCal(3);
        // Removes uncounted taken cards first, so the trick counts below see only the cards that
        // count for this game type.
        EkrandanSilinecekTaslariSil();
        KartAlmaDurumunuGuncelle();
        adViewLayout.setVisibility(View.GONE);
        hizayari.setVisibility(View.GONE);
        // The bidder scores ten per bid trick plus one per extra trick: bid 5 with 7 tricks gives
        // 50 + 2 = 52, and 4 tricks gives -50.
        if (IhaleyiAlan == 1) {
            if ((TasSayisi(Oyuncu1TaslariAlinan) / 4) >= IhaleBedeli) {
                Oyuncu1PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * 10 + (TasSayisi(Oyuncu1TaslariAlinan) / 4 - IhaleBedeli);
            } else {
                Oyuncu1PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * -10;

            }
        } else {
            // Other seats need 3 tricks and score ten per trick, e.g. 4 tricks give 40; below 3
            // they lose ten times the winning bid, e.g. -70 when the bid was 7.
            if (TasSayisi(Oyuncu1TaslariAlinan) / 4 >= 3) {
                Oyuncu1PuanCizelgesi[OynananOyunSayisi - 1] = TasSayisi(Oyuncu1TaslariAlinan) / 4 * 10;
            } else {
                Oyuncu1PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * -10;
            }
        }

        if (IhaleyiAlan == 2) {
            if ((TasSayisi(Oyuncu2TaslariAlinan) / 4) >= IhaleBedeli) {
                Oyuncu2PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * 10 + (TasSayisi(Oyuncu2TaslariAlinan) / 4 - IhaleBedeli);
            } else {
                Oyuncu2PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * -10;

            }
        } else {
            if (TasSayisi(Oyuncu2TaslariAlinan) / 4 >= 3) {
                Oyuncu2PuanCizelgesi[OynananOyunSayisi - 1] = TasSayisi(Oyuncu2TaslariAlinan) / 4 * 10;
            } else {
                Oyuncu2PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * -10;
            }
        }

        if (IhaleyiAlan == 3) {
            if ((TasSayisi(Oyuncu3TaslariAlinan) / 4) >= IhaleBedeli) {
                Oyuncu3PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * 10 + (TasSayisi(Oyuncu3TaslariAlinan) / 4 - IhaleBedeli);
            } else {
                Oyuncu3PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * -10;

            }
        } else {
            if (TasSayisi(Oyuncu3TaslariAlinan) / 4 >= 3) {
                Oyuncu3PuanCizelgesi[OynananOyunSayisi - 1] = TasSayisi(Oyuncu3TaslariAlinan) / 4 * 10;
            } else {
                Oyuncu3PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * -10;
            }
        }

        if (IhaleyiAlan == 4) {
            if ((TasSayisi(Oyuncu4TaslariAlinan) / 4) >= IhaleBedeli) {
                Oyuncu4PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * 10 + (TasSayisi(Oyuncu4TaslariAlinan) / 4 - IhaleBedeli);
            } else {
                Oyuncu4PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * -10;

            }
        } else {
            if (TasSayisi(Oyuncu4TaslariAlinan) / 4 >= 3) {
                Oyuncu4PuanCizelgesi[OynananOyunSayisi - 1] = TasSayisi(Oyuncu4TaslariAlinan) / 4 * 10;
            } else {
                Oyuncu4PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * -10;
            }
        }

        // The OK button cancels the dialog, which also runs the dismiss listener set further down,
        // so both paths continue the game the same way.
        AlertDialog.Builder builder = new AlertDialog.Builder(Masa.this);

        builder.setPositiveButton(getString(R.string.tmm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        final AlertDialog dialog = builder.create();

        LinearLayout icerik = new LinearLayout(this);
        RelativeLayout.LayoutParams icerikParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT

        );

        icerik.setPadding(20, 20, 20, 20);
        icerik.setLayoutParams(icerikParams);
        icerik.setOrientation(LinearLayout.VERTICAL);


        TextView tv = new TextView(Masa.this);
        tv.setTypeface(tf);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The last hand gets a red header saying the game is over; earlier hands get an orange
        // score table header.
        if (OynananOyunSayisi == OynanacakOyunSayisi) {
            tv.setText(getString(R.string.oyunbitti));
        } else {
            tv.setText(getString(R.string.puancizelgesi));
        }

        if (OynananOyunSayisi == OynanacakOyunSayisi) {
            tv.setBackgroundColor(Color.RED);
        } else {
            tv.setBackgroundColor(Color.parseColor("#FF9900"));
        }
        tv.setTextColor(Color.WHITE);
        icerik.addView(tv);


        TextView tv2 = new TextView(Masa.this);

        tv2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tv2.setTextColor(Color.RED);
        tv2.setTypeface(tf2);


        // The result line is only added after the last hand; its text is set below once the totals
        // are known.
        if (OynananOyunSayisi == OynanacakOyunSayisi) {
            icerik.addView(tv2);
            View line23 = new View(Masa.this);
            line23.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            line23.setBackgroundColor(Color.RED);
            icerik.addView(line23);
        }
        TableLayout tableLayout1 = new TableLayout(Masa.this);
        tableLayout1.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tableLayout1.setStretchAllColumns(true);

        TableRow tableRow1 = new TableRow(Masa.this);
        tableRow1.setGravity(Gravity.CENTER_VERTICAL);
        tableRow1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView skortable = new TextView(Masa.this);
        skortable.setText("      ");
        skortable.setWidth(ekrangenisligi / 6);
        skortable.setGravity(Gravity.CENTER);
        skortable.setTextColor(Color.BLACK);
        skortable.setTypeface(tf);
        skortable.setTextSize(TypedValue.COMPLEX_UNIT_PX, ekrangenisligi / 30);

        TextView skortable2 = new TextView(Masa.this);
        skortable2.setText(Oyuncu1Adi);
        skortable2.setWidth(ekrangenisligi / 6);
        skortable2.setGravity(Gravity.CENTER);
        skortable2.setTextColor(Color.BLACK);
        skortable2.setTypeface(tf);
        skortable2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ekrangenisligi / 30);


        TextView skortable4 = new TextView(Masa.this);
        skortable4.setText(Oyuncu2Adi);
        skortable4.setWidth(ekrangenisligi / 6);
        skortable4.setGravity(Gravity.CENTER);
        skortable4.setTextColor(Color.BLACK);
        skortable4.setTypeface(tf);
        skortable4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ekrangenisligi / 30);

        TextView skortable5 = new TextView(Masa.this);
        skortable5.setText(Oyuncu3Adi);
        skortable5.setWidth(ekrangenisligi / 6);
        skortable5.setGravity(Gravity.CENTER);
        skortable5.setTextColor(Color.BLACK);
        skortable5.setTypeface(tf);
        skortable5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ekrangenisligi / 30);

        TextView skortable6 = new TextView(Masa.this);
        skortable6.setText(Oyuncu4Adi);
        skortable6.setWidth(ekrangenisligi / 6);
        skortable6.setGravity(Gravity.CENTER);
        skortable6.setTextColor(Color.BLACK);
        skortable6.setTypeface(tf);
        skortable6.setTextSize(TypedValue.COMPLEX_UNIT_PX, ekrangenisligi / 30);

        tableRow1.addView(skortable);
        tableRow1.addView(skortable2);
        tableRow1.addView(skortable4);
        tableRow1.addView(skortable5);
        tableRow1.addView(skortable6);
        tableLayout1.addView(tableRow1, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        icerik.addView(tableLayout1);
        TableLayout tableLayout = new TableLayout(Masa.this);
        tableLayout.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tableLayout.setStretchAllColumns(true);
        // All 11 rows are created every time, so the table keeps its height before the later hands
        // are played.
        TableRow[] rows = new TableRow[11];
        int sira = 0;

        int puan1 = 0;
        int puan2 = 0;
        int puan3 = 0;
        int puan4 = 0;
        // Totals sum all 11 slots, which works only because unplayed slots stay 0.
        while (sira < 11) {

            puan1 = (puan1 + Oyuncu1PuanCizelgesi[sira]);
            puan2 = (puan2 + Oyuncu2PuanCizelgesi[sira]);
            puan3 = (puan3 + Oyuncu3PuanCizelgesi[sira]);
            puan4 = (puan4 + Oyuncu4PuanCizelgesi[sira]);

            rows[sira] = new TableRow(Masa.this);
            rows[sira].setGravity(Gravity.CENTER_VERTICAL);
            rows[sira].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView skor = new TextView(Masa.this);
            // Hand numbers below 10 get a trailing space so "9. " and "10. " line up.
            if (sira + 1 < 10) {

                skor.setText((sira + 1) + ". " + getString(R.string.el) + " ");
            } else {
                skor.setText((sira + 1) + ". " + getString(R.string.el));
            }
            skor.setWidth(ekrangenisligi / 6);
            skor.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            skor.setTextColor(Color.BLACK);
            skor.setTypeface(tf);
            skor.setTextSize(TypedValue.COMPLEX_UNIT_PX, ekrangenisligi / 30);


            TextView skor2 = new TextView(Masa.this);
            skor2.setWidth(ekrangenisligi / 6);
            skor2.setGravity(Gravity.CENTER);
            if (Oyuncu1PuanCizelgesi[sira] > 0) {
                skor2.setText("+" + Oyuncu1PuanCizelgesi[sira]);
                skor2.setTextColor(Color.parseColor("#42AF37"));
            } else {
                skor2.setText("" + Oyuncu1PuanCizelgesi[sira]);
                skor2.setTextColor(Color.parseColor("#DC4848"));
            }
            skor2.setTypeface(tf2);
            skor2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ekrangenisligi / 30);

            TextView skor3 = new TextView(Masa.this);
            skor3.setWidth(ekrangenisligi / 6);
            skor3.setGravity(Gravity.CENTER);
            if (Oyuncu2PuanCizelgesi[sira] > 0) {
                skor3.setText("+" + Oyuncu2PuanCizelgesi[sira]);
                skor3.setTextColor(Color.parseColor("#42AF37"));
            } else {
                skor3.setText("" + Oyuncu2PuanCizelgesi[sira]);
                skor3.setTextColor(Color.parseColor("#DC4848"));
            }
            skor3.setTypeface(tf2);
            skor3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ekrangenisligi / 30);


            TextView skor4 = new TextView(Masa.this);
            skor4.setWidth(ekrangenisligi / 6);
            skor4.setGravity(Gravity.CENTER);
            if (Oyuncu3PuanCizelgesi[sira] > 0) {
                skor4.setText("+" + Oyuncu3PuanCizelgesi[sira]);
                skor4.setTextColor(Color.parseColor("#42AF37"));
            } else {
                skor4.setText("" + Oyuncu3PuanCizelgesi[sira]);
                skor4.setTextColor(Color.parseColor("#DC4848"));
            }
            skor4.setTypeface(tf2);
            skor4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ekrangenisligi / 30);

            TextView skor5 = new TextView(Masa.this);
            skor5.setWidth(ekrangenisligi / 6);
            skor5.setGravity(Gravity.CENTER);
            if (Oyuncu4PuanCizelgesi[sira] > 0) {
                skor5.setText("+" + Oyuncu4PuanCizelgesi[sira]);
                skor5.setTextColor(Color.parseColor("#42AF37"));
            } else {
                skor5.setText("" + Oyuncu4PuanCizelgesi[sira]);
                skor5.setTextColor(Color.parseColor("#DC4848"));
            }
            skor5.setTypeface(tf2);
            skor5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ekrangenisligi / 30);


            // Only hands already played get their cells filled
            if (OynananOyunSayisi > sira) {
                rows[sira].addView(skor);
                rows[sira].addView(skor2);
                rows[sira].addView(skor3);
                rows[sira].addView(skor4);
                rows[sira].addView(skor5);
            }


            tableLayout.addView(rows[sira], new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            sira++;
        }

        ScrollView OyunSecimAlaniscrollview = new ScrollView(Masa.this);
        // The per-hand rows scroll inside a box one sixth of the table height; the totals row
        // below stays fixed.
        OyunSecimAlaniscrollview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ekranyuksekligi / 6));
        int batti = 0;
        OyunSecimAlaniscrollview.setPadding(0, 0, 0, 0);
        OyunSecimAlaniscrollview.setScrollbarFadingEnabled(false);
        OyunSecimAlaniscrollview.addView(tableLayout);

        icerik.addView(OyunSecimAlaniscrollview);
        if (OynananOyunSayisi == OynanacakOyunSayisi) {

            // Count the players whose total is not positive
            if (puan1 <= 0) {
                batti++;
            }
            if (puan2 <= 0) {
                batti++;
            }
            if (puan3 <= 0) {
                batti++;
            }
            if (puan4 <= 0) {
                batti++;
            }
            // All four at or below zero uses the batti text; otherwise batti2 gets the count and
            // the pot of four stakes, e.g. "1000" for a stake of 250.
            if (batti > 0) {
                if (batti == 4) {
                    tv2.setText(getString(R.string.batti).replace("0", "" + batti));
                } else {
                    tv2.setText(getString(R.string.batti2).replace("0", "" + batti).replace("xxx", "" + CipParaDonustur("" + bahis.multiply(new BigInteger("4")))));
                }
            } else {
                tv2.setText(getString(R.string.batmadi));

            }
            // Player 1 is paid only with a positive total and at least one positive total in the
            // game.
            if (batti < 4) {
                // The string round trip gives back puan1 itself, since an int's text never
                // contains "+".
                if (Integer.parseInt(("" + puan1).replace("+", "")) > 0) {
                    // The pot of four stakes is split among the non-losing players: stake 250 and
                    // one loser gives 1000 / 3 = 333 after BigInteger truncation, and no loser
                    // gives 250.
                    PuaniKaydet(bahis.multiply(new BigInteger("4")).divide(new BigInteger("4").subtract(new BigInteger("" + batti))));
                    SunucuyaKaydet();
                }
            }
        }
        TableLayout tableLayout5 = new TableLayout(Masa.this);
        tableLayout5.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tableLayout5.setStretchAllColumns(true);

        TableRow tableRow3 = new TableRow(Masa.this);
        tableRow3.setGravity(Gravity.CENTER_VERTICAL);
        tableRow3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView skor5 = new TextView(Masa.this);
        skor5.setText(getString(R.string.toplam));
        skor5.setWidth(ekrangenisligi / 6);
        skor5.setGravity(Gravity.CENTER);
        skor5.setTextColor(Color.BLACK);
        skor5.setTypeface(tf,Typeface.BOLD);


        TextView skor6 = new TextView(Masa.this);

        skor6.setWidth(ekrangenisligi / 6);
        skor6.setGravity(Gravity.CENTER);
        if (puan1 > 0) {
            skor6.setText(" +" + puan1);
            skor6.setTextColor(Color.parseColor("#42AF37"));
        } else {
            skor6.setText(" " + puan1);
            skor6.setTextColor(Color.parseColor("#DC4848"));
        }
        skor6.setTypeface(tf2,Typeface.BOLD);


        TextView skor7 = new TextView(Masa.this);

        skor7.setWidth(ekrangenisligi / 6);
        skor7.setGravity(Gravity.CENTER);
        if (puan2 > 0) {
            skor7.setText(" +" + puan2);
            skor7.setTextColor(Color.parseColor("#42AF37"));
        } else {
            skor7.setText(" " + puan2);
            skor7.setTextColor(Color.parseColor("#DC4848"));
        }
        skor7.setTypeface(tf2,Typeface.BOLD);


        TextView skor8 = new TextView(Masa.this);

        skor8.setWidth(ekrangenisligi / 6);
        skor8.setGravity(Gravity.CENTER);
        if (puan3 > 0) {
            skor8.setText(" +" + puan3);
            skor8.setTextColor(Color.parseColor("#42AF37"));
        } else {
            skor8.setText(" " + puan3);
            skor8.setTextColor(Color.parseColor("#DC4848"));
        }
        skor8.setTypeface(tf2,Typeface.BOLD);


        TextView skor9 = new TextView(Masa.this);

        skor9.setWidth(ekrangenisligi / 6);
        skor9.setGravity(Gravity.CENTER);
        if (puan4 > 0) {
            skor9.setText(" +" + puan4);
            skor9.setTextColor(Color.parseColor("#42AF37"));
        } else {
            skor9.setText(" " + puan4);
            skor9.setTextColor(Color.parseColor("#DC4848"));
        }
        skor9.setTypeface(tf2,Typeface.BOLD);


        tableRow3.addView(skor5);
        tableRow3.addView(skor6);
        tableRow3.addView(skor7);
        tableRow3.addView(skor8);
        tableRow3.addView(skor9);
        tableLayout5.addView(tableRow3, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        icerik.addView(tableLayout5);

        if (OynananOyunSayisi == OynanacakOyunSayisi) {
            View ayirac12 = new View(this);
            ayirac12.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ekranyuksekligi/50));
            icerik.addView(ayirac12);
            View line2 = new View(this);
            line2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            line2.setBackgroundColor(Color.parseColor("#FF9900"));
            icerik.addView(line2);
            View ayirac1 = new View(this);
            ayirac1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ekranyuksekligi/50));
            icerik.addView(ayirac1);
            TableLayout tableLayout51 = new TableLayout(Masa.this);
            tableLayout51.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tableLayout51.setStretchAllColumns(true);

            TableRow tableRow31 = new TableRow(Masa.this);
            tableRow31.setGravity(Gravity.CENTER_VERTICAL);
            tableRow31.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView skor51 = new TextView(Masa.this);
            skor51.setText(getString(R.string.kazanc));
            skor51.setWidth(ekrangenisligi / 6);
            skor51.setGravity(Gravity.CENTER);
            skor51.setTextColor(Color.BLACK);
            skor51.setTypeface(tf,Typeface.BOLD);


            TextView skor61 = new TextView(Masa.this);

            skor61.setWidth(ekrangenisligi / 6);
            skor61.setGravity(Gravity.CENTER);
            // Every player with a positive total is shown the same share that PuaniKaydet paid to
            // player 1.
            if (batti < 4) {
                if (Integer.parseInt(("" + puan1).replace("+", "")) > 0) {
                    skor61.setText(CipParaDonustur("" + bahis.multiply(new BigInteger("4")).divide(new BigInteger("4").subtract(new BigInteger("" + batti)))));
                    skor61.setCompoundDrawablesWithIntrinsicBounds(null, cipsresmi, null, null);
                } else {
                    skor61.setText("");
                }
            } else {
                skor61.setText("");
            }

            skor61.setTextColor(Color.parseColor("#ff9900"));
            skor61.setTypeface(tf2,Typeface.BOLD);


            TextView skor71 = new TextView(Masa.this);

            skor71.setWidth(ekrangenisligi / 6);
            skor71.setGravity(Gravity.CENTER);
            if (batti < 4) {
                if (Integer.parseInt(("" + puan2).replace("+", "")) > 0) {
                    skor71.setText(CipParaDonustur("" + bahis.multiply(new BigInteger("4")).divide(new BigInteger("4").subtract(new BigInteger("" + batti)))));
                    skor71.setCompoundDrawablesWithIntrinsicBounds(null, cipsresmi, null, null);
                } else {
                    skor71.setText("");
                }
            } else {
                skor71.setText("");
            }
            skor71.setTextColor(Color.parseColor("#ff9900"));
            skor71.setTypeface(tf2,Typeface.BOLD);


            TextView skor81 = new TextView(Masa.this);

            skor81.setWidth(ekrangenisligi / 6);
            skor81.setGravity(Gravity.CENTER);
            if (batti < 4) {
                if (Integer.parseInt(("" + puan3).replace("+", "")) > 0) {
                    skor81.setText(CipParaDonustur("" + bahis.multiply(new BigInteger("4")).divide(new BigInteger("4").subtract(new BigInteger("" + batti)))));
                    skor81.setCompoundDrawablesWithIntrinsicBounds(null, cipsresmi, null, null);
                } else {
                    skor81.setText("");
                }
            } else {
                skor81.setText("");
            }
            skor81.setTextColor(Color.parseColor("#ff9900"));
            skor81.setTypeface(tf2,Typeface.BOLD);


            TextView skor91 = new TextView(Masa.this);

            skor91.setWidth(ekrangenisligi / 6);
            skor91.setGravity(Gravity.CENTER);
            if (batti < 4) {
                if (Integer.parseInt(("" + puan4).replace("+", "")) > 0) {
                    skor91.setText(CipParaDonustur("" + bahis.multiply(new BigInteger("4")).divide(new BigInteger("4").subtract(new BigInteger("" + batti)))));
                    skor91.setCompoundDrawablesWithIntrinsicBounds(null, cipsresmi, null, null);
                } else {
                    skor91.setText("");
                }
            } else {
                skor91.setText("");
            }
            skor91.setTextColor(Color.parseColor("#ff9900"));
            skor91.setTypeface(tf2,Typeface.BOLD);

            tableRow31.addView(skor51);
            tableRow31.addView(skor61);
            tableRow31.addView(skor71);
            tableRow31.addView(skor81);
            tableRow31.addView(skor91);
            tableLayout51.addView(tableRow31, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            icerik.addView(tableLayout51);
        }

        View ayirac = new View(this);
        ayirac.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ekranyuksekligi/50));
        icerik.addView(ayirac);
        View line = new View(this);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(Color.parseColor("#FF9900"));
        icerik.addView(line);
        View ayirac2 = new View(this);
        ayirac2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ekranyuksekligi/50));
        icerik.addView(ayirac2);
        dialog.setView(icerik);

        // Cancelable, so a back press or a tap outside also reaches the dismiss listener and
        // continues the game.
        dialog.setCancelable(true);

        String devam;
        String kapat;
        devam = getString(R.string.devamet);


        if (OynananOyunSayisi == OynanacakOyunSayisi) {
            kapat = getString(R.string.kapat);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // After the last hand the screen returns to TopActivity with the starting balance
                // and closes; otherwise a new ad is requested and the next hand is dealt.
                if (OynananOyunSayisi == OynanacakOyunSayisi) {
                    Intent intent = new Intent(Masa.this, TopActivity.class);
                    intent.putExtra("eskihazine", "" + eskihazine);
                    startActivity(intent);
                    finish();
                    SesCal(5);
                } else {
                    InterstitialYukle();
                    Dagit();

                    SesCal(5);
                }
                // The ad bar and speed toggle come back only if Dagit has not already opened the
                // bid popup for seat 1.
                if (CustomPopup.getVisibility() != View.VISIBLE) {
                    adViewLayout.setVisibility(View.VISIBLE);
                    hizayari.setVisibility(View.VISIBLE);
                }
                SesCal(5);
            }
        });

        // From the third hand on an interstitial is shown if one has loaded; otherwise the
        // connection is checked, which may show the offline dialog.
        if (OynananOyunSayisi > 2) {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(Masa.this);

            } else {
                CheckConn();
            }
        }

        dialog.show();
        final ScrollView OyunSecimAlaniscrollview1 = OyunSecimAlaniscrollview;
        // Scrolling is posted so it runs after the dialog has laid out its rows, leaving the
        // latest hands in view.
        OyunSecimAlaniscrollview1.post(new Runnable() {
            @Override
            public void run() {
                OyunSecimAlaniscrollview1.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        SesCal(3);
    }

    /**
     * Deals a new hand: resets hand state, removes every card view from the screen, shuffles and
     * deals 13 sorted cards to each seat, picks the seat that opens bidding and starts the bid
     * chain.
     */
    public void Dagit() {
        // Dragging stays disabled until bidding and, if needed, the trump choice finish.
        Tiklanabilir = 0;
        AddViewOyunBittiYukle();

        // Counted at the deal, so scoring after the hand uses this value minus one as the slot.
        OynananOyunSayisi += 1;
        oynanoyuntext.setText(OynananOyunSayisi + "/" + OynanacakOyunSayisi);

        AsPapazKizCikmayaBasladi = 0;
        kozciktigosterildi = 0;
        kozciktitext.setAnimation(null);
        kozciktitext.setVisibility(TextView.INVISIBLE);
        // Labels are hidden so onTouch stays blocked until the bid chain shows all four again.
        OyuncuAdiAlani1.setVisibility(TextView.INVISIBLE);
        OyuncuAdiAlani2.setVisibility(TextView.INVISIBLE);
        OyuncuAdiAlani3.setVisibility(TextView.INVISIBLE);
        OyuncuAdiAlani4.setVisibility(TextView.INVISIBLE);
        OyuncuAdiAlani1.setBackgroundResource(R.drawable.transparent_red);
        OyuncuAdiAlani2.setBackgroundResource(R.drawable.transparent_red);
        OyuncuAdiAlani3.setBackgroundResource(R.drawable.transparent_red);
        OyuncuAdiAlani4.setBackgroundResource(R.drawable.transparent_red);
        // Clears the shared flag that the last hand may have set, since it is static and outlives
        // hands.
        YasakliKagitAtilabilir = 0;

        Oyuncu1TaslariAlinan = "";
        Oyuncu2TaslariAlinan = "";
        Oyuncu3TaslariAlinan = "";
        Oyuncu4TaslariAlinan = "";

        EkrandanSilinecekTaslar = "";

        // The full deck: suits 1 to 4 and ranks 01 to 13 in the "k" code form.
        String[] TumTaslar = new String[]{"k101", "k102", "k103", "k104", "k105", "k106", "k107", "k108", "k109", "k110", "k111", "k112", "k113",
                "k201", "k202", "k203", "k204", "k205", "k206", "k207", "k208", "k209", "k210", "k211", "k212", "k213",
                "k301", "k302", "k303", "k304", "k305", "k306", "k307", "k308", "k309", "k310", "k311", "k312", "k313",
                "k401", "k402", "k403", "k404", "k405", "k406", "k407", "k408", "k409", "k410", "k411", "k412", "k413"};

        String[] Oyuncu1Taslari = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] Oyuncu2Taslari = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] Oyuncu3Taslari = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] Oyuncu4Taslari = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};

        // View ids are TasInt of the code, 101 to 413, so every card view left from the last hand
        // is found and removed here.
        for (int a = 0; a <= 51; a++) {
            if (findViewById(TasInt(TumTaslar[a].toString())) != null) {
                Ekran.removeView(findViewById(TasInt(TumTaslar[a].toString())));
            }
        }

        // The local array is shuffled in place; the deck itself is rebuilt from the literal on
        // every deal.
        ShuffleArray(TumTaslar);

        int dagitim = 0;

        // Seats take the shuffled cards in blocks of 13: positions 0-12, 13-25, 26-38 and 39-51.
        for (int s = 0; s < 13; s++) {
            Oyuncu1Taslari[dagitim] = TumTaslar[s].toString();
            dagitim += 1;
        }
        dagitim = 0;
        for (int s = 13; s < 26; s++) {
            Oyuncu2Taslari[dagitim] = TumTaslar[s].toString();
            dagitim += 1;
        }
        dagitim = 0;
        for (int s = 26; s < 39; s++) {
            Oyuncu3Taslari[dagitim] = TumTaslar[s].toString();
            dagitim += 1;
        }
        dagitim = 0;
        for (int s = 39; s < 52; s++) {
            Oyuncu4Taslari[dagitim] = TumTaslar[s].toString();
            dagitim += 1;
        }

        // Plain string order equals suit then rank, because every code has the same width: "k109"
        // < "k110" < "k201".
        Arrays.sort(Oyuncu1Taslari);
        Arrays.sort(Oyuncu2Taslari);
        Arrays.sort(Oyuncu3Taslari);
        Arrays.sort(Oyuncu4Taslari);

        // The locals shadow the fields of the same name, so this. is needed to write the hand
        // strings.
        this.Oyuncu1Taslari = "";
        this.Oyuncu2Taslari = "";
        this.Oyuncu3Taslari = "";
        this.Oyuncu4Taslari = "";

        for (int s = 0; s < 13; s++) {
            this.Oyuncu1Taslari += Oyuncu1Taslari[s].toString() + ",";
            this.Oyuncu2Taslari += Oyuncu2Taslari[s].toString() + ",";
            this.Oyuncu3Taslari += Oyuncu3Taslari[s].toString() + ",";
            this.Oyuncu4Taslari += Oyuncu4Taslari[s].toString() + ",";
        }

        OrtadakiTaslar = "";
        OynamaSirasi = "";

        // Only on the first deal: the seat holding code k401 is chosen.
        if (SiraKimde == 0) {
            if (this.Oyuncu1Taslari.contains("k401,")) {
                SiraKimde = 1;
            }
            if (this.Oyuncu2Taslari.contains("k401,")) {
                SiraKimde = 2;
            }
            if (this.Oyuncu3Taslari.contains("k401,")) {
                SiraKimde = 3;
            }
            if (this.Oyuncu4Taslari.contains("k401,")) {
                SiraKimde = 4;
            }
        }

        // The first deal starts at that seat; later deals move one seat on, 1 to 2 to 3 to 4 and
        // back to 1. Example: k401 with seat 3 gives 3, then 4 on the next deal.
        if (SonDagitan == 0) {
            SonDagitan = SiraKimde;
        } else {
            if (SonDagitan == 1) {
                SonDagitan = 2;
            } else if (SonDagitan == 2) {
                SonDagitan = 3;
            } else if (SonDagitan == 3) {
                SonDagitan = 4;
            } else if (SonDagitan == 4) {
                SonDagitan = 1;
            }
        }
        // The seat that opens bidding also leads if every bid is 4, because OyunuKimBaslatacak
        // then falls back to SiraKimde.
        SiraKimde = SonDagitan;

        SiraKimdeIsaretle();

        // Both paths lay out the new hand and start bidding the same way.
        if (SiraKimde == 1) {
            ElementleriDiz(0, 1);
            TeklifSecimi();
        } else {
            //Dizilimle ilgili değiştireceğimiz için elleri dizince ne olduğunu bir değerle göstereğiz
            ElementleriDiz(0, 0);
            TeklifSecimi();
        }

    }

    /**
     * Computes the bids of seats 2 to 4 from their hands and plays the animated bid chain from the
     * opening seat up to player 1's turn, where the bid popup opens.
     */
    public void TeklifSecimi() {
        Oyuncu1TeklifOyun = 0;
        Oyuncu2TeklifOyun = 0;
        Oyuncu3TeklifOyun = 0;
        Oyuncu4TeklifOyun = 0;
        // Player 1's bid is the minimum 4 until the popup answer arrives, so the checks below
        // compare against 4.
        Oyuncu1Teklif = 4;

        String[] Oyuncu2Taslari = this.Oyuncu2Taslari.split(",");
        int k1 = 0;
        int k2 = 0;
        int k3 = 0;
        int k4 = 0;

        // Counts the cards of each suit in seat 2's hand by the first two characters of each code.
        for (int q = 0; q < Oyuncu2Taslari.length; q++) {
            if ((Oyuncu2Taslari[q].toString().length() > 0) && (Oyuncu2Taslari[q].toString().subSequence(0, 2).equals("k1"))) {
                k1 += 1;
            }
            if ((Oyuncu2Taslari[q].toString().length() > 0) && (Oyuncu2Taslari[q].toString().subSequence(0, 2).equals("k2"))) {
                k2 += 1;
            }
            if ((Oyuncu2Taslari[q].toString().length() > 0) && (Oyuncu2Taslari[q].toString().subSequence(0, 2).equals("k3"))) {
                k3 += 1;
            }
            if ((Oyuncu2Taslari[q].toString().length() > 0) && (Oyuncu2Taslari[q].toString().subSequence(0, 2).equals("k4"))) {
                k4 += 1;
            }
        }

        // The bid is the length of the longest suit, at least 4: counts 5, 3, 5 and 0 give a bid
        // of 5.
        int enbuyuk = Math.max(Math.max(Math.max(k1, k2), k3), k4);
        Oyuncu2Teklif = enbuyuk;
        if (Oyuncu2Teklif < 4) {
            Oyuncu2Teklif = 4;
        }
        // On a tie the highest suit number wins because later checks overwrite earlier ones;
        // counts 5, 3, 5, 0 pick suit 3.
        if (k1 == enbuyuk) {
            Oyuncu2TeklifOyun = 1;
        }
        if (k2 == enbuyuk) {
            Oyuncu2TeklifOyun = 2;
        }
        if (k3 == enbuyuk) {
            Oyuncu2TeklifOyun = 3;
        }
        if (k4 == enbuyuk) {
            Oyuncu2TeklifOyun = 4;
        }

        String[] Oyuncu3Taslari = this.Oyuncu3Taslari.split(",");
        k1 = 0;
        k2 = 0;
        k3 = 0;
        k4 = 0;
        for (int q = 0; q < Oyuncu3Taslari.length; q++) {
            if ((Oyuncu3Taslari[q].toString().length() > 0) && (Oyuncu3Taslari[q].toString().subSequence(0, 2).equals("k1"))) {
                k1 += 1;
            }
            if ((Oyuncu3Taslari[q].toString().length() > 0) && (Oyuncu3Taslari[q].toString().subSequence(0, 2).equals("k2"))) {
                k2 += 1;
            }
            if ((Oyuncu3Taslari[q].toString().length() > 0) && (Oyuncu3Taslari[q].toString().subSequence(0, 2).equals("k3"))) {
                k3 += 1;
            }
            if ((Oyuncu3Taslari[q].toString().length() > 0) && (Oyuncu3Taslari[q].toString().subSequence(0, 2).equals("k4"))) {
                k4 += 1;
            }
        }

        enbuyuk = Math.max(Math.max(Math.max(k1, k2), k3), k4);
        Oyuncu3Teklif = enbuyuk;
        if (Oyuncu3Teklif < 4) {
            Oyuncu3Teklif = 4;
        }
        if (k1 == enbuyuk) {
            Oyuncu3TeklifOyun = 1;
        }
        if (k2 == enbuyuk) {
            Oyuncu3TeklifOyun = 2;
        }
        if (k3 == enbuyuk) {
            Oyuncu3TeklifOyun = 3;
        }
        if (k4 == enbuyuk) {
            Oyuncu3TeklifOyun = 4;
        }

        String[] Oyuncu4Taslari = this.Oyuncu4Taslari.split(",");
        k1 = 0;
        k2 = 0;
        k3 = 0;
        k4 = 0;
        for (int q = 0; q < Oyuncu4Taslari.length; q++) {
            if ((Oyuncu4Taslari[q].toString().length() > 0) && (Oyuncu4Taslari[q].toString().subSequence(0, 2).equals("k1"))) {
                k1 += 1;
            }
            if ((Oyuncu4Taslari[q].toString().length() > 0) && (Oyuncu4Taslari[q].toString().subSequence(0, 2).equals("k2"))) {
                k2 += 1;
            }
            if ((Oyuncu4Taslari[q].toString().length() > 0) && (Oyuncu4Taslari[q].toString().subSequence(0, 2).equals("k3"))) {
                k3 += 1;
            }
            if ((Oyuncu4Taslari[q].toString().length() > 0) && (Oyuncu4Taslari[q].toString().subSequence(0, 2).equals("k4"))) {
                k4 += 1;
            }
        }

        enbuyuk = Math.max(Math.max(Math.max(k1, k2), k3), k4);
        Oyuncu4Teklif = enbuyuk;
        if (Oyuncu4Teklif < 4) {
            Oyuncu4Teklif = 4;
        }
        if (k1 == enbuyuk) {
            Oyuncu4TeklifOyun = 1;
        }
        if (k2 == enbuyuk) {
            Oyuncu4TeklifOyun = 2;
        }
        if (k3 == enbuyuk) {
            Oyuncu4TeklifOyun = 3;
        }
        if (k4 == enbuyuk) {
            Oyuncu4TeklifOyun = 4;
        }

        // Later seats must outbid earlier ones or fall back to 4: bids 4, 6, 5, 7 become 4, 6, 4,
        // 7. TeklifSecimineTiklandi repeats this with player 1's actual bid.
        if (Oyuncu2Teklif <= Oyuncu1Teklif) {
            Oyuncu2Teklif = 4;
        }
        if (Oyuncu3Teklif <= Oyuncu2Teklif || Oyuncu3Teklif <= Oyuncu1Teklif) {
            Oyuncu3Teklif = 4;
        }
        if (Oyuncu4Teklif <= Oyuncu3Teklif || Oyuncu4Teklif <= Oyuncu2Teklif || Oyuncu4Teklif <= Oyuncu1Teklif) {
            Oyuncu4Teklif = 4;
        }


        // Clears the animations left from the previous hand so the new chain starts fresh.
        OyuncuAdiAlani1.setAnimation(null);
        OyuncuAdiAlani2.setAnimation(null);
        OyuncuAdiAlani3.setAnimation(null);
        OyuncuAdiAlani4.setAnimation(null);

        // The popup argument lists the seats that bid after player 1: from seat 1 that is "234",
        // from 2 it is "" because 2, 3 and 4 have already bid, from 3 it is "2", from 4 it is
        // "23".
        if (SiraKimde == 1) {
            TeklifSecimiPopupGoster("234");
        } else if (SiraKimde == 2) {
            // Each label animation starts the next one when it ends, so bids appear one seat at a
            // time and the popup opens only after the last one.
            OyuncuAdiAlani2.setText(Oyuncu2Teklif + "");
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    OyuncuAdiAlani2.setVisibility(TextView.VISIBLE);
                    SesCal(2);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    OyuncuAdiAlani3.setText(Oyuncu3Teklif + "");
                    Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
                    animation2.setAnimationListener((new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            OyuncuAdiAlani3.setVisibility(TextView.VISIBLE);
                            SesCal(2);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            OyuncuAdiAlani4.setText(Oyuncu4Teklif + "");
                            Animation animation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
                            animation3.setAnimationListener((new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    OyuncuAdiAlani4.setVisibility(TextView.VISIBLE);
                                    SesCal(2);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    TeklifSecimiPopupGoster("");
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            }));
                            OyuncuAdiAlani4.startAnimation(animation3);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    }));
                    OyuncuAdiAlani3.startAnimation(animation2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            OyuncuAdiAlani2.startAnimation(animation);
        } else if (SiraKimde == 3) {
            OyuncuAdiAlani3.setText(Oyuncu3Teklif + "");
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    OyuncuAdiAlani3.setVisibility(TextView.VISIBLE);
                    SesCal(2);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    OyuncuAdiAlani4.setText(Oyuncu4Teklif + "");
                    Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
                    animation2.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            OyuncuAdiAlani4.setVisibility(TextView.VISIBLE);
                            SesCal(2);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            TeklifSecimiPopupGoster("2");
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    OyuncuAdiAlani4.startAnimation(animation2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            OyuncuAdiAlani3.startAnimation(animation);
        } else if (SiraKimde == 4) {
            OyuncuAdiAlani4.setText(Oyuncu4Teklif + "");
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    OyuncuAdiAlani4.setVisibility(TextView.VISIBLE);
                    SesCal(2);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    TeklifSecimiPopupGoster("23");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            OyuncuAdiAlani4.startAnimation(animation);
        }

    }

    /**
     * Opens the bid grid for player 1; only bids above the highest bid already shown are enabled,
     * and the argument is passed on so TeklifSecimineTiklandi knows which seats still have to bid.
     */
    public void TeklifSecimiPopupGoster(final String sonrakimlersececek) {
        adViewLayout.setVisibility(View.GONE);
        // Player 1's cards move down while the ad bar is hidden; TeklifSecimineTiklandi moves them
        // back up.
        final String[] Tasarray = Oyuncu1Taslari.split(",");
        for (int i = 0; i < Tasarray.length; i++)
        {
            if (Tasarray[i].toString().length() > 0) {
                if(findViewById(TasInt(Tasarray[i].toString())) != null) {
                    ImageView mImageView = (ImageView) findViewById(TasInt(Tasarray[i].toString()));
                    RelativeLayout.LayoutParams paramtemp = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
                    int left = paramtemp.leftMargin;
                    int top = paramtemp.topMargin;
                    RelativeLayout.LayoutParams paramtemp2 = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
                    paramtemp2.setMargins(left, top + reklamyuksekligi, 0, 0);
                    mImageView.setLayoutParams(paramtemp2);
                    mImageView.setAlpha(255);
                }
            }
        }
        hizayari.setVisibility(View.GONE);
        // Bids already shown before player 1: none when player 1 opens, so 4 stands in, seat 4's
        // bid for "23", seats 3 and 4 for "2", and all three for "".
        int[] teklifliste = new int[1];
        if(sonrakimlersececek.equals("234"))
        {
            teklifliste = new int[] { 4};
        }
        if(sonrakimlersececek.equals("23"))
        {
            teklifliste = new int[] { Oyuncu4Teklif};
        }
        if(sonrakimlersececek.equals("2"))
        {
            teklifliste = new int[] { Oyuncu3Teklif, Oyuncu4Teklif };
        }
        if(sonrakimlersececek.equals(""))
        {
            teklifliste = new int[] { Oyuncu2Teklif, Oyuncu3Teklif, Oyuncu4Teklif };
        }
        int max = teklifliste[0];
        for(int i = 0; i < teklifliste.length; i++) {
            if (teklifliste[i] > max) max = teklifliste[i];
        }
        // Enabled choices start one above the highest shown bid: 4 enables 5 to 13, 8 enables 9 to
        // 13, and 13 leaves only Pas.
        String gostelecekolanlar = ",5,6,7,8,9,10,11,12,13,Pas,";
        if(max == 5)
            gostelecekolanlar = ",6,7,8,9,10,11,12,13,Pas,";
        if(max == 6)
            gostelecekolanlar = ",7,8,9,10,11,12,13,Pas,";
        if(max == 7)
            gostelecekolanlar = ",8,9,10,11,12,13,Pas,";
        if(max == 8)
            gostelecekolanlar = ",9,10,11,12,13,Pas,";
        if(max == 9)
            gostelecekolanlar = ",10,11,12,13,Pas,";
        if(max == 10)
            gostelecekolanlar = ",11,12,13,Pas,";
        if(max == 11)
            gostelecekolanlar = ",12,13,Pas,";
        if(max == 12)
            gostelecekolanlar = ",13,Pas,";
        if(max == 13)
            gostelecekolanlar = ",Pas,";

        // Children are removed from the last index down so removal does not shift the ones still
        // to visit.
        for(int i = CustomPopup.getChildCount() - 1; i >= 0; i--) {
            View child = CustomPopup.getChildAt(i);
            CustomPopup.removeView(child);
        }
        CustomPopupOlustur(0);
        // Four columns plus five gaps: with width 676, a1 is 135, a3 is 27 and the panel is 540 +
        // 135 = 675 high.
        int a1 = (custompopupwidth) / 5;
        int a2 = a1 * 4;
        int a3 = (custompopupwidth - a2) / 5;
        custompopupheight = a2 + a3 * 5;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(custompopupwidth, custompopupheight);
        params.setMargins(custompopupleft, custompopuptop, 0, 0);
        CustomPopup.setLayoutParams(params);

        TextView Teklif = new TextView(this);
        Teklif.setTypeface(tf);
        Teklif.setText(getString(R.string.teklifver));
        Teklif.setTextColor(Color.WHITE);
        Teklif.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams paramsTeklifText = new RelativeLayout.LayoutParams(a2 + a3 * 3, a1);
        paramsTeklifText.setMargins(a3, a3, 0, 0);
        Teklif.setLayoutParams(paramsTeklifText);
        CustomPopup.addView(Teklif);
        Button ScoreButton;
        // A bid not in the allowed list gets the gray style and is disabled, so its click listener
        // never fires.
        if(gostelecekolanlar.contains(",5,") == false) {
            ScoreButton = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton.setEnabled(false);
        }
        else {
            ScoreButton = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton.setEnabled(true);
        }
        ScoreButton.setTypeface(tf);
        ScoreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 5);
                SesCal(5);
            }
        });
        ScoreButton.setText("5");
        ScoreButton.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor5Button = new RelativeLayout.LayoutParams(a1, a1);
        // Rows sit at tops 189, 351 and 513 in the example: 5-8 in the first, 9-12 in the second,
        // then 13 and Pas.
        paramsSkor5Button.setMargins(a3, a3 * 2 + a1, 0, 0);
        ScoreButton.setLayoutParams(paramsSkor5Button);
        CustomPopup.addView(ScoreButton);

        Button ScoreButton2;
        if(gostelecekolanlar.contains(",6,") == false) {
            ScoreButton2 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton2.setEnabled(false);
        }
        else {
            ScoreButton2 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton2.setEnabled(true);
        }
        ScoreButton2.setTypeface(tf);
        ScoreButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 6);
                SesCal(5);
            }
        });
        ScoreButton2.setText("6");
        ScoreButton2.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor6Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor6Button.setMargins(a3 * 2 + a1, a3 * 2 + a1, 0, 0);
        ScoreButton2.setLayoutParams(paramsSkor6Button);
        CustomPopup.addView(ScoreButton2);

        Button ScoreButton3;
        if(gostelecekolanlar.contains(",7,") == false) {
            ScoreButton3 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton3.setEnabled(false);
        }
        else {
            ScoreButton3 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton3.setEnabled(true);
        }
        ScoreButton3.setTypeface(tf);
        ScoreButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 7);
                SesCal(5);
            }
        });
        ScoreButton3.setText("7");
        ScoreButton3.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor7Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor7Button.setMargins(a1 * 2 + a3 * 3, a3 * 2 + a1, 0, 0);
        ScoreButton3.setLayoutParams(paramsSkor7Button);
        CustomPopup.addView(ScoreButton3);

        Button ScoreButton4;
        if(gostelecekolanlar.contains(",8,") == false) {
            ScoreButton4 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton4.setEnabled(false);
        }
        else {
            ScoreButton4 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton4.setEnabled(true);
        }
        ScoreButton4.setTypeface(tf);
        ScoreButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 8);
                SesCal(5);
            }
        });
        ScoreButton4.setText("8");
        ScoreButton4.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor8Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor8Button.setMargins(a1 * 3 + a3 * 4, a3 * 2 + a1, 0, 0);
        ScoreButton4.setLayoutParams(paramsSkor8Button);
        CustomPopup.addView(ScoreButton4);

        Button ScoreButton5;
        if(gostelecekolanlar.contains(",9,") == false) {
            ScoreButton5 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton5.setEnabled(false);
        }
        else {
            ScoreButton5 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton5.setEnabled(true);
        }
        ScoreButton5.setTypeface(tf);
        ScoreButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 9);
                SesCal(5);
            }
        });
        ScoreButton5.setText("9");
        ScoreButton5.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor9Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor9Button.setMargins(a3, a1 * 2 + a3 * 3, 0, 0);
        ScoreButton5.setLayoutParams(paramsSkor9Button);
        CustomPopup.addView(ScoreButton5);

        Button ScoreButton6;
        if(gostelecekolanlar.contains(",10,") == false) {
            ScoreButton6 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton6.setEnabled(false);
        }
        else {
            ScoreButton6 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton6.setEnabled(true);
        }
        ScoreButton6.setTypeface(tf);
        ScoreButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 10);
                SesCal(5);
            }
        });
        ScoreButton6.setText("10");
        ScoreButton6.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor10Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor10Button.setMargins(a3 * 2 + a1, a1 * 2 + a3 * 3, 0, 0);
        ScoreButton6.setLayoutParams(paramsSkor10Button);
        CustomPopup.addView(ScoreButton6);

        Button ScoreButton7;
        if(gostelecekolanlar.contains(",11,") == false) {
            ScoreButton7 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton7.setEnabled(false);
        }
        else {
            ScoreButton7 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton7.setEnabled(true);
        }
        ScoreButton7.setTypeface(tf);
        ScoreButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 11);
                SesCal(5);
            }
        });
        ScoreButton7.setText("11");
        ScoreButton7.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor11Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor11Button.setMargins(a1 * 2 + a3 * 3, a1 * 2 + a3 * 3, 0, 0);
        ScoreButton7.setLayoutParams(paramsSkor11Button);
        CustomPopup.addView(ScoreButton7);

        Button ScoreButton8;
        if(gostelecekolanlar.contains(",12,") == false) {
            ScoreButton8 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton8.setEnabled(false);
        }
        else {
            ScoreButton8 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton8.setEnabled(true);
        }
        ScoreButton8.setTypeface(tf);
        ScoreButton8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 12);
                SesCal(5);
            }
        });
        ScoreButton8.setText("12");
        ScoreButton8.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor12Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor12Button.setMargins(a1 * 3 + a3 * 4, a1 * 2 + a3 * 3, 0, 0);
        ScoreButton8.setLayoutParams(paramsSkor12Button);
        CustomPopup.addView(ScoreButton8);

        Button ScoreButton9;
        if(gostelecekolanlar.contains(",13,") == false) {
            ScoreButton9 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton9.setEnabled(false);
        }
        else {
            ScoreButton9 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton9.setEnabled(true);
        }
        ScoreButton9.setTypeface(tf);
        ScoreButton9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 13);
                SesCal(5);
            }
        });
        ScoreButton9.setText("13");
        ScoreButton9.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor13Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor13Button.setMargins(a3, a1 * 3 + a3 * 4, 0, 0);
        ScoreButton9.setLayoutParams(paramsSkor13Button);
        CustomPopup.addView(ScoreButton9);

        Button PassButton;
        if(gostelecekolanlar.contains(",Pas,") == false) {
            PassButton = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            PassButton.setEnabled(false);
        }
        else {
            PassButton = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            PassButton.setEnabled(true);
        }
        PassButton.setTypeface(tf);
        PassButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // a pass is sent as bid 4
                TeklifSecimineTiklandi(sonrakimlersececek, 4);
                SesCal(5);
            }
        });
        PassButton.setText(getString(R.string.pas));
        PassButton.setGravity(Gravity.CENTER);
        // Pas spans three columns and the two gaps between them, sitting next to 13 in the last
        // row.
        RelativeLayout.LayoutParams paramsPasSButton = new RelativeLayout.LayoutParams(a1 * 3 + a3 * 2, a1);
        paramsPasSButton.setMargins(a3 * 2 + a1, a1 * 3 + a3 * 4, 0, 0);
        PassButton.setLayoutParams(paramsPasSButton);
        CustomPopup.addView(PassButton);

        CustomPopup.bringToFront();
        CustomPopup.setVisibility(View.VISIBLE);
        SesCal(3);
    }

	
	//Player 1 picked a bid; Teklifler lists the players whose bids are shown after it, eg "234"
	public void TeklifSecimineTiklandi(String Teklifler, int teklif)
	{
		// Player 1's bid is fixed first so the outbid checks below compare the later seats against
		// it.
		Oyuncu1Teklif = teklif;
		// Placeholder suit so onTouch's check that all four suits are non-zero passes;
		// OyunSecimineTiklandi replaces it if player 1 wins and picks a suit.
		Oyuncu1TeklifOyun = 1;
		// Seats listed after player 1 are checked again against player 1's real bid; seats that
		// bid earlier keep their bids.
		if (Teklifler.equals("234"))
		{
			if (Oyuncu2Teklif <= Oyuncu1Teklif)
				Oyuncu2Teklif = 4;
			if (Oyuncu3Teklif <= Oyuncu2Teklif || Oyuncu3Teklif <= Oyuncu1Teklif)
				Oyuncu3Teklif = 4;
			if (Oyuncu4Teklif <= Oyuncu3Teklif || Oyuncu4Teklif <= Oyuncu2Teklif || Oyuncu4Teklif <= Oyuncu1Teklif)
				Oyuncu4Teklif = 4;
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
											// Bidding is over once the last label has shown;
											// OyunuBaslat decides the winner.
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
		// These steps run at once, before the label animations finish.
		CustomPopup.setVisibility(View.GONE);
		adViewLayout.setVisibility(View.VISIBLE);
		//Change the cards positions
		String[] items1 = Oyuncu1Taslari.split(",");
		// Moves player 1's cards back up to sit above the ad bar again.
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
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
				params.setMargins(marginleft, margintop - reklamyuksekligi, 0, 0);
				tas1.setLayoutParams(params);
			}}
		}
		hizayari.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Ends bidding: if player 1 won, the trump picker opens; otherwise the winner leads, its
	 * chosen suit becomes the game type and its first card is played after 1500 ms.
	 */
	public void OyunuBaslat()
	{
		if (OyunuKimBaslatacak() == 1)//Oyuncu 1 ihaleyi aldi
			//Oyun secim alanini goster
			OyunSecimAlaniniGoster();//User 1 won the auction, show the move selector
		else
		{
			//Masayi baslat
			SiraKimde=OyunuKimBaslatacak();
			// Must run before Baslat, which builds its resource names from OyunTipi.
			OyuncununHangiOyunuOynayacaginaKararVer(); //Animate the current user
			Baslat();
			handlerGecikmeliUygula.postDelayed(runnableGecikmeliUygula, yenileintervalGecikmeliUygula);
			//Enable clicks
			Tiklanabilir=1;
		}
	}
	
	/**
	 * Returns the seat holding the highest bid and stores it in IhaleyiAlan and the bid in
	 * IhaleBedeli; example bids 4, 6, 4, 7 give seat 4 and 7.
	 */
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
		// If nobody went above 4, the seat that opened bidding takes it at 4; otherwise a tie goes
		// to the highest seat number because later checks overwrite.
		if(m==4){en_uygun_oyuncu=SiraKimde;} else {
			en_uygun_oyuncu=1;
			if (Oyuncu2Teklif == m)//Oyuncu 2 ihaleyi aldi
				en_uygun_oyuncu=2;
			if (Oyuncu3Teklif == m)//Oyuncu 3 ihaleyi aldi
				en_uygun_oyuncu=3;
			if (Oyuncu4Teklif == m)//Oyuncu 4 ihaleyi aldi
				en_uygun_oyuncu=4;
		}
		IhaleyiAlan = en_uygun_oyuncu;
		IhaleBedeli = m;
		return en_uygun_oyuncu;
	}
	
	/**
	 * For a computer seat that won the bid, blinks its photo and takes its suit as the game type;
	 * seat 1 is handled by the trump picker instead.
	 */
	public void OyuncununHangiOyunuOynayacaginaKararVer() //Sirasi gelen oyuncunun oyun tipini belirler
	{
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
	
	/**
	 * Stops the blink on seats 2 to 4; seat 1's photo never blinks.
	 */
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
		// Character 1 is the suit digit: "k305" gives "3".
		renk = code.substring(1, 2);
		return renk.toString();
	}
	
	public static String TasDegeri(String code)
	{
		//get tasdegeri
		if (code.equals(""))
			return "0";
		String deger;
		// Characters 2 and 3 are the rank; parseInt drops the leading zero, so "k305" gives "5".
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
	 * Counts commas, which equals the card count because every list is comma-terminated:
	 * "k101,k205," gives 2 and "" gives 0.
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

	/**
	 * Lays out every card on the table in one pass: player 1's hand in one or two fanned rows,
	 * face-down hands for seats 2 to 4, each seat's taken pile, and the table cards. Cards without
	 * a view get one made with their id; existing views are animated from their recorded spot to
	 * the new one. animblock is passed on to Animasyon2.
	 */
	public void ElementleriDiz(int animblock, int isachine) {
		// Fan angle in degrees for each card position, indexed by how many cards the row has;
		// positions past the row length are 0.
		double[] angles13 = {-18, -15, -12, -9, -6, -3, 0, 3, 6, 9, 12, 15, 18};
		double[] angles12 = {-15, -12, -9, -6, -3, 0, 0, 3, 6, 9, 12, 15, 0};
		double[] angles11 = {-15, -12, -9, -6, -3, 0, 3, 6, 9, 12, 15, 0, 0};
		double[] angles10 = {-12, -9, -6, -3, 0, 0, 3, 6, 9, 12, 0, 0, 0};
		double[] angles9 = {-12, -9, -6, -3, 0, 3, 6, 9, 12, 0, 0, 0, 0};
		double[] angles8 = {-9, -6, -3, 0, 0, 3, 6, 9, 0, 0, 0, 0, 0};
		double[] angles7 = {-9, -6, -3, 0, 3, 6, 9, 0, 0, 0, 0, 0, 0};
		double[] angles6 = {-6, -3, 0, 0, 3, 6, 0, 0, 0, 0, 0, 0, 0};
		double[] angles5 = {-6, -3, 0, 3, 6, 0, 0, 0, 0, 0, 0, 0, 0};
		double[] angles4 = {-3, 0, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		double[] angles3 = {-3, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		double[] angles2 = {-3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		double[] angles1 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		double[] SonOyuncuAci = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		if (TasSayisi(Oyuncu1Taslari) == 1) {
			SonOyuncuAci = angles1;
		} if(TasSayisi(Oyuncu1Taslari) == 2) {
			SonOyuncuAci = angles2;
		} if(TasSayisi(Oyuncu1Taslari) == 3) {
			SonOyuncuAci = angles3;
		} if(TasSayisi(Oyuncu1Taslari) == 4) {
			SonOyuncuAci = angles4;
		} if(TasSayisi(Oyuncu1Taslari) == 5) {
			SonOyuncuAci = angles5;
		} if(TasSayisi(Oyuncu1Taslari) == 6) {
			SonOyuncuAci = angles6;
		} if(TasSayisi(Oyuncu1Taslari) == 7) {
			SonOyuncuAci = angles7;
		} if(TasSayisi(Oyuncu1Taslari) == 8) {
			SonOyuncuAci = angles8;
		} if(TasSayisi(Oyuncu1Taslari) == 9) {
			SonOyuncuAci = angles9;
		} if(TasSayisi(Oyuncu1Taslari) == 10) {
			SonOyuncuAci = angles10;
		} if(TasSayisi(Oyuncu1Taslari) == 11) {
			SonOyuncuAci = angles11;
		} if(TasSayisi(Oyuncu1Taslari) == 12) {
			SonOyuncuAci = angles12;
		} if(TasSayisi(Oyuncu1Taslari) == 13) {
			SonOyuncuAci = angles13;
		}
		
		// Each card drops by width minus width times the cosine of its angle, so outer cards sit
		// lower: at width 1080, 18 degrees gives 1080 - 1027 = 53 px, 9 degrees gives 14 px and 0
		// degrees none.
		int translate = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[0]))))*ekrangenisligi);
		int translate1 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[1]))))*ekrangenisligi);
		int translate2 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[2]))))*ekrangenisligi);
		int translate3 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[3]))))*ekrangenisligi);
		int translate4 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[4]))))*ekrangenisligi);
		int translate5 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[5]))))*ekrangenisligi);
		int translate6 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[6]))))*ekrangenisligi);
		int translate7 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[7]))))*ekrangenisligi);
		int translate8 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[8]))))*ekrangenisligi);
		int translate9 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[9]))))*ekrangenisligi);
		int translate10 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[10]))))*ekrangenisligi);
		int translate11 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[11]))))*ekrangenisligi);
		int translate12 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[12]))))*ekrangenisligi);
		int[] Dizmeler = {translate,translate1,translate2,translate3,translate4,translate5,translate6,translate7,translate8,translate9,translate10,translate11,translate12};
			String OyuncununAtabiliyor;
			// Legal cards for player 1 from the current table and flags; below, each code is
			// tested with a comma added, so the result is treated as a comma-terminated list.
			OyuncununAtabiliyor = OyuncununAtabilecegiTaslar.Bul(OyunTipi, Oyuncu1Taslari, OrtadakiTaslar, YasakliKagitAtilabilir, AsPapazKiz(Oyuncu1Taslari),AsPapazKizCikmayaBasladi);
			String[] aw = Oyuncu1Taslari.split(",");
			String ayirdigimzkategorilere = "";
			String ayirdigimzkategorilere2 = "";
			// More than 7 cards: the first half goes to the upper row, the rest to the lower row
			for (int i = 0; i < aw.length; i++) {
				if (aw[i].toString().length() > 0) {
					// With 13 cards, 13/2 in integer division is 6, so 6 cards go to the upper row
					// and 7 to the lower one.
					if (aw.length>7) {
					if (i<Math.round(aw.length/2)){
							ayirdigimzkategorilere = ayirdigimzkategorilere+aw[i].toString()+",";
					} else { ayirdigimzkategorilere2=ayirdigimzkategorilere2+aw[i].toString()+",";}
					} else {
						ayirdigimzkategorilere2=ayirdigimzkategorilere2+aw[i].toString()+",";
					}
				}
			}if (TasSayisi(ayirdigimzkategorilere)>0) {
				if (TasSayisi(ayirdigimzkategorilere) == 1) {
					SonOyuncuAci = angles1;
				} if(TasSayisi(ayirdigimzkategorilere) == 2) {
					SonOyuncuAci = angles2;
				} if(TasSayisi(ayirdigimzkategorilere) == 3) {
					SonOyuncuAci = angles3;
				} if(TasSayisi(ayirdigimzkategorilere) == 4) {
					SonOyuncuAci = angles4;
				} if(TasSayisi(ayirdigimzkategorilere) == 5) {
					SonOyuncuAci = angles5;
				} if(TasSayisi(ayirdigimzkategorilere) == 6) {
					SonOyuncuAci = angles6;
				} if(TasSayisi(ayirdigimzkategorilere) == 7) {
					SonOyuncuAci = angles7;
				} if(TasSayisi(ayirdigimzkategorilere) == 8) {
					SonOyuncuAci = angles8;
				} if(TasSayisi(ayirdigimzkategorilere) == 9) {
					SonOyuncuAci = angles9;
				} if(TasSayisi(ayirdigimzkategorilere) == 10) {
					SonOyuncuAci = angles10;
				} if(TasSayisi(ayirdigimzkategorilere) == 11) {
					SonOyuncuAci = angles11;
				} if(TasSayisi(ayirdigimzkategorilere) == 12) {
					SonOyuncuAci = angles12;
				} if(TasSayisi(ayirdigimzkategorilere) == 13) {
					SonOyuncuAci = angles13;
				}
				int translate14 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[0]))))*ekrangenisligi);
				int translate15 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[1]))))*ekrangenisligi);
				int translate16 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[2]))))*ekrangenisligi);
				int translate17 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[3]))))*ekrangenisligi);
				int translate18 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[4]))))*ekrangenisligi);
				int translate19 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[5]))))*ekrangenisligi);
				int translate20 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[6]))))*ekrangenisligi);
				int translate21 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[7]))))*ekrangenisligi);
				int translate22 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[8]))))*ekrangenisligi);
				int translate23 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[9]))))*ekrangenisligi);
				int translate24 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[10]))))*ekrangenisligi);
				int translate25 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[11]))))*ekrangenisligi);
				int translate26 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[12]))))*ekrangenisligi);
				int[] Dizmeler1 = {translate14,translate15,translate16,translate17,translate18,translate19,translate20,translate21,translate22,translate23,translate24,translate25,translate26};
				// Centers the row with half-card steps: 7 cards at width 240 give (1080 - 8 * 120)
				// / 2 = 60, so lefts run 60, 180 up to 780.
				int padding = (this.ekrangenisligi - ((TasSayisi(ayirdigimzkategorilere) + 1) * (tasgenisligi / 2)))/ 2;
				Tas = new ImageView[TasSayisi(ayirdigimzkategorilere)];
				String[] aw2 = ayirdigimzkategorilere.split(",");
				for (int i = 0; i < aw2.length; i++) {
					if (aw2[i].toString().length() > 0) {
						// No view with this id yet, so one is created and its first position is
						// recorded for later animations.
						if (findViewById(TasInt(aw2[i].toString())) == null) {
							int id = getResources().getIdentifier(aw2[i], "drawable", getPackageName());
							Tas[i] = new ImageView(this);
							Tas[i].setImageResource(id);
							SetRotation(Tas[i], (int) SonOyuncuAci[i]);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
							params.setMargins(padding + (tasgenisligi / 2 * i), taslarimy1 +Dizmeler1[i], 0, 0);
							TasKaydet(aw2[i].toString(), padding + (tasgenisligi / 2 * i), taslarimy1 +Dizmeler1[i]);
							Tas[i].setLayoutParams(params);

							if (OyunSecimiAlaniAcik == 1) {
								Tas[i].setOnTouchListener(this);
								Tas[i].setAlpha(255);
							} else {
								// On player 1's turn only legal cards take touches and the rest
								// are dimmed to alpha 96; on other turns all cards are untouchable
								// but fully opaque.
								if (SiraKimde == 1) {
									if (OyuncununAtabiliyor.contains(aw2[i].toString() + ",")) {
										Tas[i].setOnTouchListener(this);
										Tas[i].setAlpha(255);
									} else {
										Tas[i].setOnTouchListener(null);
										Tas[i].setAlpha(96);
									}
								} else {
									Tas[i].setOnTouchListener(null);
									Tas[i].setAlpha(255);
								}
							}
                            Tas[i].setId(TasInt(aw2[i].toString()));
							Tas[i].setBackgroundResource(R.drawable.bgg);
							Ekran.addView(Tas[i]);
							Tas[i].bringToFront();
						} else {
							ImageView tas = (ImageView) findViewById(TasInt(aw2[i].toString()));
							// The held card is skipped, so this pass does not undo an ongoing
							// drag.
							if (DokunulanTasID != TasInt(aw2[i].toString())) {
								SetRotation(tas, (int) SonOyuncuAci[i]);
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
								params.setMargins(padding + (tasgenisligi / 2 * i), taslarimy1 +Dizmeler1[i], 0, 0);
								// Animasyon2 must run before TasKaydet, because it animates from
								// the recorded old position; recording first would make the move
								// look like zero and the card would stay put.
								Animasyon2(animblock, tas, params, params.leftMargin, params.topMargin);
								TasKaydet(aw2[i].toString(), padding + (tasgenisligi / 2 * i), taslarimy1 +Dizmeler1[i]);
								int id = getResources().getIdentifier(aw2[i], "drawable", getPackageName());
								tas.setImageResource(id);
								if (OyunSecimiAlaniAcik == 1) {
									tas.setOnTouchListener(this);
									tas.setAlpha(255);
								} else {
									if (SiraKimde == 1) {
										if (OyuncununAtabiliyor.contains(aw2[i].toString() + ",")) {
											tas.setOnTouchListener(this);
											tas.setAlpha(255);
										} else {
											tas.setOnTouchListener(null);
											tas.setAlpha(96);
										}
									} else {
										tas.setOnTouchListener(null);
										tas.setAlpha(255);
									}
								}
							}
							tas.bringToFront();
						}
					}
				}
			} if (TasSayisi(ayirdigimzkategorilere2)>0){
			if (TasSayisi(ayirdigimzkategorilere2) == 1) {
				SonOyuncuAci = angles1;
			} if(TasSayisi(ayirdigimzkategorilere2) == 2) {
				SonOyuncuAci = angles2;
			} if(TasSayisi(ayirdigimzkategorilere2) == 3) {
				SonOyuncuAci = angles3;
			} if(TasSayisi(ayirdigimzkategorilere2) == 4) {
				SonOyuncuAci = angles4;
			} if(TasSayisi(ayirdigimzkategorilere2) == 5) {
				SonOyuncuAci = angles5;
			} if(TasSayisi(ayirdigimzkategorilere2) == 6) {
				SonOyuncuAci = angles6;
			} if(TasSayisi(ayirdigimzkategorilere2) == 7) {
				SonOyuncuAci = angles7;
			} if(TasSayisi(ayirdigimzkategorilere2) == 8) {
				SonOyuncuAci = angles8;
			} if(TasSayisi(ayirdigimzkategorilere2) == 9) {
				SonOyuncuAci = angles9;
			} if(TasSayisi(ayirdigimzkategorilere2) == 10) {
				SonOyuncuAci = angles10;
			} if(TasSayisi(ayirdigimzkategorilere2) == 11) {
				SonOyuncuAci = angles11;
			} if(TasSayisi(ayirdigimzkategorilere2) == 12) {
				SonOyuncuAci = angles12;
			} if(TasSayisi(ayirdigimzkategorilere2) == 13) {
				SonOyuncuAci = angles13;
			}
			int translate14 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[0]))))*ekrangenisligi);
			int translate15 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[1]))))*ekrangenisligi);
			int translate16 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[2]))))*ekrangenisligi);
			int translate17 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[3]))))*ekrangenisligi);
			int translate18 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[4]))))*ekrangenisligi);
			int translate19 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[5]))))*ekrangenisligi);
			int translate20 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[6]))))*ekrangenisligi);
			int translate21 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[7]))))*ekrangenisligi);
			int translate22 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[8]))))*ekrangenisligi);
			int translate23 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[9]))))*ekrangenisligi);
			int translate24 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[10]))))*ekrangenisligi);
			int translate25 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[11]))))*ekrangenisligi);
			int translate26 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[12]))))*ekrangenisligi);
			int[] Dizmeler1 = {translate14,translate15,translate16,translate17,translate18,translate19,translate20,translate21,translate22,translate23,translate24,translate25,translate26};
			int padding = (this.ekrangenisligi - ((TasSayisi(ayirdigimzkategorilere2) + 1) * (tasgenisligi / 2)))/ 2;
			Tas = new ImageView[TasSayisi(ayirdigimzkategorilere2)];
			String[] aw2 = ayirdigimzkategorilere2.split(",");
			for (int i = 0; i < aw2.length; i++) {
				if (aw2[i].toString().length() > 0) {
					if (findViewById(TasInt(aw2[i].toString())) == null) {
						int id = getResources().getIdentifier(aw2[i], "drawable", getPackageName());
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], (int) SonOyuncuAci[i]);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
						// The lower row sits half a card below the upper row, so both rows stay
						// partly visible.
						params.setMargins((tasgenisligi / 2 * i) + padding, taslarimy1 + tasyuksekligi / 2 + Dizmeler1[i], 0, 0);
						TasKaydet(aw2[i].toString(), (tasgenisligi / 2 * i) + padding, taslarimy1 + tasyuksekligi / 2 + Dizmeler1[i]);
						Tas[i].setLayoutParams(params);

						if (OyunSecimiAlaniAcik == 1) {
							Tas[i].setOnTouchListener(this);
							Tas[i].setAlpha(255);
						} else {
							if (SiraKimde == 1) {
								if (OyuncununAtabiliyor.contains(aw2[i].toString() + ",")) {
									Tas[i].setOnTouchListener(this);
									Tas[i].setAlpha(255);
								} else {
									Tas[i].setOnTouchListener(null);
									Tas[i].setAlpha(96);
								}
							} else {
								Tas[i].setOnTouchListener(null);
								Tas[i].setAlpha(255);
							}
						}
                        Tas[i].setId(TasInt(aw2[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView tas = (ImageView) findViewById(TasInt(aw2[i].toString()));
						if (DokunulanTasID != TasInt(aw2[i].toString())) {
							SetRotation(tas, (int) SonOyuncuAci[i]);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
							params.setMargins((tasgenisligi / 2 * i) + padding, taslarimy1 + tasyuksekligi / 2 + Dizmeler1[i], 0, 0);
							Animasyon2(animblock, tas, params, params.leftMargin, params.topMargin);
							TasKaydet(aw2[i].toString(), (tasgenisligi / 2 * i) + padding, taslarimy1 + tasyuksekligi / 2 + Dizmeler1[i]);
							int id = getResources().getIdentifier(aw2[i], "drawable", getPackageName());
							tas.setImageResource(id);
							if (OyunSecimiAlaniAcik == 1) {
								tas.setOnTouchListener(this);
								tas.setAlpha(255);
							} else {
								if (SiraKimde == 1) {
									if (OyuncununAtabiliyor.contains(aw2[i].toString() + ",")) {
										tas.setOnTouchListener(this);
										tas.setAlpha(255);
									} else {
										tas.setOnTouchListener(null);
										tas.setAlpha(96);
									}
								} else {
									tas.setOnTouchListener(null);
									tas.setAlpha(255);
								}
							}
						}
						tas.bringToFront();
					}
				}
			}
		}

		// Seat 2's face-down cards form a column beside its photo, turned 90 degrees.
		if (TasSayisi(Oyuncu2Taslari) > 0) {
			// Centered on the column of half-width steps and raised by one and a half photo
			// widths: 13 cards with 23 px steps give (1680 - 322) / 2 - 202 = 477.
			int padding2 = ((((ekranyuksekligi - ((TasSayisi(Oyuncu2Taslari) + 1) * ((tasgenisligix) / 2)))) / 2)) - (photo_width * 3 / 2);
			Tas = new ImageView[TasSayisi(Oyuncu2Taslari)];
			String[] aw3 = Oyuncu2Taslari.split(",");
			for (int i = 0; i < aw3.length; i++) {
				if (aw3[i].toString().length() > 0) {
					if (findViewById(TasInt(aw3[i].toString())) == null) {
						int id = res_bos;
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], 90);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
						// Left edge is one card width plus a tenth of a photo left of seat 2's
						// photo, e.g. 878 - 47 - 13 = 818.
						params.setMargins((oyuncu2left - tasgenisligix) - photo_width / 10, ((tasgenisligix / 2 * i) + padding2), 0, 0);
						TasKaydet(aw3[i].toString(), (oyuncu2left - tasgenisligix) - photo_width / 10, ((tasgenisligix / 2 * i) + padding2));
						Tas[i].setLayoutParams(params);
						Tas[i].setOnTouchListener(this);
                        Tas[i].setId(TasInt(aw3[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView tas = (ImageView) findViewById(TasInt(aw3[i].toString()));
						if (DokunulanTasID != TasInt(aw3[i].toString())) {
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
							params.setMargins((oyuncu2left - tasgenisligix) - (photo_width / 10), (padding2 + (tasgenisligix / 2 * i)), 0, 0);
							Animasyon2(animblock, tas, params, params.leftMargin, params.topMargin);
							TasKaydet(aw3[i].toString(), (oyuncu2left - tasgenisligix) - (photo_width / 10), (padding2 + (tasgenisligix / 2 * i)));
							// A card from seat 2 keeps the card back image while it stays in the
							// hand; only the table section below shows its face.
							tas.setImageResource(res_bos);
							SetRotation(tas, 90);
							tas.setOnTouchListener(this);
						}
						tas.bringToFront();
					}
				}
			}
		}


		// Seat 3's face-down row is centered across the width at taslarimy3.
		if (TasSayisi(Oyuncu3Taslari) > 0) {
			int padding3 = (this.ekrangenisligi - ((TasSayisi(Oyuncu3Taslari) + 1) * (tasgenisligix / 2)))/ 2;
			Tas = new ImageView[TasSayisi(Oyuncu3Taslari)];
			String[] aw5 = Oyuncu3Taslari.split(",");
			for (int i = 0; i < aw5.length; i++) {
				if (aw5[i].toString().length() > 0) {
					if (findViewById(TasInt(aw5[i].toString())) == null) {
						int id = res_bos;
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], 0);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
						params.setMargins((tasgenisligix / 2 * i) + padding3, taslarimy3, 0, 0);
						TasKaydet(aw5[i].toString(), (tasgenisligix / 2 * i) + padding3, taslarimy3);
						Tas[i].setLayoutParams(params);
						Tas[i].setOnTouchListener(this);
						Tas[i].setId(TasInt(aw5[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView tas = (ImageView) findViewById(TasInt(aw5[i].toString()));
						if (DokunulanTasID != TasInt(aw5[i].toString())) {
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
							params.setMargins((tasgenisligix / 2 * i) + padding3, taslarimy3, 0, 0);
							Animasyon2(animblock, tas, params, params.leftMargin, params.topMargin);
							TasKaydet(aw5[i].toString(), (tasgenisligix / 2 * i) + padding3, taslarimy3);
							tas.setImageResource(res_bos);
							SetRotation(tas, 0);
							tas.setOnTouchListener(this);
						}
						tas.bringToFront();
					}

				}
			}
		}


		// Seat 4 mirrors seat 2: the same column spacing, placed just right of seat 4's photo.
		if (TasSayisi(Oyuncu4Taslari) > 0) {
			int padding4 = ((((ekranyuksekligi - ((TasSayisi(Oyuncu4Taslari) + 1) * ((tasgenisligix) / 2)))) / 2)) - (photo_width * 3 / 2);
			Tas = new ImageView[TasSayisi(Oyuncu4Taslari)];
			String[] aw7 = Oyuncu4Taslari.split(",");
			for (int i = 0; i < aw7.length; i++) {
				if (aw7[i].toString().length() > 0) {
					if (findViewById(TasInt(aw7[i].toString())) == null) {
						int id = res_bos;
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], 90);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
						params.setMargins((oyuncu4left + photo_width) + (photo_width / 10), ((tasgenisligix / 2 * i) + padding4), 0, 0);

						TasKaydet(aw7[i].toString(), (oyuncu4left + photo_width) + (photo_width / 10), ((tasgenisligix / 2 * i) + padding4));
						Tas[i].setLayoutParams(params);
						Tas[i].setOnTouchListener(this);
						Tas[i].setId(TasInt(aw7[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView tas = (ImageView) findViewById(TasInt(aw7[i].toString()));
						if (DokunulanTasID != TasInt(aw7[i].toString())) {
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
							params.setMargins((oyuncu4left + photo_width) + (photo_width / 10), (padding4 + (tasgenisligix / 2 * i)), 0, 0);
							Animasyon2(animblock, tas, params, params.leftMargin, params.topMargin);
							TasKaydet(aw7[i].toString(), (oyuncu4left + photo_width) + (photo_width / 10), (padding4 + (tasgenisligix / 2 * i)));
							tas.setImageResource(res_bos);
							SetRotation(tas, 90);
							tas.setOnTouchListener(this);
						}
						tas.bringToFront();
					}
				}
			}
		}


		// Taken cards are alinanTasYuksekligi high and 110/155 of that wide. With photo_width 200:
		// alinanTasYuksekligi = 80, width = 8800 / 155 = 56, and the step is 28 for game types 1 to
		// 4 and 56 otherwise.
		int alinanTasYuksekligi = this.photo_width * 2 / 5;
		int alinanTasSikligi;

			// Game types 1-4 stack the taken cards twice as tightly
			if(OyunTipi==1) {
				alinanTasSikligi=2;
			} else if (OyunTipi==2) {
				alinanTasSikligi=2;
			} else if (OyunTipi==3) {
				alinanTasSikligi=2;
			} else if (OyunTipi==4)
			{
				alinanTasSikligi=2;
			} else {alinanTasSikligi=1;}



		// Seat 1's pile is a centered face-down row at oyuncu1topalinan; a card won in a trick
		// travels there from the table as the same view.
		if (TasSayisi(Oyuncu1TaslariAlinan) > 0) {
			int boy = this.ekrangenisligi;
			int adet = TasSayisi(Oyuncu1TaslariAlinan);
			int width2 = alinanTasYuksekligi * 110 / 155;
			int aralik2 = width2/alinanTasSikligi;
			// Example: 8 cards with a step of 28 give (1080 - 9 * 28) / 2 = 414 as the first left.
			int padding3 = Math.round((boy - ((adet + 1) * aralik2)) / 2);
			Tas = new ImageView[TasSayisi(Oyuncu1TaslariAlinan)];
			String[] aw8 = Oyuncu1TaslariAlinan.split(",");
			for (int i = 0; i < aw8.length; i++) {
				if (aw8[i].toString().length() > 0) {
						if (findViewById(TasInt(aw8[i].toString())) == null) {
							int id = res_bos;
							Tas[i] = new ImageView(this);
							Tas[i].setImageResource(id);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width2, alinanTasYuksekligi);
							params.setMargins((i * aralik2) + padding3, oyuncu1topalinan, 0, 0);
							TasKaydet(aw8[i].toString(), (i * aralik2) + padding3, oyuncu1topalinan);
							Tas[i].setLayoutParams(params);
							Tas[i].setOnTouchListener(null);
							Tas[i].setId(TasInt(aw8[i].toString()));
							Tas[i].setBackgroundResource(R.drawable.bgg);
							SetRotation(Tas[i], 0);
							Ekran.addView(Tas[i]);
							Tas[i].bringToFront();
						} else {
							ImageView tas = (ImageView) findViewById(TasInt(aw8[i].toString()));
							if (DokunulanTasID != TasInt(aw8[i].toString())) {
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width2, alinanTasYuksekligi);
								params.setMargins((padding3 + (i * aralik2)), oyuncu1topalinan, 0, 0);
								Animasyon2(animblock, tas, params, params.leftMargin, params.topMargin);
								TasKaydet(aw8[i].toString(), (i * aralik2) + padding3, oyuncu1topalinan);
								tas.setImageResource(res_bos);
								SetRotation(tas, 0);
								tas.setOnTouchListener(null);
							}
							tas.bringToFront();
						}

				}
			}
		}

		if (TasSayisi(Oyuncu2TaslariAlinan) > 0) {
			int boy = this.ekranyuksekligi;
			int adet = TasSayisi(Oyuncu2TaslariAlinan);
			int width3 = alinanTasYuksekligi * 110 / 155;
			int aralik3 = width3/alinanTasSikligi;
			// Seat 2's pile is a vertical column at oyuncu2leftalinan, raised by one photo width
			// from the centered position.
			int padding4 = Math.round(((boy - ((adet + 1) * aralik3)) / 2)) - photo_width;
			Tas = new ImageView[TasSayisi(Oyuncu2TaslariAlinan)];
			String[] aw9 = Oyuncu2TaslariAlinan.split(",");

			for (int i = 0; i < aw9.length; i++) {
				if (aw9[i].toString().length() > 0) {
					if (findViewById(TasInt(aw9[i].toString())) == null) {
						int id = res_bos;
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], 90);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width3, alinanTasYuksekligi);
						params.setMargins(oyuncu2leftalinan, ((i * aralik3) + padding4), 0, 0);
						TasKaydet(aw9[i].toString(), oyuncu2leftalinan, ((i * aralik3) + padding4));
						Tas[i].setLayoutParams(params);
						Tas[i].setOnTouchListener(null);
						Tas[i].setId(TasInt(aw9[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView tas = (ImageView) findViewById(TasInt(aw9[i].toString()));
						if (DokunulanTasID != TasInt(aw9[i].toString())) {
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width3, alinanTasYuksekligi);
							params.setMargins((oyuncu2leftalinan), (padding4 + (i * aralik3)), 0, 0);
							Animasyon2(animblock, tas, params, params.leftMargin, params.topMargin);
							TasKaydet(aw9[i].toString(), oyuncu2leftalinan, (padding4 + (i * aralik3)));
							tas.setImageResource(res_bos);
							SetRotation(tas, 90);
							tas.setOnTouchListener(null);
						}
						tas.bringToFront();
					}

				}
			}
		}

		if (TasSayisi(Oyuncu3TaslariAlinan) > 0) {
			int boy = this.ekrangenisligi;
			int adet = TasSayisi(Oyuncu3TaslariAlinan);
			int width4 = alinanTasYuksekligi * 110 / 155;
			int aralik4 = width4/alinanTasSikligi;
			int padding5 = Math.round((boy - ((adet + 1) * aralik4)) / 2);
			Tas = new ImageView[TasSayisi(Oyuncu3TaslariAlinan)];
			String[] aw10 = Oyuncu3TaslariAlinan.split(",");
			for (int i = 0; i < aw10.length; i++) {
				if (aw10[i].toString().length() > 0) {
					if (findViewById(TasInt(aw10[i].toString())) == null) {
						int id = res_bos;
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], 0);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width4, alinanTasYuksekligi);
						params.setMargins((i * aralik4) + padding5, oyuncu3topalinan, 0, 0);
						TasKaydet(aw10[i].toString(), (i * aralik4) + padding5, oyuncu3topalinan);
						Tas[i].setLayoutParams(params);
						Tas[i].setOnTouchListener(this);
						Tas[i].setId(TasInt(aw10[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView tas = (ImageView) findViewById(TasInt(aw10[i].toString()));
						if (DokunulanTasID != TasInt(aw10[i].toString())) {
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width4, alinanTasYuksekligi);
							params.setMargins((padding5 + (i * aralik4)), oyuncu3topalinan, 0, 0);
							Animasyon2(animblock, tas, params, params.leftMargin, params.topMargin);

							TasKaydet(aw10[i].toString(), (i * aralik4) + padding5, oyuncu3topalinan);

							tas.setImageResource(res_bos);
							SetRotation(tas, 0);
							tas.setOnTouchListener(this);
						}
						tas.bringToFront();
					}

				}
			}
		}

		if (TasSayisi(Oyuncu4TaslariAlinan) > 0) {
			int boy = this.ekranyuksekligi;
			int adet = TasSayisi(Oyuncu4TaslariAlinan);
			int width5 = alinanTasYuksekligi * 110 / 155;
			int aralik5 = width5/alinanTasSikligi;
			int padding6 = Math.round(((boy - ((adet + 1) * aralik5)) / 2)) - this.photo_width;
			Tas = new ImageView[TasSayisi(Oyuncu4TaslariAlinan)];
			String[] aw11 = Oyuncu4TaslariAlinan.split(",");
			for (int i = 0; i < aw11.length; i++) {
				if (aw11[i].toString().length() > 0) {
						if (findViewById(TasInt(aw11[i].toString())) == null) {
							int id = res_bos;
							Tas[i] = new ImageView(this);
							Tas[i].setImageResource(id);
							SetRotation(Tas[i], 90);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width5, alinanTasYuksekligi);
							params.setMargins(oyuncu4leftalinan, ((i * aralik5) + padding6), 0, 0);
							TasKaydet(aw11[i].toString(), oyuncu4leftalinan, ((i * aralik5) + padding6));
							Tas[i].setLayoutParams(params);
							Tas[i].setOnTouchListener(this);
							Tas[i].setId(TasInt(aw11[i].toString()));
							Tas[i].setBackgroundResource(R.drawable.bgg);
							Ekran.addView(Tas[i]);
							Tas[i].bringToFront();
						} else {
							ImageView tas = (ImageView) findViewById(TasInt(aw11[i].toString()));
							if (DokunulanTasID != TasInt(aw11[i].toString())) {
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width5, alinanTasYuksekligi);
								params.setMargins((oyuncu4leftalinan), (padding6 + (i * aralik5)), 0, 0);
								Animasyon2(animblock, tas, params, params.leftMargin, params.topMargin);

								TasKaydet(aw11[i].toString(), oyuncu4leftalinan, (padding6 + (i * aralik5)));

								tas.setImageResource(res_bos);
								SetRotation(tas, 90);
								tas.setOnTouchListener(this);

							}
							tas.bringToFront();
						}

				}
			}
		}

		// Table cards are four fifths of player 1's card size, e.g. 192 by 270, overlapping by
		// half their width.
		int w5 = tasgenisligi * 4 / 5;
		int h5 = tasyuksekligi * 4 / 5;
		if (TasSayisi(OrtadakiTaslar) > 0) {
			int boy = this.ekrangenisligi;

			int adet = TasSayisi(OrtadakiTaslar);
			int width = w5/2;

			// Four cards 96 px apart give (1080 - 480) / 2 = 300, so lefts 300, 396, 492 and 588.
			int padding = Math.round((boy - ((adet + 1) * width)) / 2);

			Tas = new ImageView[TasSayisi(OrtadakiTaslar)];
			String[] arr = OrtadakiTaslar.split(",");
			for (int i = 0; i < arr.length; i++) {
				if (arr[i].toString().length() > 0) {
						if (findViewById(TasInt(arr[i].toString())) == null) {
							int id = getResources().getIdentifier(arr[i], "drawable", getPackageName());
							Tas[i] = new ImageView(this);
							Tas[i].setImageResource(id);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w5, h5);
							params.setMargins((i * width) + padding, ortaalantop, 0, 0);
							TasKaydet(arr[i].toString(), (i * width) + padding, ortaalantop);
							Tas[i].setLayoutParams(params);
							Tas[i].setOnTouchListener(this);
							Tas[i].setId(TasInt(arr[i].toString()));
							Tas[i].setBackgroundResource(R.drawable.bgg);
							Ekran.addView(Tas[i]);
							Tas[i].bringToFront();
						} else {
							ImageView tas = (ImageView) findViewById(TasInt(arr[i].toString()));
							if (DokunulanTasID != TasInt(arr[i].toString())) {
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w5, h5);
								params.setMargins((padding + (i * width)), ortaalantop, 0, 0);
								Animasyon2(animblock, tas, params, params.leftMargin, params.topMargin);
								TasKaydet(arr[i].toString(), (i * width) + padding, ortaalantop);
								int id = getResources().getIdentifier(arr[i].toString(), "drawable", getPackageName());
								// This is where a card from seats 2 to 4 turns face up, since the
								// same view arrives from a face-down hand.
								tas.setImageResource(id);
								tas.setOnTouchListener(this);
							}
							// Rotation is reset on every pass, which straightens cards that came
							// from a fanned or sideways hand.
							SetRotation(tas, 0);
							tas.bringToFront();
						}

				}
			}
		}


		// The many bringToFront calls above would otherwise cover an open popup.
		if (CustomPopup.getVisibility() == View.VISIBLE) {
			CustomPopup.bringToFront();
		}
	}

    /**
     * Counts rank 13, 12 and 11 of the trump suit in the given hand, but only while seats 2, 3 and
     * 4 have taken no cards; after that it returns 0. Example: "k113,k111,k205," with trump 1
     * gives 2.
     */
    public int AsPapazKiz(String taslar) {
        int AsHesap = 0, PapazHesap = 0, KizHesap = 0;
        int SonucHesap = 0;

        String[] Taslistesi;
        if (TasSayisi(Oyuncu2TaslariAlinan) == 0 && TasSayisi(Oyuncu3TaslariAlinan) == 0 && TasSayisi(Oyuncu4TaslariAlinan) == 0) {
            if (taslar.equals("")) {
                return 0;
            }
            Taslistesi = taslar.split(",");
            for (int s = 0; s < Taslistesi.length; s++) {
                if (Taslistesi[s].toString().length() > 0) { // Boş varsa atlar
                    if (Taslistesi[s].toString().equals("k" + OyunTipi + "13")) AsHesap += 1;
                    if (Taslistesi[s].toString().equals("k" + OyunTipi + "12")) PapazHesap += 1;
                    if (Taslistesi[s].toString().equals("k" + OyunTipi + "11")) KizHesap += 1;
                }
            }
            SonucHesap += AsHesap + PapazHesap + KizHesap;
            return SonucHesap;

        } else {
            return 0;
        }
    }

    /**
     * Drags player 1's cards and plays one when the finger lifts, wherever it is released; every
     * guard below must pass first, otherwise false is returned and the view gets no further events
     * of that touch.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {


        // Teklif bitmeden sürüklenemez
        // Sıra bizde değilse
        if (Tiklanabilir == 0) {
            return false;
        }
        if (SiraKimde != 1) {
            return false;
        }
        if (CustomPopup.getVisibility() == View.VISIBLE) {
            return false;
        }

        // Visibility 0 is View.VISIBLE, so all four bid labels must be showing, which the bid
        // chain ensures only after bidding ends.
        if (OyuncuAdiAlani1.getVisibility() == 0 && OyuncuAdiAlani2.getVisibility() == 0 && OyuncuAdiAlani3.getVisibility() == 0 && OyuncuAdiAlani4.getVisibility() == 0) {

        } else {
            return false;
        }

        // Each seat's suit must be set; 0 means bidding has not finished.
        if (Oyuncu1TeklifOyun == 0 || Oyuncu2TeklifOyun == 0 || Oyuncu3TeklifOyun == 0 || Oyuncu4TeklifOyun == 0) {
            return false;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
        // Raw screen coordinates are used because the card moves relative to the whole screen
        // rather than to itself.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int dragID = view.getId();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only cards in player 1's hand can be held; the other seats' cards have this
                // listener too but fail this check.
                if (Oyuncu1Taslari.contains("k" + dragID)) {
                    DokunulanTasID = dragID;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Oyuncu1Taslari.contains("k" + dragID)) {
                    DokunulanTasID = dragID;
                    // Card ids run from 101 to 413, so this range holds for every card.
                    if (dragID > 99 && dragID < 1000) {

                        // İmleç taşın merkezinde kalsın diye bu hesaplamayı yapıyoruz
                        if (x >= tasgenisligi / 2 && y >= tasyuksekligi / 2 && x <= ekrangenisligi - tasgenisligi / 2 && y <= ekranyuksekligi - tasyuksekligi / 2) {
                            // The card is centered under the finger but only while it fits
                            // entirely inside the table area; near the edges it stays where it
                            // last was.
                            params.setMargins(x - tasgenisligi / 2, y - tasyuksekligi / 2, 0, 0);
                            view.setLayoutParams(params);
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                // Reports the click to accessibility services, as expected when a touch listener
                // takes over the view.
                view.performClick();
                if (Oyuncu1Taslari.contains("k" + dragID)) {
                    DokunulanTasID = 0;
                    if (dragID > 99 && dragID < 1000) {
                        if (SiraKimde == 1) {
                            // The drop point is recorded before TasAt, so the layout pass it
                            // triggers animates the card from where it was released to the table.
                            params.setMargins(x - tasgenisligi / 2, y - tasyuksekligi / 2, 0, 0);
                            view.setLayoutParams(params);
                            TasKaydet("k" + dragID, x - tasgenisligi / 2, y - tasyuksekligi / 2);
                            TasAt("k" + dragID);
                        } else {

                            try {
                                params.setMargins(TasX.getInt("k" + dragID), TasY.getInt("k" + dragID), 0, 0);
                                // Taşı kayıtlı eski yerine geri koy
                                view.setLayoutParams(params);
                            } catch (JSONException e) {
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Returning true keeps the move and up events coming for this touch.
        return true;
    }

    /**
     * Records a card's latest left and top margin by code; Animasyon2 uses the pair as the start
     * of the next move.
     */
    public void TasKaydet(String tasAdi, int KayityX, int KayityY) {
        try {
            TasX.put(tasAdi, KayityX);
            TasY.put(tasAdi, KayityY);
        } catch (JSONException e) {
        }
    }
    /**
     * Picks the card for computer seat SiraKimde: it updates the lead card, the highest card of
     * the lead suit and the highest trump on the table, then hands the hand and those cards to the
     * strategy class for the current trump suit.
     */
    public String AtacakTasSec() {
        String SecilecekEl = "", Sonuc = "";
        if (SiraKimde == 2) {
            // An empty hand returns "", which TasAt ignores.
            if (Oyuncu2Taslari.equals("")) {
                return "";
            } else {
                SecilecekEl = Oyuncu2Taslari;
            }

        }
        if (SiraKimde == 3) {
            if (Oyuncu3Taslari.equals("")) {
                return "";
            } else {
                SecilecekEl = Oyuncu3Taslari;
            }

        }
        if (SiraKimde == 4) {
            if (Oyuncu4Taslari.equals("")) {
                return "";
            } else {
                SecilecekEl = Oyuncu4Taslari;
            }

        }
        String[] OrtayaDusmusTaslar;

        if (OrtadakiTaslar.equals("")) {
            OrtayaDusmusTaslar = new String[0];
        } else {
            // The trailing comma is dropped before splitting: "k305,k310," gives ["k305", "k310"].
            OrtayaDusmusTaslar = OrtadakiTaslar.substring(0, OrtadakiTaslar.length() - 1).split(",");

            if (OrtayaDusmusTaslar.length > 0) {
                YerdekiIlkKagit = OrtayaDusmusTaslar[0].toString();
            }
        }

        // The maxima are kept in fields between calls within a trick; the table only grows during
        // a trick, so updating them keeps them correct until OyunKontrol clears them. Example with
        // trump 1 and table "k305,k310,k102,": lead k305, highest lead-suit card k310, highest
        // trump k102.
        if (OyunTipi == 1) {
            if (!YerdekiIlkKagit.equals("")) {
                for (int t = 0; t < OrtayaDusmusTaslar.length; t++) {
                    if (OrtayaDusmusTaslar[t].toString().subSequence(0, 2).equals(YerdekiIlkKagit.toString().subSequence(0, 2))) {
                        if (YerdekiEnBuyukKagit.equals("")) {
                            YerdekiEnBuyukKagit = OrtayaDusmusTaslar[t].toString();
                        } else {
                            if (Integer.parseInt(TasDegeri(OrtayaDusmusTaslar[t].toString())) > Integer.parseInt(TasDegeri(YerdekiEnBuyukKagit))) {
                                YerdekiEnBuyukKagit = OrtayaDusmusTaslar[t].toString();
                            }
                        }
                    }


                }
            }

            for (int t = 0; t < OrtayaDusmusTaslar.length; t++) {
                if (OrtayaDusmusTaslar[t].toString().subSequence(0, 2).equals("k1")) {
                    if (YerdekiEnBuyukKoz.equals("")) {
                        YerdekiEnBuyukKoz = OrtayaDusmusTaslar[t].toString();
                    } else {
                        if (Integer.parseInt(TasDegeri(OrtayaDusmusTaslar[t].toString())) > Integer.parseInt(TasDegeri(YerdekiEnBuyukKoz))) {
                            YerdekiEnBuyukKoz = OrtayaDusmusTaslar[t].toString();
                        }
                    }

                }
            }
            // For SiraKimde outside 2 to 4 SecilecekEl is still "" here. Any OyunTipi other than 1 to
            // 4 skips every branch and returns "".
            Sonuc = OyunKozMaca.Oyna(SecilecekEl, YerdekiEnBuyukKagit, YerdekiEnBuyukKoz, YasakliKagitAtilabilir);
        }

        if (OyunTipi == 2) {
            if (!YerdekiIlkKagit.equals("")) {
                for (int t = 0; t < OrtayaDusmusTaslar.length; t++) {
                    if (OrtayaDusmusTaslar[t].toString().subSequence(0, 2).equals(YerdekiIlkKagit.toString().subSequence(0, 2))) {
                        if (YerdekiEnBuyukKagit.equals("")) {
                            YerdekiEnBuyukKagit = OrtayaDusmusTaslar[t].toString();
                        } else {
                            if (Integer.parseInt(TasDegeri(OrtayaDusmusTaslar[t].toString())) > Integer.parseInt(TasDegeri(YerdekiEnBuyukKagit))) {
                                YerdekiEnBuyukKagit = OrtayaDusmusTaslar[t].toString();
                            }
                        }
                    }


                }
            }

            for (int t = 0; t < OrtayaDusmusTaslar.length; t++) {
                if (OrtayaDusmusTaslar[t].toString().subSequence(0, 2).equals("k2")) {
                    if (YerdekiEnBuyukKoz.equals("")) {
                        YerdekiEnBuyukKoz = OrtayaDusmusTaslar[t].toString();
                    } else {
                        if (Integer.parseInt(TasDegeri(OrtayaDusmusTaslar[t].toString())) > Integer.parseInt(TasDegeri(YerdekiEnBuyukKoz))) {
                            YerdekiEnBuyukKoz = OrtayaDusmusTaslar[t].toString();
                        }
                    }

                }
            }
            Sonuc = OyunKozKupa.Oyna(SecilecekEl, YerdekiEnBuyukKagit, YerdekiEnBuyukKoz, YasakliKagitAtilabilir);
        }

        if (OyunTipi == 3) {
            if (!YerdekiIlkKagit.equals("")) {
                for (int t = 0; t < OrtayaDusmusTaslar.length; t++) {
                    if (OrtayaDusmusTaslar[t].toString().subSequence(0, 2).equals(YerdekiIlkKagit.toString().subSequence(0, 2))) {
                        if (YerdekiEnBuyukKagit.equals("")) {
                            YerdekiEnBuyukKagit = OrtayaDusmusTaslar[t].toString();
                        } else {
                            if (Integer.parseInt(TasDegeri(OrtayaDusmusTaslar[t].toString())) > Integer.parseInt(TasDegeri(YerdekiEnBuyukKagit))) {
                                YerdekiEnBuyukKagit = OrtayaDusmusTaslar[t].toString();
                            }
                        }
                    }


                }
            }

            for (int t = 0; t < OrtayaDusmusTaslar.length; t++) {
                if (OrtayaDusmusTaslar[t].toString().subSequence(0, 2).equals("k3")) {
                    if (YerdekiEnBuyukKoz.equals("")) {
                        YerdekiEnBuyukKoz = OrtayaDusmusTaslar[t].toString();
                    } else {
                        if (Integer.parseInt(TasDegeri(OrtayaDusmusTaslar[t].toString())) > Integer.parseInt(TasDegeri(YerdekiEnBuyukKoz))) {
                            YerdekiEnBuyukKoz = OrtayaDusmusTaslar[t].toString();
                        }
                    }

                }
            }
            Sonuc = OyunKozSinek.Oyna(SecilecekEl, YerdekiEnBuyukKagit, YerdekiEnBuyukKoz, YasakliKagitAtilabilir);
        }

        if (OyunTipi == 4) {
            if (!YerdekiIlkKagit.equals("")) {
                for (int t = 0; t < OrtayaDusmusTaslar.length; t++) {
                    if (OrtayaDusmusTaslar[t].toString().subSequence(0, 2).equals(YerdekiIlkKagit.toString().subSequence(0, 2))) {
                        if (YerdekiEnBuyukKagit.equals("")) {
                            YerdekiEnBuyukKagit = OrtayaDusmusTaslar[t].toString();
                        } else {
                            if (Integer.parseInt(TasDegeri(OrtayaDusmusTaslar[t].toString())) > Integer.parseInt(TasDegeri(YerdekiEnBuyukKagit))) {
                                YerdekiEnBuyukKagit = OrtayaDusmusTaslar[t].toString();
                            }
                        }
                    }


                }
            }

            for (int t = 0; t < OrtayaDusmusTaslar.length; t++) {
                if (OrtayaDusmusTaslar[t].toString().subSequence(0, 2).equals("k4")) {
                    if (YerdekiEnBuyukKoz.equals("")) {
                        YerdekiEnBuyukKoz = OrtayaDusmusTaslar[t].toString();
                    } else {
                        if (Integer.parseInt(TasDegeri(OrtayaDusmusTaslar[t].toString())) > Integer.parseInt(TasDegeri(YerdekiEnBuyukKoz))) {
                            YerdekiEnBuyukKoz = OrtayaDusmusTaslar[t].toString();
                        }
                    }

                }
            }
            Sonuc = OyunKozKaro.Oyna(SecilecekEl, YerdekiEnBuyukKagit, YerdekiEnBuyukKoz, YasakliKagitAtilabilir);
        }


        return Sonuc;

    }

    /**
     * Runs after every card: with fewer than four on the table it only moves the turn arrow; with
     * four it finds the trick winner, adds the cards to that seat's pile, schedules clearing and
     * removal, and checks whether the hand is over.
     */
    public void OyunKontrol() {

        // Yere atılan taş dörtten az ise sıranın kimde olduğu işaretlenmeli

        if (TasSayisi(OrtadakiTaslar) != 4) {
            SiraKimdeIsaretle();
        }

        // Tüm taşlar geldi ise:
        // Kazanan eli belirlenir
        if (TasSayisi(OrtadakiTaslar) == 4) {
            int EnBuyukIndis = -1;


            String[] TasDeger = new String[4];
            String[] SiraTasStringleri = new String[4];

            // The table and the play order split into parallel arrays, so index s names both the
            // card and the seat that played it.
            TasDeger = OrtadakiTaslar.split(",");

            SiraTasStringleri = OynamaSirasi.split(",");

            String EnBuyukTas = "";
            String ilkTas = "";
            ilkTas = TasDeger[0];
            // The highest trump wins; with none, the highest card of the lead suit wins. Example
            // with trump 1, table "k305,k310,k102,k413," and order "2,3,4,1,": k102 wins for seat
            // 4; without k102, k310 wins for seat 3.
            if (OyunTipi == 1 || OyunTipi == 2 || OyunTipi == 3 || OyunTipi == 4) {
                String SonucTas = "k" + OyunTipi;
                for (int s = 0; s < TasDeger.length; s++) {
                    if (TasDeger[s].toString().subSequence(0, 2).equals(SonucTas)) {
                        if (EnBuyukTas.equals("")) {

                            EnBuyukIndis = s;
                            EnBuyukTas = TasDeger[s].toString();


                        } else {
                            if (Integer.parseInt(TasDegeri(TasDeger[s].toString())) > Integer.parseInt(TasDegeri(EnBuyukTas))) {

                                EnBuyukIndis = s;
                                EnBuyukTas = TasDeger[s].toString();


                            }
                        }
                    }
                }

                if (EnBuyukIndis == -1) {
                    for (int s = 0; s < TasDeger.length; s++) {
                        if (TasDeger[s].toString().subSequence(0, 2).equals(ilkTas.toString().subSequence(0, 2))) {
                            if (EnBuyukTas.equals("")) {
                                EnBuyukIndis = s;
                                EnBuyukTas = TasDeger[s].toString();
                            } else {
                                if (Integer.parseInt(TasDegeri(TasDeger[s].toString())) > Integer.parseInt(TasDegeri(EnBuyukTas))) {
                                    EnBuyukIndis = s;
                                    EnBuyukTas = TasDeger[s].toString();
                                }
                            }
                        }
                    }
                }

            }
            // Kartlar alınsın
            if (EnBuyukIndis != -1) {

                // Maps the winning card's position back to the seat that played it.
                EliKazananOyuncu = Integer.parseInt(SiraTasStringleri[EnBuyukIndis]);
                // İlk olarak eğer oyuncu kazanmışsa bu eldeki taşları bir dizide birleştirecek
                // Aynı el iki kez eklenmesin diye önce kontrol edilir
                if (EliKazananOyuncu == 1) {
                    // A trick already in the pile is not added again if this runs twice before the
                    // table is cleared.
                    if (!Oyuncu1TaslariAlinan.contains(OrtadakiTaslar)) {
                        Oyuncu1TaslariAlinan = Oyuncu1TaslariAlinan + OrtadakiTaslar;
                    }
                }
                if (EliKazananOyuncu == 2) {
                    if (!Oyuncu2TaslariAlinan.contains(OrtadakiTaslar)) {
                        Oyuncu2TaslariAlinan = Oyuncu2TaslariAlinan + OrtadakiTaslar;
                    }
                }
                if (EliKazananOyuncu == 3) {
                    if (!Oyuncu3TaslariAlinan.contains(OrtadakiTaslar)) {
                        Oyuncu3TaslariAlinan = Oyuncu3TaslariAlinan
                                + OrtadakiTaslar;
                    }
                }
                if (EliKazananOyuncu == 4) {
                    if (!Oyuncu4TaslariAlinan.contains(OrtadakiTaslar)) {
                        Oyuncu4TaslariAlinan = Oyuncu4TaslariAlinan
                                + OrtadakiTaslar;
                    }
                }


            }
            // Queues taken cards that do not count for this game type and schedules their removal.
            GereksizAlinanTaslariSil();

            YerdekiIlkKagit = "";
            YerdekiEnBuyukKagit = "";
            YerdekiEnBuyukKoz = "";

            // Sonra yeni taş atmak için kısa bir gecikme olsun
            handlerOyunKontrol.postDelayed(runnableOyunKontrol,
                    yenileintervalOyunKontrol);


            // All taken cards together decide the early-end checks below.
            String AlinanTaslar = "";
            AlinanTaslar = Oyuncu1TaslariAlinan + Oyuncu2TaslariAlinan + Oyuncu3TaslariAlinan + Oyuncu4TaslariAlinan;

            // Type 6 ends the hand once all four rank-11 cards are taken; each code ending in
            // "11," counts once.
            if (OyunTipi == 6) {


                if (countMatches(AlinanTaslar, "11,") == 4) {
                    Oyuncu1Taslari = "";
                    Oyuncu2Taslari = "";
                    Oyuncu3Taslari = "";
                    Oyuncu4Taslari = "";
                }


            }

            // Type 7 ends once all eight rank-10 and rank-12 cards are taken.
            if (OyunTipi == 7) {
                int ToplamPapazAdet = 0;
                ToplamPapazAdet = countMatches(AlinanTaslar, "10,") + countMatches(AlinanTaslar, "12,");

                if (ToplamPapazAdet == 8) {
                    Oyuncu1Taslari = "";
                    Oyuncu2Taslari = "";
                    Oyuncu3Taslari = "";
                    Oyuncu4Taslari = "";
                }


            }


            // Type 9 ends as soon as code k212 has been taken.
            if (OyunTipi == 9) {


                if (AlinanTaslar.contains("k212,")) {
                    Oyuncu1Taslari = "";
                    Oyuncu2Taslari = "";
                    Oyuncu3Taslari = "";
                    Oyuncu4Taslari = "";
                }

            }

            // Type 10 ends once all 13 cards of suit 2 are taken; "k2" only occurs at the start of
            // a code.
            if (OyunTipi == 10) {


                if (countMatches(AlinanTaslar, "k2") == 13) {
                    Oyuncu1Taslari = "";
                    Oyuncu2Taslari = "";
                    Oyuncu3Taslari = "";
                    Oyuncu4Taslari = "";
                }

            }
            // With every hand empty, the score dialog is scheduled and the label update is
            // skipped, since OyunBittiAlaniniGoster does it.
            if (Oyuncu1Taslari.equals("") && Oyuncu2Taslari.equals("") && Oyuncu3Taslari.equals("") && Oyuncu4Taslari.equals("")) {
                handlerOyunBitti.postDelayed(runnableOyunBitti,
                        yenileintervalOyunBitti);
                return;
            }

        }
        KartAlmaDurumunuGuncelle();
    }

    /**
     * Sets each seat's label to tricks/target: the bidder's target is its bid, every other seat's
     * is 3, with a red background below target and green at or above. Example: bidder seat 2 with
     * bid 6 and 8 taken cards shows "2/6" on red.
     */
    public void KartAlmaDurumunuGuncelle() {

        if (IhaleyiAlan == 1) {
            OyuncuAdiAlani1.setText(TasSayisi(Oyuncu1TaslariAlinan) / 4 + "/" + Oyuncu1Teklif);
            if ((TasSayisi(Oyuncu1TaslariAlinan) / 4) < Oyuncu1Teklif) {
                OyuncuAdiAlani1
                        .setBackgroundResource(R.drawable.transparent_red);
            } else {
                OyuncuAdiAlani1
                        .setBackgroundResource(R.drawable.transparent_green);
            }
        } else {

            OyuncuAdiAlani1.setText(TasSayisi(Oyuncu1TaslariAlinan) / 4 + "/3");
            if ((TasSayisi(Oyuncu1TaslariAlinan) / 4) < 3) {
                OyuncuAdiAlani1
                        .setBackgroundResource(R.drawable.transparent_red);
            } else {
                OyuncuAdiAlani1
                        .setBackgroundResource(R.drawable.transparent_green);
            }

        }

        if (IhaleyiAlan == 2) {
            OyuncuAdiAlani2.setText(TasSayisi(Oyuncu2TaslariAlinan) / 4 + "/" + Oyuncu2Teklif);
            if ((TasSayisi(Oyuncu2TaslariAlinan) / 4) < Oyuncu2Teklif) {
                OyuncuAdiAlani2
                        .setBackgroundResource(R.drawable.transparent_red);
            } else {
                OyuncuAdiAlani2
                        .setBackgroundResource(R.drawable.transparent_green);
            }
        } else {

            OyuncuAdiAlani2.setText(TasSayisi(Oyuncu2TaslariAlinan) / 4 + "/3");
            if ((TasSayisi(Oyuncu2TaslariAlinan) / 4) < 3) {
                OyuncuAdiAlani2
                        .setBackgroundResource(R.drawable.transparent_red);
            } else {
                OyuncuAdiAlani2
                        .setBackgroundResource(R.drawable.transparent_green);
            }

        }

        if (IhaleyiAlan == 3) {
            OyuncuAdiAlani3.setText(TasSayisi(Oyuncu3TaslariAlinan) / 4 + "/" + Oyuncu3Teklif);
            if ((TasSayisi(Oyuncu3TaslariAlinan) / 4) < Oyuncu3Teklif) {
                OyuncuAdiAlani3
                        .setBackgroundResource(R.drawable.transparent_red);
            } else {
                OyuncuAdiAlani3
                        .setBackgroundResource(R.drawable.transparent_green);
            }

        } else {
            OyuncuAdiAlani3.setText(TasSayisi(Oyuncu3TaslariAlinan) / 4 + "/3");
            if ((TasSayisi(Oyuncu3TaslariAlinan) / 4) < 3) {
                OyuncuAdiAlani3
                        .setBackgroundResource(R.drawable.transparent_red);
            } else {
                OyuncuAdiAlani3
                        .setBackgroundResource(R.drawable.transparent_green);
            }
        }

        if (IhaleyiAlan == 4) {
            OyuncuAdiAlani4.setText(TasSayisi(Oyuncu4TaslariAlinan) / 4 + "/" + Oyuncu4Teklif);
            if ((TasSayisi(Oyuncu4TaslariAlinan) / 4) < Oyuncu4Teklif) {
                OyuncuAdiAlani4
                        .setBackgroundResource(R.drawable.transparent_red);
            } else {
                OyuncuAdiAlani4
                        .setBackgroundResource(R.drawable.transparent_green);
            }
        } else {
            OyuncuAdiAlani4.setText(TasSayisi(Oyuncu4TaslariAlinan) / 4 + "/3");
            if ((TasSayisi(Oyuncu4TaslariAlinan) / 4) < 3) {
                OyuncuAdiAlani4
                        .setBackgroundResource(R.drawable.transparent_red);
            } else {
                OyuncuAdiAlani4
                        .setBackgroundResource(R.drawable.transparent_green);
            }
        }
    }

    /**
     * For game types 6 to 10, queues the taken cards that do not count for that type into
     * EkrandanSilinecekTaslar, then schedules their removal from the screen and from the taken
     * lists.
     */
    public void GereksizAlinanTaslariSil() {
        String[] TumAlinanTaslar1 = Oyuncu1TaslariAlinan.split(",");
        String[] TumAlinanTaslar2 = Oyuncu2TaslariAlinan.split(",");
        String[] TumAlinanTaslar3 = Oyuncu3TaslariAlinan.split(",");
        String[] TumAlinanTaslar4 = Oyuncu4TaslariAlinan.split(",");

        // Game type 6: remove every taken card except rank 11
        if (this.OyunTipi == 6) {
            for (int i = 0; i < TumAlinanTaslar1.length; i++) {
                if (!TumAlinanTaslar1[i].equals("")) {
                    if (TumAlinanTaslar1[i].substring(2, 4).equals("11") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar1[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar2.length; i++) {
                if (!TumAlinanTaslar2[i].equals("")) {
                    if (TumAlinanTaslar2[i].substring(2, 4).equals("11") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar2[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar3.length; i++) {
                if (!TumAlinanTaslar3[i].equals("")) {
                    if (TumAlinanTaslar3[i].substring(2, 4).equals("11") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar3[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar4.length; i++) {
                if (!TumAlinanTaslar4[i].equals("")) {
                    if (TumAlinanTaslar4[i].substring(2, 4).equals("11") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar4[i].toString() + ",");
                }
            }
        }

        // Game type 7: remove every taken card except ranks 10 and 12
        if (this.OyunTipi == 7) {
            for (int i = 0; i < TumAlinanTaslar1.length; i++) {
                if (!TumAlinanTaslar1[i].equals("")) {
                    if (TumAlinanTaslar1[i].substring(2, 4).equals("10") == false && TumAlinanTaslar1[i].substring(2, 4).equals("12") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar1[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar2.length; i++) {
                if (!TumAlinanTaslar2[i].equals("")) {
                    if (TumAlinanTaslar2[i].substring(2, 4).equals("10") == false && TumAlinanTaslar2[i].substring(2, 4).equals("12") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar2[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar3.length; i++) {
                if (!TumAlinanTaslar3[i].equals("")) {
                    if (TumAlinanTaslar3[i].substring(2, 4).equals("10") == false && TumAlinanTaslar3[i].substring(2, 4).equals("12") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar3[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar4.length; i++) {
                if (!TumAlinanTaslar4[i].equals("")) {
                    if (TumAlinanTaslar4[i].substring(2, 4).equals("10") == false && TumAlinanTaslar4[i].substring(2, 4).equals("12") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar4[i].toString() + ",");
                }
            }
        }


        // Game type 8: remove all taken cards while enough cards are still in hand
        if (this.OyunTipi == 8) {
            // Each code takes 5 characters, so 40 means 8 cards still in hand; after trick t there
            // are 52 - 4t cards, so the piles are cleared after each of the first 11 tricks and
            // the last two tricks stay.
            if ((Oyuncu1Taslari.length() + Oyuncu2Taslari.length() + Oyuncu3Taslari.length() + Oyuncu4Taslari.length()) >= 40) {
                if (!Oyuncu1TaslariAlinan.equals(""))
                    this.EkrandanSilinecekTaslar += Oyuncu1TaslariAlinan + ",";
                if (!Oyuncu2TaslariAlinan.equals(""))
                    this.EkrandanSilinecekTaslar += Oyuncu2TaslariAlinan + ",";
                if (!Oyuncu3TaslariAlinan.equals(""))
                    this.EkrandanSilinecekTaslar += Oyuncu3TaslariAlinan + ",";
                if (!Oyuncu4TaslariAlinan.equals(""))
                    this.EkrandanSilinecekTaslar += Oyuncu4TaslariAlinan + ",";
            }
        }


        // Game type 9: remove every taken card except k212
        if (this.OyunTipi == 9) {
            for (int i = 0; i < TumAlinanTaslar1.length; i++) {
                if (!TumAlinanTaslar1[i].equals("")) {
                    if (TumAlinanTaslar1[i].equals("k212") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar1[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar2.length; i++) {
                if (!TumAlinanTaslar2[i].equals("")) {
                    if (TumAlinanTaslar2[i].equals("k212") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar2[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar3.length; i++) {
                if (!TumAlinanTaslar3[i].equals("")) {
                    if (TumAlinanTaslar3[i].equals("k212") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar3[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar4.length; i++) {
                if (!TumAlinanTaslar4[i].equals("")) {
                    if (TumAlinanTaslar4[i].equals("k212") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar4[i].toString() + ",");
                }
            }
        }

        // Game type 10: remove every taken card outside suit k2
        if (this.OyunTipi == 10) {
            for (int i = 0; i < TumAlinanTaslar1.length; i++) {
                if (!TumAlinanTaslar1[i].equals("")) {
                    if (TumAlinanTaslar1[i].substring(0, 2).equals("k2") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar1[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar2.length; i++) {
                if (!TumAlinanTaslar2[i].equals("")) {
                    if (TumAlinanTaslar2[i].substring(0, 2).equals("k2") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar2[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar3.length; i++) {
                if (!TumAlinanTaslar3[i].equals("")) {
                    if (TumAlinanTaslar3[i].substring(0, 2).equals("k2") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar3[i].toString() + ",");
                }
            }
            for (int i = 0; i < TumAlinanTaslar4.length; i++) {
                if (!TumAlinanTaslar4[i].equals("")) {
                    if (TumAlinanTaslar4[i].substring(0, 2).equals("k2") == false)
                        this.EkrandanSilinecekTaslar += (TumAlinanTaslar4[i].toString() + ",");
                }
            }
        }


        // Runs after the speed-dependent delay, so players see the trick land on the pile before
        // uncounted cards vanish.
        handlerEkrandanSilinecekler.postDelayed(runnableEkrandanSilinecekler, yenileintervalEkrandanSilinecekler);
    }
    
    /**
     * Removes every queued card view still on screen and deletes its code from all four taken
     * lists, then re-lays out the table if anything was removed; codes whose views are already
     * gone are skipped.
     */
    public void EkrandanSilinecekTaslariSil() {
        int Silindi = 0;
        String[] TumTaslar = this.EkrandanSilinecekTaslar.split(",");

        if (TumTaslar.length > 0) {
            for (int i = 0; i < TumTaslar.length; i++) {

                if (!TumTaslar[i].toString().equals("")) {
                    if (findViewById(TasInt(TumTaslar[i].toString())) != null) {
                        Ekran.removeView(findViewById(TasInt(TumTaslar[i].toString())));
                        Silindi += 1;
                        // The code is removed from every pile because only one of them holds it;
                        // the others are left unchanged by replace.
                        Oyuncu1TaslariAlinan = Oyuncu1TaslariAlinan.replace((TumTaslar[i].toString() + ","), "");
                        Oyuncu2TaslariAlinan = Oyuncu2TaslariAlinan.replace((TumTaslar[i].toString() + ","), "");
                        Oyuncu3TaslariAlinan = Oyuncu3TaslariAlinan.replace((TumTaslar[i].toString() + ","), "");
                        Oyuncu4TaslariAlinan = Oyuncu4TaslariAlinan.replace((TumTaslar[i].toString() + ","), "");
                    }
                }
            }
        }
        if (Silindi > 0) {
            ElementleriDiz(0, 0);
        }
    }


    /**
     * Returns a random card from oakTaslari that also appears in atilabilirTaslar, or "" when none
     * does; both are comma lists and matches are tested with a comma added to each code.
     */
    public static String TasSec(String oakTaslari, String atilabilirTaslar) {
        String[] tumTaslar = oakTaslari.split(",");
        String atilanone = "";
        String atilabilir = "";

        for (int i = 0; i < tumTaslar.length; i++) {
            if (tumTaslar[i].toString().length() > 0)
                if (atilabilirTaslar.contains(tumTaslar[i].toString() + ",") == true)
                    atilabilir += (tumTaslar[i].toString() + ",");
        }
        if (!atilabilir.equals("")) {
            atilabilir = atilabilir.substring(0, atilabilir.length() - 1);
            String[] tumAtilabilirTaslar = atilabilir.split(",");
            // Each allowed card has an equal chance; the list has at least one entry at this
            // point.
            int random = new Random().nextInt(tumAtilabilirTaslar.length);
            atilanone = tumAtilabilirTaslar[random];
        }
        return atilanone;
    }


    /**
     * Plays a card for the seat whose turn it is: updates the trump flags, moves the code from the
     * hand to the table, advances the turn and schedules the next computer seat, then redraws; the
     * fourth card hands over to OyunKontrol.
     */
    public void TasAt(String tasadi) {
        if (CustomPopup.getVisibility() == View.VISIBLE)
            return;
        // "" from AtacakTasSec for an empty hand is ignored here.
        if (tasadi.length() < 2)
            return;
        if (Oyuncu1Taslari.equals("") && Oyuncu2Taslari.equals("") && Oyuncu3Taslari.equals("") && Oyuncu4Taslari.equals(""))
            return;

        // The first trump card of the hand shows the trump banner once; kozciktigosterildi blocks
        // repeats until the next deal.
        if (tasadi.substring(0, 2).toString().equals("k" + this.OyunTipi) && kozciktigosterildi == 0) {

            kozciktigosterildi = 1;


            kozciktitext.setVisibility(View.VISIBLE);
            kozciktitext.bringToFront();
            kozciktitext.startAnimation(zoominout);
            SesCal(2);
        }

        // Only player 1's plays of ranks 13, 12 and 11 of trump set this flag.
        if (this.SiraKimde == 1 && (tasadi.equals("k" + OyunTipi + "13") || tasadi.equals("k" + OyunTipi + "12") || tasadi.equals("k" + OyunTipi + "11"))) {
            this.AsPapazKizCikmayaBasladi = 1;
        }

        if (this.OyunTipi == 1) {
            if (tasadi.substring(0, 2).toString().equals("k1"))
                this.YasakliKagitAtilabilir = 1;
        }
        if (this.OyunTipi == 2) {
            if (tasadi.substring(0, 2).toString().equals("k2"))
                this.YasakliKagitAtilabilir = 1;
        }
        if (this.OyunTipi == 3) {
            if (tasadi.substring(0, 2).toString().equals("k3"))
                this.YasakliKagitAtilabilir = 1;
        }
        if (this.OyunTipi == 4) {
            if (tasadi.substring(0, 2).toString().equals("k4"))
                this.YasakliKagitAtilabilir = 1;
        }
        // With four cards already on the table the play is ignored until runnableOyunKontrol
        // clears the trick.
        if (TasSayisi(OrtadakiTaslar) < 4) {
            if (SiraKimde == 1) {
                Oyuncu1Taslari = Oyuncu1Taslari.replace(tasadi + ",", "");
                OrtadakiTaslar += tasadi + ",";
                OynamaSirasi += "1,";
                // Turns go 1, 2, 3, 4 and back to 1; no next turn is scheduled after the fourth
                // card, because the winner leads after the clear.
                if (TasSayisi(OrtadakiTaslar) != 4) {
                    SiraKimde = 2;
                    handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
                }
            } else if (SiraKimde == 2) {
                Oyuncu2Taslari = Oyuncu2Taslari.replace(tasadi + ",", "");
                OrtadakiTaslar += tasadi + ",";
                OynamaSirasi += "2,";
                if (TasSayisi(OrtadakiTaslar) != 4) {
                    SiraKimde = 3;
                    handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
                }
            } else if (SiraKimde == 3) {
                Oyuncu3Taslari = Oyuncu3Taslari.replace(tasadi + ",", "");
                OrtadakiTaslar += tasadi + ",";
                OynamaSirasi += "3,";
                if (TasSayisi(OrtadakiTaslar) != 4) {
                    SiraKimde = 4;
                    handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
                }
            } else if (SiraKimde == 4) {
                Oyuncu4Taslari = Oyuncu4Taslari.replace(tasadi + ",", "");
                OrtadakiTaslar += tasadi + ",";
                OynamaSirasi += "4,";
                if (TasSayisi(OrtadakiTaslar) != 4) {
                    SiraKimde = 1;
                    handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
                }
            }

            // animblock 1 animates the played card from its hand spot to the table.
            ElementleriDiz(1, 0);
            if (TasSayisi(OrtadakiTaslar) == 4) {
                OyunKontrol();
                SesCal(4);
            } else {
                SiraKimdeIsaretle();
            }
        }

        // Checks the connection after every play, so a lost connection shows the blocking dialog
        // during the game.
        CheckConn();

    }

    /**
     * Slides a view from its recorded position to (x, y) over animasyon2delay ms and applies
     * paramsanim at the end. If the position is unchanged it returns at once; if no position was
     * recorded for the card, getInt throws and the view is left where it is.
     */
    public void Animasyon2(int index, final View v, final RelativeLayout.LayoutParams paramsanim, final int x, final int y) {
        try {
            int tasx = TasX.getInt("k" + v.getId());
            int tasy = TasY.getInt("k" + v.getId());
            // Without a move nothing is animated and paramsanim is not applied, so callers must
            // record positions only after calling this.
            if (x == tasx && y == tasy) {
                return;
            }

            // TranslateAnimation takes offsets from the current spot, e.g. from left 60 to 300 it
            // moves by 240.
            translate = new TranslateAnimation(0, (x - tasx), 0, (y - tasy));
            translate.setDuration(animasyon2delay);
            translate.setAnimationListener(new TranslateAnimation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                    v.setLayoutParams(paramsanim);
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationStart(Animation arg0) {
                }
            });
            // With fillAfter false the view snaps back when the animation ends, and onAnimationEnd
            // then applies the final margins in the same place.
            translate.setFillEnabled(true);
            translate.setFillAfter(false);
            translate.setFillBefore(false);
            v.clearAnimation();
            v.startAnimation(translate);
        } catch (JSONException ex) {
        }
    }

	
	/**
	 * Shows each seat's stake flying to the pot in the top left, then starts the first hand. All
	 * four load the same zoomin resource, so the translate lengths decide the order: seat 4
	 * arrives after 1000 ms, then 3, 2 and 1 at 2500 ms, raising the pot label to one, two, three
	 * and four stakes.
	 */
	public void StartCoinAnimation(){
		Animation zoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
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
		coinimage1.setCompoundDrawablesWithIntrinsicBounds(cipsresmi, null, null, null);
		Ekran.addView(coinimage1);
		
		zoomin.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The offsets carry the label from its start to about (10, 10), near the pot
				// label; seat 1's label moves by about 10 - 517 and 10 - 1343 in the example
				// layout.
				TranslateAnimation translate = new TranslateAnimation(0,10-x_cord1,0,10-y_cord1);
				translate.setDuration(2500);
				translate.setFillEnabled(true);
				translate.setFillAfter(false);
				translate.setFillBefore(false);
				translate.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						// Seat 1's coin arrives last, so the pot label reaches four stakes here.
						hazinetext.setText(CipParaDonustur(bahis.multiply(new BigInteger("4"))+""));
						coinimage1.clearAnimation();
						Ekran.removeView(coinimage1);
						SesCal(6);
						final TextView bilginotu = new TextView(Masa.this);
						bilginotu.setTypeface(tf);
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
								// Guarded so the deal starts only once even if this end callback
								// fires again.
								if(BaslamaAnimasyonuBitti==0){
									BaslamaAnimasyonuBitti = 1;
									hazinetext.setText(" "+CipParaDonustur(bahis.multiply(new BigInteger("4"))+""));
									bilginotu.clearAnimation();
									Ekran.removeView(bilginotu);
									coinimage1.clearAnimation();
									Ekran.removeView(coinimage1);
									// Seat 1's photo is removed from the table once the stake
									// animation is over.
									Ekran.removeView(Oyuncu1Photo);
									
									// DAGIT
									if(Oyuncu1Taslari.equals("") && Oyuncu2Taslari.equals("") && Oyuncu3Taslari.equals("") && Oyuncu4Taslari.equals(""))  { 
										// A new table has all hands empty, so the first hand is
										// dealt here.
										Dagit();
									}else{
										// With cards in hand but no game type, the trump picker is
										// shown again; otherwise play resumes and any computer
										// turn is rescheduled.
										if(OyunTipi==0){
											ElementleriDiz(0,1);
											OyunSecimAlaniniGoster();
										}else{
											Baslat();
											SiraKimdeIsaretle(); 
											if(SiraKimde>1){
												handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
											}
										}
									}
									// DAGIT								
								}
							}
						});
						bilginotu.startAnimation(zoomin);
						Ekran.addView(bilginotu);
					}
				});
				coinimage1.startAnimation(translate);
			}
		});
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
		coinimage2.setCompoundDrawablesWithIntrinsicBounds(cipsresmi, null, null, null);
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
		coinimage3.setCompoundDrawablesWithIntrinsicBounds(cipsresmi, null, null, null);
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
		coinimage4.setCompoundDrawablesWithIntrinsicBounds(cipsresmi, null, null, null);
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
						// Seat 4's coin arrives first, so the pot label becomes visible here
						// showing one stake.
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
	 * Shows only the arrow of SiraKimde; 0 hides all four and any other value leaves them as they
	 * are.
	 */
	public void SiraKimdeIsaretle(){
		if(SiraKimde==0){Oyuncu1arrow.setVisibility(View.INVISIBLE);Oyuncu2arrow.setVisibility(View.INVISIBLE);Oyuncu3arrow.setVisibility(View.INVISIBLE);Oyuncu4arrow.setVisibility(View.INVISIBLE);} 
		if(SiraKimde==1){Oyuncu1arrow.setVisibility(View.VISIBLE);Oyuncu2arrow.setVisibility(View.INVISIBLE);Oyuncu3arrow.setVisibility(View.INVISIBLE);Oyuncu4arrow.setVisibility(View.INVISIBLE);} 
		if(SiraKimde==2){Oyuncu1arrow.setVisibility(View.INVISIBLE);Oyuncu2arrow.setVisibility(View.VISIBLE);Oyuncu3arrow.setVisibility(View.INVISIBLE);Oyuncu4arrow.setVisibility(View.INVISIBLE);} 
		if(SiraKimde==3){Oyuncu1arrow.setVisibility(View.INVISIBLE);Oyuncu2arrow.setVisibility(View.INVISIBLE);Oyuncu3arrow.setVisibility(View.VISIBLE);Oyuncu4arrow.setVisibility(View.INVISIBLE);} 
		if(SiraKimde==4){Oyuncu1arrow.setVisibility(View.INVISIBLE);Oyuncu2arrow.setVisibility(View.INVISIBLE);Oyuncu3arrow.setVisibility(View.INVISIBLE);Oyuncu4arrow.setVisibility(View.VISIBLE);} 
	}
	
	/**
	 * Fisher-Yates shuffle in place: each position from the end swaps with a random position up to
	 * and including itself, so every order is equally likely.
	 */
	private void ShuffleArray(String[] ar)
	{
		Random rnd = new Random();
		for (int i = ar.length - 1; i > 0; i--)
		{
			int index = rnd.nextInt(i + 1);
			// Simple swap
			String a = ar[index];
			ar[index] = ar[i];
			ar[i] = a;
		}
	}

    /**
     * Creates the four seat photos and the four bid/tricks labels; seat 1's photo is replaced by
     * the downloaded avatar when it loads, and tapping seats 2 to 4 shows a toast.
     */
    public void KullanicilariAyarla(){


        Oyuncu1Photo=new ImageView(this);
        params=new RelativeLayout.LayoutParams(photo_width,photo_width);
        params.setMargins(Oyuncu1leftx,Oyuncu1topx,0,0);
        Oyuncu1Photo.setLayoutParams(params);
        Oyuncu1Photo.setImageResource(R.drawable.photo0);
        Oyuncu1Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The URL travels as the view tag because DownloadImageTask reads it from the view it
        // gets.
        Oyuncu1Photo.setTag(PhotoURLim);
        new DownloadImageTask().execute(Oyuncu1Photo);

        Ekran.addView(Oyuncu1Photo);



        Oyuncu2Photo=new ImageView(this);
        params=new RelativeLayout.LayoutParams(photo_width,photo_width);
        params.setMargins(Oyuncu2leftx,Oyuncu2topx,0,0);
        Oyuncu2Photo.setLayoutParams(params);
        Oyuncu2Photo.setImageResource(R.drawable.photo2);
        Oyuncu2Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SesCal(5);
                Toast.makeText(Masa.this, getString(R.string.arkdavetstr), Toast.LENGTH_SHORT).show();
            }
        });
        Ekran.addView(Oyuncu2Photo);



        Oyuncu3Photo=new ImageView(this);
        params=new RelativeLayout.LayoutParams(photo_width,photo_width);
        params.setMargins(Oyuncu3leftx,Oyuncu3topx,0,0);
        Oyuncu3Photo.setLayoutParams(params);
        Oyuncu3Photo.setImageResource(R.drawable.photo);
        Oyuncu3Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SesCal(5);
                Toast.makeText(Masa.this, getString(R.string.arkdavetstr), Toast.LENGTH_SHORT).show();
            }
        });
        Ekran.addView(Oyuncu3Photo);



        Oyuncu4Photo=new ImageView(this);
        params=new RelativeLayout.LayoutParams(photo_width,photo_width);
        params.setMargins(Oyuncu4leftx,Oyuncu4topx,0,0);
        Oyuncu4Photo.setLayoutParams(params);
        Oyuncu4Photo.setImageResource(R.drawable.photo4);
        Oyuncu4Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SesCal(5);
                Toast.makeText(Masa.this, getString(R.string.arkdavetstr), Toast.LENGTH_SHORT).show();
            }
        });
        Ekran.addView(Oyuncu4Photo);




        OyuncuAdiAlani1=new TextView(this);
        OyuncuAdiAlani1.setTypeface(tf);
        OyuncuAdiAlani1.setText("");
        OyuncuAdiAlani1.setTextColor(Color.WHITE);
        OyuncuAdiAlani1.setGravity(Gravity.CENTER);
        params=new RelativeLayout.LayoutParams(photo_width,photo_width/2);
        // Seat 1's label sits just below the lower card row, e.g. 1004 + 507 + 37 - 10 = 1538; the
        // others sit two thirds of a photo down their photo.
        params.setMargins(Oyuncu1leftx,taslarimy1+tasyuksekligi*3/2+tasyuksekligi/9-10,0,0);
        OyuncuAdiAlani1.setLayoutParams(params);
        OyuncuAdiAlani1.setBackgroundResource(R.drawable.transparent_red);
        OyuncuAdiAlani1.setVisibility(View.INVISIBLE);
        Ekran.addView(OyuncuAdiAlani1);


        OyuncuAdiAlani2=new TextView(this);
        OyuncuAdiAlani2.setTypeface(tf);
        OyuncuAdiAlani2.setText("");
        OyuncuAdiAlani2.setTextColor(Color.WHITE);
        OyuncuAdiAlani2.setGravity(Gravity.CENTER);
        params=new RelativeLayout.LayoutParams(photo_width,photo_width/2);
        params.setMargins(Oyuncu2leftx,Oyuncu2topx+photo_width*2/3,0,0);
        OyuncuAdiAlani2.setLayoutParams(params);
        OyuncuAdiAlani2.setBackgroundResource(R.drawable.transparent_red);
        OyuncuAdiAlani2.setVisibility(View.INVISIBLE);
        Ekran.addView(OyuncuAdiAlani2);

        OyuncuAdiAlani3=new TextView(this);
        OyuncuAdiAlani3.setTypeface(tf);
        OyuncuAdiAlani3.setText("");
        OyuncuAdiAlani3.setTextColor(Color.WHITE);
        OyuncuAdiAlani3.setGravity(Gravity.CENTER);
        params=new RelativeLayout.LayoutParams(photo_width,photo_width/2);
        params.setMargins(Oyuncu3leftx,Oyuncu3topx+photo_width*2/3,0,0);
        OyuncuAdiAlani3.setLayoutParams(params);
        OyuncuAdiAlani3.setBackgroundResource(R.drawable.transparent_red);
        OyuncuAdiAlani3.setVisibility(View.INVISIBLE);
        Ekran.addView(OyuncuAdiAlani3);


        OyuncuAdiAlani4=new TextView(this);
        OyuncuAdiAlani4.setTypeface(tf);
        OyuncuAdiAlani4.setText("");
        OyuncuAdiAlani4.setTextColor(Color.WHITE);
        OyuncuAdiAlani4.setGravity(Gravity.CENTER);
        params=new RelativeLayout.LayoutParams(photo_width,photo_width/2);
        params.setMargins(Oyuncu4leftx,Oyuncu4topx+photo_width*2/3,0,0);
        OyuncuAdiAlani4.setLayoutParams(params);
        OyuncuAdiAlani4.setBackgroundResource(R.drawable.transparent_red);
        OyuncuAdiAlani4.setVisibility(View.INVISIBLE);
        Ekran.addView(OyuncuAdiAlani4);


    }




/**
 * Joins the bundle's values into a JSON-style array of quoted strings, skipping the key "request":
 * {a: "x", request: "r"} gives ["x"] and an empty bundle gives "[]".
 */
public static String bundle2json(Bundle b) {
    String json="[";
    for (String key : b.keySet()) {
        if(key.equals("request")) continue;
        json +="\"" + b.get(key) + "\",";
    }
    return (json.length() > 1 ? json.substring(0, json.length() -1) : json) +"]";
}




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }





    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }


    @Override
    public boolean onKeyDown(int iKeyCode, KeyEvent event)
    {
        // The back key asks for confirmation instead of reaching super.onKeyDown; confirming
        // returns to TopActivity with the starting balance and closes this screen.
        if (iKeyCode == KeyEvent.KEYCODE_BACK)
        {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
            // The message repeats the stake note with line breaks turned into spaces; the stake
            // was already deducted in onCreate and nothing here gives it back.
            builder.setMessage(getString(R.string.oyuncikmak)+"\n\n"+getString(R.string.bilginotu).replace("xxx", CipParaDonustur(bahis+"")).replace("\n"," "));
            builder.setCancelable(true);
            builder.setNegativeButton(getString(R.string.ipt),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            SesCal(5);

                        }
                    });
            builder.setPositiveButton(getString(R.string.evt),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            Intent intent = new Intent(Masa.this, TopActivity.class);
                            intent.putExtra("eskihazine", "" + eskihazine);
                            startActivity(intent);
                            finish();

                            SesCal(5);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            SesCal(3);
            return false;
        }

        return super.onKeyDown(iKeyCode, event);
    }






    /**
     * Loads the stored balance, subtracts the stake and saves it; a missing balance counts as 0,
     * so with no stored value and a stake of 250 the saved balance is -250.
     */
    public void BahisDus(){
        SharedPreferences set = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = set.edit();
        Hazine = new BigInteger(set.getString("Hazine", "0"));
        Hazine=Hazine.subtract(bahis);
        editor.putString("Hazine", Hazine + "");
        editor.apply();
    }




    /**
     * Adds winnings to the stored balance and caps the result at 500000000000; if anything throws
     * along the way, the cap value is written instead.
     */
    public void PuaniKaydet(BigInteger NetPuan){
        Log.v("Sonuc", "Yeni Puan Kaydet:" + NetPuan);
        SharedPreferences set = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = set.edit();
        BigInteger OncekiPuan = new BigInteger(set.getString("Hazine", "0"));

        try {
            if (OncekiPuan.add(NetPuan).compareTo(new BigInteger("500000000000")) > 0) {
                editor.putString("Hazine", "500000000000");
            } else {
                editor.putString("Hazine", "" + OncekiPuan.add(NetPuan));
            }
        }catch (Exception e){editor.putString("Hazine", "500000000000");}
        editor.apply();
    }



    /**
     * Loads the user data and resets every hand and game field to its starting value; the static
     * flag is reset too because it is shared by every instance and outlives any one of them.
     */
    public void ParametreleriAl(){
        SharedPreferences set = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
        KullaniciAdim = set.getString("Username", null);
        FBEToken = set.getString("FBEToken", "");
        Hazine = new BigInteger(set.getString("Hazine", "0"));

        Oyuncu1TaslariAlinan = "";
        Oyuncu2TaslariAlinan = "";
        Oyuncu3TaslariAlinan = "";
        Oyuncu4TaslariAlinan = "";
        OrtadakiTaslar = "";
        OynamaSirasi = "";
        DokunulanTasID = 0;
        OyunTipi = 0;
        YasakliKagitAtilabilir = 0;
        YerdekiIlkKagit = "";
        YerdekiEnBuyukKagit = "";
        YerdekiEnBuyukKoz = "";
        EliKazananOyuncu = 0;
        EkrandanSilinecekTaslar = "";
        Oyuncu1Taslari = "";
        Oyuncu2Taslari = "";
        Oyuncu3Taslari = "";
        Oyuncu4Taslari = "";
        SiraKimde = 0;
        SonDagitan = 0;
        OynananOyunSayisi = 0;

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Drops a pending connection retry so it does not run after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handlerCheckConn!=null) {
            handlerCheckConn.removeCallbacks(runnableCheckConn);
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Puts the existing root layout back as the content, so the views already built are kept
        // instead of being inflated again.
        setContentView(Ekran);


    }

    /**
     * Opens an HTTPS GET with 10 second timeouts and returns a buffered body stream on HTTP 200;
     * any other status or any exception, such as a non-HTTPS URL failing the cast, returns null.
     */
    public InputStream getInputStreamFromUrl(String url) {
        InputStream content = null;
        try {
            HttpsURLConnection httpsURLConnection= (HttpsURLConnection)new URL(url).openConnection();

            httpsURLConnection.setSSLSocketFactory(new TLSSocketFactory());
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");



            if (httpsURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                content = new BufferedInputStream(httpsURLConnection.getInputStream());
            }
        } catch (Exception ex) {


        }

        return content;
    }


    /**
     * Sends the stored balance to the server on a new thread so the network call stays off the UI
     * thread; the balance is read when the thread runs, so it includes the last apply() made
     * before.
     */
    public void SunucuyaKaydet(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences set = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
                BigInteger SonHazine = new BigInteger(set.getString("Hazine", "0"));
                Log.v("Sonuc", "Puan Sunucuya Kaydet:" + SonHazine);
                // The current time is added so each request URL is unique.
                String kaydetme="https://games.example/batak/setnew.php?k="+Uri.encode(KullaniciAdim)+"&fbetoken="+Uri.encode(FBEToken)+"&h="+SonHazine+"&utsm="+System.currentTimeMillis();
                // the token is left out of the log
                Log.v("Sonuc","Sunucu Kaydet: "+kaydetme.replace("&fbetoken="+Uri.encode(FBEToken), ""));
                InputStream is = getInputStreamFromUrl(kaydetme);

                if(is!=null){
                    String content = convertStreamToString(is);
                    Log.v("Sonuc","Sunucu Kaydet Sonucu: "+content);
                }
            }
        }).start();
    }


    /**
     * Reads the whole stream, closes it, and strips every line break, so a multi-line reply comes
     * back as one joined line.
     */
    private static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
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

        String sonuc = sb.toString();
        sonuc = sonuc.replaceAll("(\r\n|\n)", "");
        return sonuc;
    }






    /**
     * Rotates the view by Rot degrees around its pivot, which is its center by default.
     */
    public void SetRotation(ImageView Tas,int Rot){
        Tas.setRotation(Rot);
    }




    /**
     * Static setter so other classes can change the shared flag without an instance.
     */
    public static void YasakliKagitGuncelle(int deger)
    {
        YasakliKagitAtilabilir=deger;

    }






    /**
     * Plays sound 1 to 6 in its own slot; a sound already playing is not restarted, so repeated
     * calls during playback are dropped.
     */
    public void SesCal(int sound) {
        //sound 1 =elaldi
        //sound 2 =kozcikti
        //sound 3 =okeymessage
        //sound 4 =okeysound
        //sound 5 =click
        //sound 6 =coins sound

        if (sound == 1) {
            if (mp1 == null) {
                mp1 = MediaPlayerCal(mp1,R.raw.elaldi);
            }
            else {
                if (!mp1.isPlaying()) {
                    mp1 = MediaPlayerCal(mp1,R.raw.elaldi);
                }
            }
        }

        if (sound == 2) {

            if (mp2 == null) {
                mp2 = MediaPlayerCal(mp2,R.raw.kozcikti);
            }
            else {
                if (!mp2.isPlaying()) {
                    mp2 = MediaPlayerCal(mp2,R.raw.kozcikti);
                }
            }

        }

        if (sound == 3) {
            if (mp3 == null) {
                mp3 = MediaPlayerCal(mp3,R.raw.okeymessage);
            }
            else {
                if (!mp3.isPlaying()) {
                    mp3 = MediaPlayerCal(mp3,R.raw.okeymessage);
                }
            }
        }
        if (sound == 4) {
            if (mp4 == null) {
                mp4 = MediaPlayerCal(mp4,R.raw.okeysound);
            }
            else {
                if (!mp4.isPlaying()) {
                    mp4 = MediaPlayerCal(mp4,R.raw.okeysound);
                }
            }
        }
        if (sound == 5) {
            if (mp5 == null) {
                mp5 = MediaPlayerCal(mp5,R.raw.click);
            }
            else {
                if (!mp5.isPlaying()) {
                    mp5 = MediaPlayerCal(mp5,R.raw.click);
                }
            }
        }

        if (sound == 6) {
            if (mp6 == null) {
                mp6 = MediaPlayerCal(mp6,R.raw.coinssound);
            }
            else {
                if (!mp6.isPlaying()) {
                    mp6 = MediaPlayerCal(mp6,R.raw.coinssound);
                }
            }
        }

    }




    /**
     * Releases the old player, then creates, prepares and starts a new one for the raw resource;
     * prepare runs synchronously, and any failure is swallowed, so the returned player may not be
     * playing.
     */
    public MediaPlayer  MediaPlayerCal(MediaPlayer mpx,int res)
    {
        try{
            if(mpx!=null) {
                mpx.release();
            }
            mpx = new MediaPlayer();
            mpx.setDataSource(Masa.this, Uri.parse("android.resource://" + getPackageName() + "/" + res));
            mpx.prepare();
            mpx.start();

        }catch(Exception e){}
        return mpx;
    }



    /**
     * When online, cancels pending retries and closes the offline dialog; when offline, shows the
     * dialog and checks again in 2 seconds until a connection is found.
     */
    public void CheckConn(){
        if(isNetworkConnected()){
            if(handlerCheckConn!=null) {
                handlerCheckConn.removeCallbacks(runnableCheckConn);
            }
            if(checkconndialog!=null && checkconndialog.isShowing()){
                checkconndialog.dismiss();
            }
        }else{
            if(!checkconndialog.isShowing()){
                checkconndialog.show();
            }
            // check again after 2 seconds
            handlerCheckConn.postDelayed(runnableCheckConn, 2000);
        }
    }



    /**
     * Reports whether the active network is connected; if the lookup throws, bagli is still true
     * and the method reports connected.
     */
    public boolean isNetworkConnected(){
        boolean bagli = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                return bagli;
            }
            bagli = false;
        }catch (Exception e){}
        return bagli;
    }



    public void AddViewOyunBittiYukle(){

    }


    /**
     * Downloads the avatar named in the view's tag off the UI thread and, on success, shows it
     * cropped to a 128 px circle; on failure the placeholder image stays.
     */
    public class DownloadImageTask extends AsyncTask<ImageView, Void, Bitmap> {

        ImageView imageView = null;

        @Override
        protected Bitmap doInBackground(ImageView... imageViews) {
            this.imageView = imageViews[0];
            // The "?sz=128" suffix is added to whatever the tag holds; an empty tag gives a
            // malformed URL, which the download catches.
            return download_Image((String)imageView.getTag()+"?sz=128");
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // getRoundedShape recycles the downloaded bitmap, so only the rounded copy is used
            // afterwards.
            if(result!=null) {
                BitmapDrawable rd=new BitmapDrawable(getResources(), getRoundedShape(result));
                imageView.setImageDrawable(rd);

            }
        }


        /**
         * Plain URLConnection fetch decoded straight into a Bitmap; any IOException, including a
         * malformed URL, returns null.
         */
        private Bitmap download_Image(String url) {

            Bitmap bm = null;
            try {
                URL aURL = new URL(url);
                URLConnection conn = aURL.openConnection();
                conn.connect();
                InputStream is = conn.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is);
                bm = BitmapFactory.decodeStream(bis);
                bis.close();
                is.close();

            } catch (IOException e) {

            }
            return bm;
        }

    }
}
