package com.talravan.batak;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import java.math.BigInteger;
import java.util.Locale;

public class Masa extends AppCompatActivity implements View.OnTouchListener, GoogleApiClient.OnConnectionFailedListener{

    RelativeLayout Ekran;
    int photo_width;
    CircularTextView kozciktitext;
    RelativeLayout CustomPopup;
    int custompopupwidth, custompopupheight, custompopupleft, custompopuptop;

    String Oyuncu1Taslari;
    int oyuncu2left;
    int oyuncu4left;
    RelativeLayout.LayoutParams params;
    int taslarimy3;
    int tasgenisligi;
    int tasyuksekligi;
    int Tiklanabilir = 0;
    CheckBox hizayari;
    int SiraKimde = 0;
    int OyunTipi = 0;
    LinearLayout adViewLayout;
    int OyunSecimiAlaniAcik = 0;
    Typeface tf;
    TextView oyuntipitext;
    ImageView oyuntipiresim;
    int reklamyuksekligi = 80;
    int kozciktigosterildi = 0;
    int Oyuncu1TeklifOyun = 0;

    private InterstitialAd mInterstitialAd;
    public void InterstitialYukle() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: mInterstitialAd stays at its previous value until a callback
        // runs, and a failed load sets it to null, so readers must null-check it.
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
     * Always returns a new 128x128 bitmap clipped to a circle. The source is stretched to fill it
     * regardless of aspect ratio, and it is recycled here, so callers must not use it afterwards.
     */
    public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
        int targetWidth = 128;
        int targetHeight = 128;
        Bitmap targetBitmap = Bitmap.createBitmap(targetWidth,
                targetHeight,Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(targetBitmap);
        Path path = new Path();
        path.addCircle(((float) targetWidth - 1) / 2,
                ((float) targetHeight - 1) / 2,
                (Math.min(((float) targetWidth),
                        ((float) targetHeight)) / 2),
                Path.Direction.CCW);

        canvas.clipPath(path);
        Bitmap sourceBitmap = scaleBitmapImage;

        canvas.drawBitmap(sourceBitmap,
                new Rect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight()),
                new Rect(0, 0, targetWidth, targetHeight), null);
        BitmapTemizle(scaleBitmapImage);
        return targetBitmap;
    }
    public void Baslat(){

            kozciktigosterildi = 0;
            kozciktitext.setAnimation(null);
            kozciktitext.setVisibility(View.INVISIBLE);

        // Turkish locales use drawable "oyuntipiN" and all others "oyuntipiN_en". For example,
        // OyunTipi 3 gives "oyuntipi3" or "oyuntipi3_en".
        String resimadi = "oyuntipi"+OyunTipi+"_en";
        int ID = getResources().getIdentifier(resimadi, "drawable", getPackageName());
        if(Locale.getDefault().getLanguage().equals("tr")) {
           resimadi = "oyuntipi"+OyunTipi;
           ID = getResources().getIdentifier(resimadi, "drawable", getPackageName());
        }



        oyuntipiresim.setImageResource(ID);
        resimadi = "oyunadi"+OyunTipi;
        // The string "oyunadiN" must exist for the current OyunTipi. Otherwise getIdentifier
        // returns 0 and getString throws.
        ID = getResources().getIdentifier(resimadi, "string", getPackageName());
        oyuntipitext.setText(getString(ID));

        AlphaAnimation yanipYonanAnimasyonu = new AlphaAnimation(0.3f, 1.0f);
        yanipYonanAnimasyonu.setDuration(50); //You can manage the blinking time with this parameter
        yanipYonanAnimasyonu.setStartOffset(20);
        yanipYonanAnimasyonu.setRepeatMode(Animation.REVERSE);
        // The first run plus 30 reversed repeats makes 31 runs of 50 ms, about 1.5 s. With an odd
        // run count the last run goes forward, so fillAfter leaves the image at full alpha.
        yanipYonanAnimasyonu.setRepeatCount(30);
        yanipYonanAnimasyonu.setFillAfter(true);

        oyuntipiresim.startAnimation(yanipYonanAnimasyonu);


        KartAlmaDurumunuGuncelle();
        ElementleriDiz(0,0);
    }

    /**
     * Shortens a chip amount to at most one decimal plus K/M/B. For example, "1500" gives "1.5K"
     * and "2500000" gives "2.5M". Values under 1000, including negatives, are returned unchanged.
     * Non-numeric input throws NumberFormatException. The decimal separator follows the default
     * locale, so Turkish gives "1,5K". 999999 rounds to "1000.0K", not "1.0M".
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
            return String.format(Locale.getDefault(),"%.1f", (float)sonuc.floatValue() / (float)b.floatValue()) + "K";
        }else if (sonuc.compareTo(d) < 0)
        {
            return String.format(Locale.getDefault(),"%.1f", (float)sonuc.floatValue() / (float)c.floatValue()) + "M";
        }else{
            return String.format(Locale.getDefault(),"%.1f", (float)sonuc.floatValue() / (float)d.floatValue()) + "B";
        }
    }

    public void OyunSecimAlaniniGoster()
    {
        adViewLayout.setVisibility(View.GONE);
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
                    // Shifts each tile down by the ad height while the ad is hidden.
                    // OyunSecimineTiklandi shifts it back up, so the two calls must alternate or
                    // the tiles drift.
                    params.setMargins(LeftMargin, TopMargin+reklamyuksekligi, 0,0);
                    iw.setLayoutParams(params);
                    // The int overload of ImageView.setAlpha uses 0-255, so 255 is fully opaque.
                    iw.setAlpha(255);
                }
            }
        }
        hizayari.setVisibility(View.GONE);

        OyunSecimiAlaniAcik = 1;
        AnimasyonlariTemizle();

        for (int i = 0; i < CustomPopup.getChildCount(); i++) {
            View child = CustomPopup.getChildAt(i);
            CustomPopup.removeView(child);

        }


        // Replaces the popup with a fresh empty one detached from the old instance, so listeners
        // and children from an earlier prompt are dropped.
        CustomPopupOlustur(0);

        // The grid is four equal columns with five equal gaps. With a width of 500, colwidth is
        // 100 and colmargin is 20. The height is three rows plus three gaps: 3*100 + 3*20 = 360.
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
        // The title spans all four columns and the three inner gaps: 4*100 + 3*20 = 460 in the
        // example.
        params = new RelativeLayout.LayoutParams
                ( colwidth*4+colmargin*3,colwidth);
        params.setMargins(colmargin,colmargin,0,0);
        textView.setLayoutParams(params);
        CustomPopup.addView(textView);




        ContextThemeWrapper ctw = new ContextThemeWrapper( this, R.style.ThemeOverlay_MyWhiteButton );
        final Button btnmaca = new Button(ctw);
        btnmaca.setEnabled(true);
        btnmaca.setTypeface(tf);
        btnmaca.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The suit codes 1 to 4 (maca, kupa, sinek, karo) become OyunTipi, which selects
                // the oyuntipiN and oyunadiN resources.
                OyunSecimineTiklandi(1);

                SesCal(5);
            }
        });

        Bitmap btnmacabmp = BitmapFactory.decodeResource(getResources(), R.drawable.maca);
        Drawable btnmacadr = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(btnmacabmp, colwidth/2, colwidth/2, true));

        // Only the scaled copy is kept in the drawable, so the decoded full-size bitmap can be
        // released.
        BitmapTemizle(btnmacabmp);

        btnmaca.setCompoundDrawablesWithIntrinsicBounds(null, btnmacadr,null,  null);
        btnmaca.setText(getString(R.string.maca) +"\n");
        btnmaca.setGravity(Gravity.CENTER);
        btnmaca.setTextColor(Color.BLACK);

        params = new RelativeLayout.LayoutParams
                ( colwidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Buttons sit in the second row. Their left edge is colmargin + k*(colwidth+colmargin) for
        // k = 0..3, giving 20, 140, 260 and 380 in the example.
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

        CustomPopup.bringToFront();
        CustomPopup.setVisibility(View.VISIBLE);
        SesCal(3);
    }

    public void BitmapTemizle(Bitmap bmp) {
        if (bmp != null)
            bmp.recycle();
    }
    /**
     * With kapat == 0 the previous popup is removed from Ekran first. Any other value leaves the
     * old one attached beside the new one.
     */
    public void CustomPopupOlustur(int kapat) {


        if (kapat == 0) {

            Ekran.removeView(CustomPopup);
        }

        // The popup spans the gap between the right edge of player 4's photo and player 2's left
        // edge.
        custompopupwidth = oyuncu2left-(oyuncu4left+photo_width);
        custompopupleft = oyuncu4left+photo_width;
        custompopuptop = taslarimy3;


        CustomPopup = new RelativeLayout(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (custompopupwidth,custompopupheight);
        params.setMargins(custompopupleft, custompopuptop, 0,0);
        CustomPopup.setLayoutParams(params);

        CustomPopup.setBackgroundResource(R.drawable.custompopup);

        CustomPopup.setVisibility(View.GONE);
        Ekran.addView(CustomPopup);
    }
    public void OyunSecimineTiklandi(int oyuntipisonuc){
        // Turn and game type are set before Baslat, because Baslat reads OyunTipi to pick its
        // resources.
        SiraKimde = 1;
        SiraKimdeIsaretle();

        Oyuncu1TeklifOyun = oyuntipisonuc;

        OyunTipi = oyuntipisonuc;
        CustomPopup.setVisibility(View.GONE);
        OyunSecimiAlaniAcik = 0;

        Baslat();
        SesCal(5);

        // Input is enabled only after the game type is chosen and the layout is restored.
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
                    params.setMargins(LeftMargin, TopMargin-reklamyuksekligi, 0,0);
                    iw.setLayoutParams(params);
                }
            }
        }
        hizayari.setVisibility(View.VISIBLE);
    }
    /**
     * Counts non-overlapping occurrences, because the search resumes after each match. For
     * example, "aaaa" and "aa" give 2. A null or empty argument gives 0.
     */
    public static int countMatches(String text, String whatToFind) {
        if (text==null || text.equals("")) return 0;
        if (whatToFind==null || whatToFind.equals("")) return 0;
        int pos = 0;
        int count = 0;
        do
        {
            pos = text.indexOf(whatToFind, pos);
            if (pos != -1) { pos += whatToFind.length(); count++; }
        } while (pos != -1);
        return (count);
    }
}
