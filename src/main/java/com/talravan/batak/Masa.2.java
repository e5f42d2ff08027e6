package com.talravan.batak;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.api.GoogleApiClient;
import java.math.BigInteger;
import org.json.JSONObject;

/**
 * Game table screen. All positions are computed in pixels from the screen size. Player 1 sits at
 * the bottom, 2 on the right, 3 at the top and 4 on the left.
 */
public class Masa extends AppCompatActivity implements View.OnTouchListener, GoogleApiClient.OnConnectionFailedListener {
     TextView oyuntipitext;
     TextView oynanoyuntextbaslik;
     ImageView oyuntipiresim;
     RelativeLayout.LayoutParams params;
     RelativeLayout Ekran;
     ImageView Oyuncu1arrow;
     ImageView Oyuncu2arrow;
     ImageView Oyuncu3arrow;
     ImageView Oyuncu4arrow;
     CircularTextView oynanoyuntext;
     CheckBox hizayari;
     TextView hazinetext;
     BigInteger Hazine;
     String OrtadakiTaslar;
     String Oyuncu1Adi;
     String Oyuncu2Adi;
     String Oyuncu3Adi;
     String Oyuncu4Adi;
     String PhotoURLim;
     JSONObject TasX;
     JSONObject TasY;
     LinearLayout adViewLayout;
     AlphaAnimation alphax;
     Animation animx;
     AlertDialog checkconndialog;
     AlertDialog.Builder checkconndialogbuilder;
     Configuration configxx;
     int desteleft;
     DisplayMetrics displaymetrics;
     int ekrangenisligi;
     int ekranyuksekligi;
     BigInteger eskihazine;
     private Handler handlerCheckConn;
     private Handler handlerEkrandanSilinecekler;
     private Handler handlerGecikmeliUygula;
     private Handler handlerGeriSayim;
     private Handler handlerOyunBitti;
     private Handler handlerOyunKontrol;
     Drawable imggcipsxxx;
     CircularTextView kozciktitext;
     int ortaalanheight;
     int ortaalanleft;
     int ortaalantop;
     int ortaalanwidth;
     int oyuncu1left;
     int oyuncu1leftalinan;
     int oyuncu1top;
     int oyuncu1topalinan;
     int oyuncu2left;
     int oyuncu2leftalinan;
     int oyuncu2top;
     int oyuncu2topalinan;
     int oyuncu3left;
     int oyuncu3leftalinan;
     int oyuncu3top;
     int oyuncu3topalinan;
     int oyuncu4left;
     int oyuncu4leftalinan;
     int oyuncu4top;
     int oyuncu4topalinan;
     int photo_width;
     ProgressBar progressBar;
     LinearLayout progresslayout;
     int res_bos;
     private Runnable runnableCheckConn;
     private Runnable runnableEkrandanSilinecekler;
     private Runnable runnableGecikmeliUygula;
     private Runnable runnableGeriSayim;
     private Runnable runnableOyunBitti;
     private Runnable runnableOyunKontrol;
     int tasgenisligi;
     int tasgenisligix;
     int taslarimy1;
     int taslarimy1altsira;
     int taslarimy2;
     int taslarimy3;
     int taslarimy4;
     int tasyuksekligi;
     int tasyuksekligix;
     Typeface tf;
     Typeface tf2;
     Animation zoominout;
     Animation zoominout2;
     BigInteger bahis = new BigInteger("250");
     int Oyuncu1leftx = 0;
     int Oyuncu1topx = 0;
     int Oyuncu2leftx = 0;
     int Oyuncu2topx = 0;
     int Oyuncu3leftx = 0;
     int Oyuncu3topx = 0;
     int Oyuncu4leftx = 0;
     int Oyuncu4topx = 0;
     String OynamaSirasi = "";
     int SiraKimde = 0;
     private int yenileintervalEkrandanSilinecekler = 875;
     private int yenileintervalGeriSayim = 375;
     private int yenileintervalOyunKontrol = 500;
     int EliKazananOyuncu = 0;
     int reklamyuksekligi = 80;
     int hizayaridegeri = 1;
     int OynanacakOyunSayisi = 11;
     int OynananOyunSayisi = 0;
     int sonoynayan = 0;
     String Adim = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masa);
        tf = Typeface.createFromAsset(getAssets(), "fonts/impact.ttf");
        tf2 = Typeface.createFromAsset(getAssets(), "fonts/impact.ttf");
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Ekranı uyutma
        configxx = getBaseContext().getResources().getConfiguration();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        Intent MasaPage = getIntent();
        // A missing extra falls back to 0. A present but non-numeric value makes the BigInteger
        // constructor throw.
        if (MasaPage.getStringExtra("eskihazine") == null) {
            eskihazine = new BigInteger("0");
        }else{
            eskihazine = new BigInteger(MasaPage.getStringExtra("eskihazine"));
        }

        // The default of 250 matches the field initializer, so a missing extra keeps the same
        // stake.
        if (MasaPage.getStringExtra("bahis") == null) {
            bahis = new BigInteger("250");
        } else {
            bahis = new BigInteger(MasaPage.getStringExtra("bahis"));
        }

        // getIdentifier returns 0 when no drawable named "bos" exists.
        res_bos = getResources().getIdentifier("bos", "drawable", getPackageName());

        // Start and end alpha are equal and the duration is 0, so this applies a fixed 30% dim at
        // once, and fillAfter keeps it in place.
        alphax = new AlphaAnimation(0.3F, 0.3F);
        alphax.setDuration(0);
        alphax.setFillAfter(true);

        // Dinamik Ayarlar
        displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        Ekran = (RelativeLayout) findViewById(R.id.Ekran);

        TasX = new JSONObject();
        TasY = new JSONObject();
        // Hazine is logged before BahisDus and again after SunucuyaKaydet, so the two log lines
        // show the change these calls make.
        ParametreleriAl();
        Log.v("Sonuc", "Ilk Hazine:" + Hazine);
        BahisDus();
        SunucuyaKaydet();
        Log.v("Sonuc", "Son Hazine:" + Hazine);
        ekrangenisligi = displaymetrics.widthPixels;
        ekranyuksekligi = displaymetrics.heightPixels;
        // 80dp is the height reserved for the banner. At density 2.0 this is 160px, so a 1920px
        // tall screen leaves 1760px. Every vertical position below is based on this reduced
        // height.
        reklamyuksekligi = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        ekranyuksekligi = ekranyuksekligi - reklamyuksekligi;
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
        // These copies are what the counter, trump label and card rows are positioned from below.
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
        taslarimy3 = Oyuncu3topx + photo_width + photo_width / 10;
        taslarimy4 = (ekranyuksekligi / 2);

        // Ortadaki alan
        ortaalanwidth=ekrangenisligi-(tasgenisligi*5/2)-(tasgenisligi/4);
        ortaalanheight=tasyuksekligi*7/4;
        ortaalanleft=tasgenisligi/4;
        ortaalantop=oyuncu2top-(tasyuksekligi / 5);
        desteleft=tasgenisligi/2;

        Bitmap b1x = BitmapFactory.decodeResource(getResources(), R.drawable.coins);
        Bitmap b2x = Bitmap.createScaledBitmap(b1x, photo_width/2, photo_width/2, true);
        imggcipsxxx = new BitmapDrawable(getResources(), b2x);

        CustomPopupOlustur(1);

        //Toplam Oynanacak Sayısı ve Oynanan Sayı ekranda gösterilmesi
        oynanoyuntext = new CircularTextView(this);
        // The played/total counter sits at player 4's x and player 3's y, in the upper left
        // corner. It is a square of one photo width.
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
        // The counter title sits a quarter photo width above the counter.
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
        // The trump label is 1.2 photo widths square, sits at player 2's x and player 3's y, and
        // stays hidden until it is shown later.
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

        zoominout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);

        // HizAyari defaults to 1, the fast setting. The intervals chosen here must match both the
        // field initializers and the checkbox listener.
        SharedPreferences oyuncuBilgileri = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
        hizayaridegeri = oyuncuBilgileri.getInt("HizAyari",1);
        PhotoURLim = oyuncuBilgileri.getString("Photo","");
        Adim = oyuncuBilgileri.getString("Adim", "");


        hizayari = new CheckBox(this);
        hizayari.setTypeface(tf);
        if(hizayaridegeri==1){
            hizayari.setChecked(true);
            yenileintervalEkrandanSilinecekler = 875;
            yenileintervalGeriSayim = 375;
            yenileintervalOyunKontrol = 500;
        }else{
            hizayari.setChecked(false);
            // The slow setting lengthens the clear delay from 875 to 1375 ms and the check delay
            // from 500 to 1000 ms. The countdown stays at 375 ms in both settings.
            yenileintervalEkrandanSilinecekler = 1375;
            yenileintervalGeriSayim = 375;
            yenileintervalOyunKontrol = 1000;
        }

        RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params10.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params10.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The bottom margin of ad height plus 10px keeps the checkbox above the banner.
        params10.setMargins(10, 0, 0, reklamyuksekligi + 10);
        hizayari.setLayoutParams(params10);
        if(hizayaridegeri==1) {
            hizayari.setText(getString(R.string.hizli));
        }else{
            hizayari.setText(getString(R.string.yavas));
        }
        hizayari.setTextColor(Color.parseColor("#FF9900"));
        hizayari.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved right away, so the next table starts with the same speed.
                // The new intervals apply to timers posted after this change.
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
        // The treasury text is created hidden (GONE), so it takes no layout space until it is made
        // visible.
        hazinetext.setVisibility(View.GONE);
        Ekran.addView(hazinetext);



        // Oyun Tipi Metni
        oyuntipitext = new TextView(this);
        oyuntipitext.setTypeface(tf);
        oyuntipitext.setText("");
        oyuntipitext.setTextColor(Color.WHITE);
        oyuntipitext.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ekrangenisligi / 2, tasyuksekligi / 2);
        // The game type text sits above player 1's card row: 1084 - 45 - 169 = 870 in the example
        // above.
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

        Oyuncu1arrow = new ImageView(this);
        Oyuncu1arrow.setImageResource(R.drawable.arrow1);
        params = new RelativeLayout.LayoutParams(photo_width / 3, photo_width / 3);
        // Each turn arrow is a third of a photo width square and starts hidden. Arrow 1 is centred
        // just above player 1's cards.
        params.setMargins(((ekrangenisligi - (photo_width / 3)) / 2), taslarimy1 - (photo_width / 3), 0, 0);
        Oyuncu1arrow.setLayoutParams(params);
        Oyuncu1arrow.setVisibility(View.INVISIBLE);
        Ekran.addView(Oyuncu1arrow);

        Oyuncu2arrow = new ImageView(this);
        Oyuncu2arrow.setImageResource(R.drawable.arrow2);
        params = new RelativeLayout.LayoutParams(photo_width / 3, photo_width / 3);
        // Arrow 2 sits to the left of player 2, one small card height plus the arrow width plus
        // 10px away.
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
        // Arrow 4 mirrors arrow 2 on the right side of player 4's photo.
        params.setMargins(oyuncu4left+photo_width + (tasyuksekligix) + 10, oyuncu4top + (photo_width / 3), 0, 0);
        Oyuncu4arrow.setLayoutParams(params);
        Oyuncu4arrow.setVisibility(View.INVISIBLE);
        Ekran.addView(Oyuncu4arrow);

         // Player 1 shows the stored user name. The other three seats use fixed names from
         // resources.
         Oyuncu1Adi=Adim;
         Oyuncu2Adi=getString(R.string.oyuncu2);
         Oyuncu3Adi=getString(R.string.oyuncu3);
         Oyuncu4Adi=getString(R.string.oyuncu4);

        handlerGecikmeliUygula = new Handler();
        runnableGecikmeliUygula = new Runnable() {
            @Override
            public void run() {
                // This plays whatever AtacakTasSec picks, without checking whose turn it is.
                TasAt(AtacakTasSec());
            }
        };

        handlerGeriSayim = new Handler();
        runnableGeriSayim = new Runnable() {
            @Override
            public void run() {
                //Oyuncu Sırası Geldiğinde Taş Atması
                if (SiraKimde > 1) {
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
                EkrandanSilinecekTaslariSil();
            }
        };

        handlerOyunBitti = new Handler();
        runnableOyunBitti = new Runnable() {
            @Override
            public void run() {
                OyunBittiAlaniniGoster();
            }
        };

        handlerOyunKontrol = new Handler();
        runnableOyunKontrol = new Runnable() {
            @Override
            public void run() {
                // A full trick hands the turn to its winner. SiraKimde must be set before
                // SiraKimdeIsaretle so that the right arrow is marked.
                if (TasSayisi(OrtadakiTaslar) == 4) {//Eli Kazanan belli oluyor
                    OrtadakiTaslar = "";
                    OynamaSirasi = "";
                    SiraKimde = EliKazananOyuncu;
                    SiraKimdeIsaretle();
                    handlerGeriSayim.postAtTime(runnableGeriSayim, System.currentTimeMillis() + yenileintervalGeriSayim);
                    handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
                    // The winner is reset to 0 only after it has been copied into SiraKimde.
                    EliKazananOyuncu = 0;
                    ElementleriDiz(0, 0);
                }
            }
        };

        // Blink effect between 30% and full opacity, 50 ms per pass. Thirty reverse repeats give
        // 31 passes, about 1550 ms after a 20 ms delay. fillAfter keeps the final alpha.
        animx = new AlphaAnimation(0.3F, 1.0F);
        animx.setDuration(50);
        animx.setStartOffset(20);
        animx.setRepeatMode(Animation.REVERSE);
        animx.setRepeatCount(30);
        animx.setFillAfter(true);
        InterstitialYukle();
        KullanicilariAyarla();
        StartCoinAnimation();

        checkconndialogbuilder  =new AlertDialog.Builder(this);
        checkconndialog=checkconndialogbuilder.create();
        checkconndialog.setTitle(getString(R.string.baglantihatasi));
        checkconndialog.setMessage(getString(R.string.netactive));
        // The dialog cannot be cancelled, so back or an outside tap does not close it.
        checkconndialog.setCancelable(false);

        handlerCheckConn = new Handler();
        runnableCheckConn = new Runnable() {
            @Override
            public void run() {
                CheckConn();
            }
        };

    }
}
