/*
 * Runs the leaderboard screen. It shows the player's name and chip balance, pages a ranked list of
 * users in from the game server, and starts a match, a rewarded ad, an invite share or the
 * messenger. Balance, user id, token and invite link are stored in the SuperBatakUserDataNew
 * preferences; onCreate reads them and the sign-in, reward and short-link callbacks rewrite them.
 * Server calls run on plain threads through getInputStreamFromUrl and convertStreamToString, and
 * their results come back to the UI with runOnUiThread. List paging is driven by SunucuyaBaglan,
 * the scroll listener and TekrarDene, which share lastid, Indirilenler, topsiralama and the
 * SunucuyaBaglaniliyor flag. Google sign-in runs silently in onStart and, when it fails, opens the
 * login dialog automatically at most once per half-hour slot.
 */
package com.talravan.batak;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnConnectionFailedListener so it can be registered with the auto-managed
 * GoogleApiClient. Implements OnUserEarnedRewardListener so the activity itself can be passed to
 * the rewarded ad's show call and receive the reward.
 */
public class TopActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, OnUserEarnedRewardListener {


    DisplayMetrics displaymetrics;
    /**
     * Screen width and height in pixels, plus the list row height, which onCreate sets to a tenth
     * of the screen height. Every row measurement in SatirEkle is a fraction of these values.
     */
    int ekrangenisligi , ekranyuksekligi, satiryuksekligi;
    RelativeLayout Ekran;
    ScrollView scrollview1;
    LinearLayout scrollviewsinner;
    Button invbutton, gamebutton, rewbutton;
    RelativeLayout.LayoutParams params;
    ProgressBar progressBar;
    LinearLayout progresslayout;

    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * KullaniciAdim is the server-side user id and FBEToken a token; both go URL-encoded into
     * every server request. android_id is the device id from secure settings, sent with signup and
     * invitation requests.
     */
    String KullaniciAdim, FBEToken="", android_id = "";
    /**
     * Hazine is the current chip balance. eskihazine is a balance passed in by the launching
     * intent, and a difference between the two triggers the win or loss dialog in onCreate.
     * BigInteger keeps large balances exact.
     */
    BigInteger Hazine, eskihazine;
    TextView hazinetext, kuladitext;

    /**
     * Offsets already requested, stored as a comma-wrapped list such as ",0,10,20,". Because every
     * entry is wrapped in commas, a lookup for ",10," can't match an entry of 110.
     */
    String Indirilenler = ",";
    /**
     * Holds 1 while a page request is in flight and 0 otherwise; SunucuyaBaglan refuses to start a
     * second request while it is 1.
     */
    int SunucuyaBaglaniliyor = 0;

    /**
     * Number of rows added so far. Each new row shows this count as its rank, and the scroll
     * listener uses it to estimate the list height.
     */
    int topsiralama = 0;
    /**
     * Offset of the next page to request; SunucuyaBaglan advances it by 10 each time a request
     * starts.
     */
    int lastid = 0;

    /**
     * Cached invite link. An empty value makes onCreate request a new link through GetShortLink.
     */
    String existingShortLink = "";

    /**
     * Display name returned by the server; when it is non-empty it is shown instead of
     * KullaniciAdim.
     */
    String Adim = "";


    /**
     * True only when Play services reported success in onCreate. Every Google API call is guarded
     * by it, because mGoogleApiClient is built only in that case.
     */
    boolean ApiEnabled = false;
    /**
     * Set to 1 after a successful Google sign-in and 0 otherwise. It decides whether the login
     * button signs in or signs out, and which text the login dialog shows.
     */
    int GoogleGirisYapildi = 0;

    LinearLayout PuanimAlani;
    LinearLayout apibtnview;

    LayoutInflater inflaterbuttons;
    /**
     * Login button layout. It is inflated once and reused as the login dialog's content each time
     * the dialog opens.
     */
    View loginviewbuttons;

    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code for the interactive sign-in activity, matched again in onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    AlertDialog LoginAlert;

    /**
     * Half-hour slot value from the last time the login prompt opened automatically, or -1 if it
     * never has. It is persisted so the limit holds across launches.
     */
    int sonOturumAcGosterme = -1;

    private static final int REQUEST_INVITE = 0;
    private static final int REQUEST_LEADERBOARD = 1;

    /**
     * Runtime permissions to check. The array stays empty below Android 13, so hasPermissions
     * returns true there.
     */
    private String[] PERMISSIONS = {};
    AlertDialog alertDialog;




    /**
     * Builds the whole screen in one pass. It reads stored state, lays out the score bar and
     * progress spinner, requests the first page, shows at most one of the result or rating
     * dialogs, then creates the invite link if needed and starts ad loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_top);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Only Android 13 and newer ask for the notification permission at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS = new String[]{
                    android.Manifest.permission.POST_NOTIFICATIONS,
            };
        }

        // Makes the volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Obtain the login view within the login_buttons layout.
        inflaterbuttons = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because it later becomes the login dialog's view.
        loginviewbuttons = inflaterbuttons.inflate(R.layout.login_buttons, null);

        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        //Sign in
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            ApiEnabled=true;
        }
        else
        {
            // Logs an analytics event when Play services are missing. ApiEnabled then stays false,
            // so sign-in, silent sign-in and the login dialog all do nothing.
            Bundle params = new Bundle();
            params.putString("action", "GoogleApiNotAvailable");
            params.putString("label", "GoogleApiNotAvailable");
            params.putLong("value", 1);
            mFirebaseAnalytics.logEvent("Problems", params);
        }

        // Created even without Play services, so the later null and isShowing checks always have
        // an object to test.
        LoginAlert = new AlertDialog.Builder(this).create();
        if(ApiEnabled) {
            // Requests the email scope on top of the default profile; CreateAccount forwards the
            // email to the server.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

            // Build a GoogleApiClient with access to the Google Sign-In API and the
            // options specified by gso.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .enableAutoManage(this, this)
                    .build();

            // Set up the login button.
            GoogleButonu().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same button signs in when signed out. When signed in it calls
                    // signOut(1), which also wipes the stored account and closes the screen.
                    if (GoogleGirisYapildi == 0) {
                        signIn();
                    } else {
                        signOut(1);
                    }
                }
            });
            // Stores the button's current visibility in its tag, and the layout listener below
            // brings the tag up to date whenever the visibility changes.
            GoogleButonu().setTag(GoogleButonu().getVisibility());
            GoogleButonu().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int currentvisibility = GoogleButonu().getVisibility();
                    if ((int) GoogleButonu().getTag() != currentvisibility) {
                        GoogleButonu().setTag(GoogleButonu().getVisibility());
                    }
                }
            });

        }



        // Stored state for this screen is in this one preferences file. The keys read here are
        // rewritten later by the sign-in, reward and short-link callbacks.
        SharedPreferences prefs = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
        // This read has no default, so it is null if Username was never stored. When Adim is
        // empty, the label code below calls length() on it, so a stored user id is expected.
        KullaniciAdim = prefs.getString("Username", null);
        Adim = prefs.getString("Adim", "");
        // The balance is stored as a decimal string so it can go beyond long range; a missing
        // value means 0.
        Hazine = new BigInteger(prefs.getString("Hazine", "0"));
        existingShortLink = prefs.getString("ShortLink", "");
        FBEToken = prefs.getString("FBEToken", "");
        sonOturumAcGosterme = prefs.getInt("sonOturumAcGosterme", -1);


        Intent mintent = getIntent();

        // An eskihazine extra carries an earlier balance. Without it, the old balance is copied
        // from the current one, and no win or loss dialog appears.
        String NullControli = mintent.getStringExtra("eskihazine");
        if (NullControli == null) {
            eskihazine = new BigInteger(Hazine.toString());
        } else {
            eskihazine  = new BigInteger(mintent.getStringExtra("eskihazine"));
        }


        displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        ekrangenisligi = displaymetrics.widthPixels;
        ekranyuksekligi = displaymetrics.heightPixels;
        // Example: a 1920 px tall screen gives 192 px rows.
        satiryuksekligi = ekranyuksekligi / 10;

        Ekran = (RelativeLayout) findViewById(R.id.Ekran);
        scrollview1 = (ScrollView)findViewById(R.id.scrollView1);
        // Hidden until the first page has been parsed; SunucuyaBaglan makes it visible.
        scrollview1.setVisibility(View.INVISIBLE);
        scrollviewsinner = (LinearLayout)findViewById(R.id.scrollviewsinner);

        gamebutton = (Button)findViewById(R.id.gamebutton);
        // Bet label: 250 below 500 chips, otherwise half the balance, so 1200 chips shows 600. At
        // exactly 500 both rules give 250, which matches the <= 500 test in OyunaBasla2.
        if (Hazine.compareTo(new BigInteger("500")) == -1) {
            gamebutton.setText(getString(R.string.msabl).replace("0", CipParaDonustur("250")));
        } else {
            gamebutton.setText(getString(R.string.msabl).replace("0", CipParaDonustur("" + Hazine.divide(new BigInteger("2")))));
        }
        rewbutton = (Button)findViewById(R.id.rewbutton);
        // Reward label: 50 below 250 chips, otherwise a fifth of the balance, so 1000 chips shows
        // 200. At exactly 250 both rules give 50, which matches onUserEarnedReward.
        if (Hazine.compareTo(new BigInteger("250")) == -1) {
            rewbutton.setText(getString(R.string.cipkazan).replace("0", CipParaDonustur("50")));
        } else {
            rewbutton.setText(getString(R.string.cipkazan).replace("0", CipParaDonustur("" + Hazine.divide(new BigInteger("5")))));
        }

        invbutton = (Button)findViewById(R.id.invbutton);

        scrollview1.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // Estimated content height: each row plus about the divider and its margins.
                // Example: 10 rows of 192 px give 2020.
                int satirbir = topsiralama * (satiryuksekligi + 10);

                // Listenin sonuna yaklaşınca sonraki sayfa istenir
                if(scrollview1.getScrollY() + scrollview1.getMeasuredHeight() >= satirbir - satiryuksekligi) {

                    // Asks for the next page once the visible bottom comes within one row of that
                    // estimate. With 2020 and 192 px rows, that point is reached when scrollY plus
                    // the view height reaches 1828. Repeated calls for the same offset are stopped
                    // by the guards in SunucuyaBaglan.
                    SunucuyaBaglan(lastid);

                }
            }
        });

        //GUI SETUP
        displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Full width minus the 10 px left and right margins set below.
        int screenWidth = displaymetrics.widthPixels - 20;
        // Unit size for padding and the message icon: one fifteenth of the bar width, using
        // integer division, so 1060 px gives 70.
        int tekheight = Math.round(screenWidth / 15);

        PuanimAlani = new LinearLayout(this);

        params = new RelativeLayout.LayoutParams(
                screenWidth,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.setMargins(10, 0, 10, 0);
        PuanimAlani.setLayoutParams(params);
        PuanimAlani.setBackgroundResource(R.drawable.puanbg);
        PuanimAlani.setOrientation(LinearLayout.HORIZONTAL);
        // Tapping the score bar opens the login dialog; handleSignInResult also opens it through
        // performClick.
        PuanimAlani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OturumButonlariTiklandi();
            }
        });
        Ekran.addView(PuanimAlani);

        //KullaniciAdiTextView

        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lparams);
        // Uses one unit of horizontal padding and 10 px at the top, keeping the text inside the
        // rounded background.
        layout.setPadding(tekheight, 10, tekheight, 0);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        PuanimAlani.addView(layout);

        kuladitext = new TextView(TopActivity.this);
        // Shows the server display name when it is set, otherwise the user id. Anything longer
        // than 9 characters is cut to 9 plus an ellipsis, so "abcdefghijk" becomes "abcdefghi...".
        if (Adim.equals("")) {
            if (KullaniciAdim.length() > 9) {
                kuladitext.setText(KullaniciAdim.substring(0, 9) + "...");
            } else {
                kuladitext.setText("" + KullaniciAdim);
            }
        } else {
            if (Adim.length() > 9) {
                kuladitext.setText(Adim.substring(0, 9) + "...");
            } else {
                kuladitext.setText("" + Adim);
            }
        }

        kuladitext.setTextColor(Color.WHITE);
        kuladitext.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        lparams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0.5f);
        // The weights 0.5, 0.4 and 0.1 split the bar between the name, the balance and the message
        // icon.
        kuladitext.setLayoutParams(lparams);
        layout.addView(kuladitext);


        hazinetext = new TextView(TopActivity.this);
        // The balance is shown abbreviated by CipParaDonustur, so 1500 appears as 1.5K.
        hazinetext.setText(CipParaDonustur("" + Hazine));
        hazinetext.setTextColor(Color.rgb(235, 205, 10));
        hazinetext.setGravity(Gravity.CENTER);
        lparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0.4f);
        hazinetext.setLayoutParams(lparams);
        layout.addView(hazinetext);

        ///////////////////////

        TextView mesajbtn = new TextView(TopActivity.this);
        mesajbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the message list and closes this screen, so it is not left on the back
                // stack.
                Intent intent = new Intent(TopActivity.this, MessengerList.class );
                startActivity(intent);

                finish();
            }
        });

        mesajbtn.setText("0");
        mesajbtn.setTextColor(Color.WHITE);
        mesajbtn.setGravity(Gravity.CENTER);
        mesajbtn.setBackgroundResource(R.drawable.message);

        // A square icon one and a half units wide, so a 70 px unit gives 105 px.
        lparams = new LinearLayout.LayoutParams(tekheight*3/2, tekheight*3/2,0.1f);
        mesajbtn.setLayoutParams(lparams);
        layout.addView(mesajbtn);

        ///////////////////////


        displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int iconwidht = 0;
        if(getRotation(TopActivity.this).equals("portrait")) {
            iconwidht = displaymetrics.widthPixels / 8;
        } else {
            iconwidht = displaymetrics.widthPixels / 10;
        }

        // Large spinner centered on the screen; SunucuyaBaglan shows it only while the first page
        // loads.
        progressBar = new ProgressBar(TopActivity.this, null, android.R.attr.progressBarStyleLarge);
        progresslayout = new LinearLayout(this);
        params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 0, 0, 0);
        progresslayout.setLayoutParams(params);
        progresslayout.addView(progressBar);
        progresslayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        Ekran.addView(progresslayout);


        // Requests the first page at offset 0. This call also records offset 0 in Indirilenler and
        // moves lastid to 10.
        SunucuyaBaglan(lastid);


        // Win or loss dialog. The absolute difference goes in place of the xxx placeholder, so
        // 1500 now against 1000 before reads 500. Neither dialog has any action besides closing.
        if (Hazine.compareTo(eskihazine) != 0) {

            if (Hazine.compareTo(eskihazine) == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.tebrikler));
                builder.setMessage(getString(R.string.altinkazandiniz).replace("xxx", CipParaDonustur("" + Hazine.subtract(eskihazine).abs())));
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.tmm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                ;}});
                builder.show();
            }

            if (Hazine.compareTo(eskihazine) < 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.uzgunuz));
                builder.setMessage(getString(R.string.altinkaybettiniz).replace("xxx", CipParaDonustur("" + Hazine.subtract(eskihazine).abs())));
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.tmm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                ;}});
                builder.show();
            }

        }
        else if (((Hazine.compareTo(new BigInteger("1000")) < 0) || (Hazine.compareTo(new BigInteger("1000")) > 0)) && (prefs.getInt("AcilisSayisiReklam", 0) > 4) && (prefs.getInt("OyIstendiX", 0) == 0)) {

            // Rating prompt. It shows only when no balance change was reported, the balance isn't
            // exactly 1000, AcilisSayisiReklam is above 4 and OyIstendiX is still 0.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);

            builder.setMessage(R.string.oyver);
            // The dialog is cancelable, and dismissing it without tapping OK leaves OyIstendiX at
            // 0, so the prompt can come back on a later launch.
            builder.setCancelable(true);

            LinearLayout oylayout = new LinearLayout(this);
            oylayout.setOrientation(LinearLayout.HORIZONTAL);
            oylayout.setGravity(Gravity.CENTER);

            ImageView oyviews = new ImageView(this);
            oyviews.setImageResource(R.drawable.comment);
            oyviews.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
            oylayout.addView(oyviews);

            builder.setView(oylayout);

            builder.setPositiveButton(R.string.tmm,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            TopActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    SharedPreferences.Editor editor = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE).edit();
                                    // Set before the store is opened, so the prompt never shows
                                    // again even if no store can be opened.
                                    editor.putInt("OyIstendiX", 1);
                                    editor.apply();

                                    try {
                                        final String appPackageName = getPackageName();
                                        try {
                                            // Tries the store app's market scheme first and falls
                                            // back to the web page when no activity handles it; if
                                            // the fallback also fails, that failure is ignored.
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    } catch (ActivityNotFoundException anfe) {

                                    }
                                }
                            });
                        }});
            builder.show();

        }

        apibtnview = (LinearLayout)findViewById(R.id.apibutonlari);
        // With no cached invite link, a new one is requested and the invite button appears when it
        // arrives. With a cached link, the button is shown right away.
        if (existingShortLink.equals("")) {
            GetShortLink();
        }
        else {
            invbutton.setVisibility(View.VISIBLE);
        }

        // Requests the permissions once at startup; OyunaBasla checks them again before a match.
        if (!hasPermissions(TopActivity.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(TopActivity.this, PERMISSIONS, 1111);
        }

        // Ad loading waits for SDK initialization to finish; loadRewarded then sets the enabled
        // state of both buttons.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadRewarded();
            }
        });
    }

    /**
     * Asks for the permissions again and shows a non-cancelable dialog whose only button opens
     * this app's page in system settings. Both the dialog and the button tap are logged to
     * analytics.
     */
    private void showPermissionsErrorAndRequest()
    {
        ActivityCompat.requestPermissions(TopActivity.this, PERMISSIONS, 1);

        alertDialog = new AlertDialog.Builder(TopActivity.this).create();
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(getString(R.string.perm));
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.tmm),
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {
                    // Uygulama ayarları açılır
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    alertDialog.dismiss();
                    Bundle params = new Bundle();
                    params.putString("action", "PermissionActions");
                    params.putString("label", "Settings");
                    params.putLong("value", 1);
                    mFirebaseAnalytics.logEvent("MainActivityEvents", params);
                }
            }
        );
        alertDialog.show();
        Bundle params = new Bundle();
        params.putString("action", "PermissionActions");
        params.putString("label", "Alert");
        params.putLong("value", 1);
        // The dialog itself is logged under TopActivityEvents, while the settings tap is logged
        // under MainActivityEvents.
        mFirebaseAnalytics.logEvent("TopActivityEvents", params);
    }

    /**
     * Returns false as soon as one permission is not granted. It returns true below Android 6, for
     * a null context or array, and for an empty array, since then there is nothing to check at
     * runtime.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Bound to the reward button; it does nothing until loadRewarded has stored an ad in
     * rewardedInterstitialAd. That field is non-null only from a successful load until the ad
     * closes or fails to show. The reward itself arrives in onUserEarnedReward.
     */
    public void ShowRewarded(View view)
    {
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd.show(TopActivity.this, TopActivity.this);
        }
    }

    /**
     * Shares the invite text plus the cached short link through any app that accepts plain text,
     * then logs InviteOpened. Exceptions are swallowed, so a failure leaves the screen as it was.
     */
    public void ArkadasDavetEt(View view)
    {

        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String teklifbilgi = getString(R.string.teklif) + "\n\n" + existingShortLink;
            sendIntent.putExtra(Intent.EXTRA_TEXT, teklifbilgi);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

            Bundle params = new Bundle();
            params.putString("action", "InviteOpened");
            params.putString("label", "");
            params.putLong("value", 1);
            mFirebaseAnalytics.logEvent("Invite", params);

        } catch (Exception we) {

        }

    }

    /**
     * Reports an accepted invitation id to the server on a background thread. The request carries
     * the user id, token, device id and a millisecond timestamp.
     */
    public void InvitationAccepted(String Invid)
    {

        final String fInvid = Invid;

        Thread thread = new Thread(new Runnable() {
            public void run() {

                String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                String urlST = "https://cardserver.example/batak/invitationacceptednew.php?u=" + Uri.encode(KullaniciAdim) + "&fbetoken=" + Uri.encode(FBEToken) + "&invid=" + fInvid + "&andid=" + android_id + "&utsm=" + System.currentTimeMillis();
                InputStream stream = getInputStreamFromUrl(urlST);
                if (stream != null) {
                    final String sonuc = convertStreamToString(stream);

                    // Skips the UI step when the screen is already closing.
                    if (!isFinishing()) {
                        TopActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if ((!sonuc.contains("sonuc") || !sonuc.contains("error")) && sonuc.contains("sonuc")) {
                                    boolean davetkabul = sonuc.contains("success");
                                }
                            }
                        });
                    }
                }

            }
        });
        thread.start();

    }


    /**
     * Maps the display rotation to a label: 90 and 270 degrees give landscape, while 0, 180 and
     * any other value give portrait.
     */
    public String getRotation(Context context){
        final int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return "landscape";
            default:
                return "portrait";
            case Surface.ROTATION_270:
                return "landscape";
            case Surface.ROTATION_180:
                return "portrait";
        }
    }

    /**
     * Restarts this screen by launching a fresh instance and finishing the current one.
     */
    private void refresh() {
        startActivity(new Intent(this,TopActivity.class));
        finish();
    }


    /**
     * Produces a 50 by 50 ARGB bitmap with the source scaled to fill it and clipped to a circle of
     * radius 25 centered at (24.5, 24.5). Pixels outside the circle stay transparent.
     */
    public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {

        int targetWidth = 50;
        int targetHeight = 50;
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
        canvas.drawBitmap(scaleBitmapImage,
                new Rect(0, 0, scaleBitmapImage.getWidth(),
                        scaleBitmapImage.getHeight()),
                new Rect(0, 0, targetWidth, targetHeight), null);
        return targetBitmap;
    }

    /**
     * Starts a match when the balance is at least 250. Below that, if a rewarded ad is ready, a
     * dialog states the 250 minimum instead; if no ad is available, the match starts anyway.
     * Example: 100 chips with an ad loaded shows the dialog, and with no ad it opens the table
     * with a 250 bet.
     */
    public void OyunaBasla(View view) {

        if (Hazine.compareTo(new BigInteger("250")) >= 0) {

            // The permission check comes first; without a grant, the settings dialog appears and
            // no match starts.
            if (!hasPermissions(TopActivity.this, PERMISSIONS)) {
                showPermissionsErrorAndRequest();
            } else {
                OyunaBasla2();
            }

        } else {

            if (rewbutton.isEnabled()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name);
                if (Hazine.compareTo(new BigInteger("500")) <= 0) {
                    builder.setMessage(getString(R.string.baslamakicin).replace("0", CipParaDonustur("250")));
                } else {
                    builder.setMessage(getString(R.string.baslamakicin).replace("0", CipParaDonustur("" + Hazine.divide(new BigInteger("2")))));
                }
                builder.setCancelable(true);
                builder.setPositiveButton(getString(R.string.tmm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            } else {

                if (!hasPermissions(TopActivity.this, PERMISSIONS)) {
                    showPermissionsErrorAndRequest();
                } else {
                    OyunaBasla2();
                }

            }


        }
    }

    /**
     * Opens the table with the current balance as eskihazine and a bet of 250 up to 500 chips,
     * otherwise half the balance, so 900 chips bets 450. This screen finishes, so it is not kept
     * underneath the table.
     */
    public void OyunaBasla2()
    {
        Intent intent = new Intent(TopActivity.this, Masa.class );
        intent.putExtra("eskihazine", "" + Hazine);
        if (Hazine.compareTo(new BigInteger("500")) <= 0) {
            intent.putExtra("bahis", "250");
        } else {
            intent.putExtra("bahis", "" + Hazine.divide(new BigInteger("2")));
        }
        startActivity(intent);
        finish();
    }

    //Web Service Functions
    private static String convertStreamToString(InputStream is) {

        // Reads the whole response with the platform default charset and removes every line break,
        // so a multi-line body comes back as one line. The stream is closed in every case, and a
        // read error returns whatever was read before it.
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
        return sb.toString().replaceAll("(\r\n|\n)", "");
    }

    /**
     * Opens an HTTPS GET with 10-second connect and read timeouts, using the TLSSocketFactory
     * socket factory. It returns a buffered body only for HTTP 200. Any other status or any
     * exception gives null, which every caller treats as a failed request. The caller must close
     * the stream.
     */
    public InputStream getInputStreamFromUrl(String url) {

        InputStream content = null;
        try {
            HttpsURLConnection urlConnection = null;
            try {
                URL target = new URL(url);
                urlConnection = (HttpsURLConnection) target.openConnection();
                urlConnection.setSSLSocketFactory(new TLSSocketFactory());
            } catch (Exception i) {
            }

            // If opening failed above, urlConnection is null here. The exception that follows is
            // caught by the outer catch, so the method still returns null.
            urlConnection.setReadTimeout(10000 /* milliseconds */);
            urlConnection.setConnectTimeout(10000 /* milliseconds */);
            urlConnection.setRequestMethod("GET");

            // read the response
            if (urlConnection.getResponseCode() == 200) {
                content = new BufferedInputStream(urlConnection.getInputStream());
            }
        } catch (Exception e) {
        }

        return content;
    }




    /**
     * Abbreviates a decimal chip count: values below 1000 are unchanged, larger ones get one
     * decimal and a K, M or B suffix. Examples: 999 stays 999, 1500 gives 1.5K, 2500000 gives
     * 2.5M. The decimal separator follows the default locale. Non-numeric text throws
     * NumberFormatException.
     */
    public String CipParaDonustur(String text)
    {

        BigInteger integer = new BigInteger(text);

        if (integer.compareTo(new BigInteger("1000")) >= 0) {
            if (integer.compareTo(new BigInteger("1000000")) >= 0) {
                if (integer.compareTo(new BigInteger("1000000000")) >= 0) {
                    float modulo = integer.floatValue() / new BigInteger("1000000000").floatValue();
                    return String.format(Locale.getDefault(), "%.1f", modulo) + "B";
                } else {
                    float modulo = integer.floatValue() / new BigInteger("1000000").floatValue();
                    return String.format(Locale.getDefault(), "%.1f", modulo) + "M";
                }
            } else {
                float modulo = integer.floatValue() / new BigInteger("1000").floatValue();
                return String.format(Locale.getDefault(), "%.1f", modulo) + "K";
            }

        } else {
            return integer.toString();
        }
    }



    /**
     * Appends one leaderboard row and a divider on the UI thread, so it can be called from any
     * thread. The rank comes from topsiralama, so rows must be added in server order.
     */
    public void SatirEkle(final String oadi, final String ocippara, final String ophoto, final String lang, final String isOnline, final String lastloginstr) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {



                // Incremented inside the UI runnable, so the rank and the scroll estimate count
                // only rows that were actually added.
                topsiralama = topsiralama + 1;


                RelativeLayout realtiveLayout = new RelativeLayout(TopActivity.this);
                // Row height is a tenth of the screen height; every position below is a fraction
                // of this height or of the screen width.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, satiryuksekligi);
                params.setMargins(0, 0, 0, 0);
                realtiveLayout.setLayoutParams(params);
                realtiveLayout.setBackgroundColor(Color.parseColor("#006227"));
                // Setting a listener that does nothing makes the row clickable without any action.
                realtiveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                TextView textSiraX = new TextView(TopActivity.this);
                params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 10, 0, 0);
                textSiraX.setLayoutParams(params);
                textSiraX.setTextColor(Color.WHITE);
                textSiraX.setText(topsiralama + ".");
                textSiraX.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                realtiveLayout.addView(textSiraX);

                ImageView langicon = new ImageView(TopActivity.this);
                params = new RelativeLayout.LayoutParams(satiryuksekligi/3, satiryuksekligi/3);
                params.setMargins(10, 0, 0, 10);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                langicon.setLayoutParams(params);
                // The language flag is looked up by name in the drawable resources; an empty code
                // leaves the icon without an image.
                if (lang.length() > 0) {
                    langicon.setImageResource(getResources().getIdentifier(lang, "drawable", getPackageName()));
                }
                langicon.setAlpha(0.6f);
                realtiveLayout.addView(langicon);

                ImageView photox = new ImageView(TopActivity.this);
                params = new RelativeLayout.LayoutParams(satiryuksekligi*3/5, satiryuksekligi*3/5);
                params.setMargins(ekrangenisligi/10 , satiryuksekligi/5, 0, 0);
                photox.setLayoutParams(params);

                // Draws the default avatar as a circular background. A downloaded photo later
                // replaces this background, while R.drawable.w stays as the foreground image.
                Bitmap defaultPhoto = BitmapFactory.decodeResource(getResources(), R.drawable.photox);
                photox.setBackground(new BitmapDrawable(getResources(), getRoundedShape(defaultPhoto)));

                photox.setImageResource(R.drawable.w);

                // The tag passes the photo URL to DownloadImageTask, which reads it on its
                // background thread.
                photox.setTag(ophoto);
                if (ophoto.length() > 0) {
                    Log.v("Sonuc", "ophoto: " + ophoto);
                    new TopActivity.DownloadImageTask().execute(photox);
                }

                realtiveLayout.addView(photox);

                //NewAndOnlineInfo

                if (isOnline.equals("1")) {
                    // The online marker is added over the avatar's upper area only when isOnline
                    // is exactly "1".
                    ImageView OnlineGif = new ImageView(TopActivity.this);

                    params = new RelativeLayout.LayoutParams(satiryuksekligi/4, satiryuksekligi/4);
                    params.setMargins(ekrangenisligi/10 + (satiryuksekligi*2/5), satiryuksekligi/7, 0, 0);
                    OnlineGif.setLayoutParams(params);
                    OnlineGif.setImageResource(R.drawable.online);
                    realtiveLayout.addView(OnlineGif);

                }

                TextView textPlrName = new TextView(TopActivity.this);
                params = new RelativeLayout.LayoutParams(ekrangenisligi*2/5, satiryuksekligi/2);
                // The name starts to the right of the avatar: the avatar's left margin plus its
                // width plus a 24th of the screen width. On a 1080 px screen with 192 px rows that
                // is 108 + 115 + 45 = 268.
                params.setMargins(ekrangenisligi/10 + (satiryuksekligi*3/5) + (ekrangenisligi)/24, 10, 0, 0);
                textPlrName.setLayoutParams(params);
                textPlrName.setTextColor(Color.WHITE);
                textPlrName.setTextDirection(View.TEXT_DIRECTION_LTR);
                textPlrName.setText(oadi);
                textPlrName.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                realtiveLayout.addView(textPlrName);

                TextView textPTGoster = new TextView(TopActivity.this);
                params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, satiryuksekligi/2);
                // Example on a 1080 px screen: the left margin is 1080 - 270 - 120 = 690, and the
                // text is end-aligned in the remaining width.
                params.setMargins(ekrangenisligi - (ekrangenisligi/4) - 120, 10, 10, 0);
                textPTGoster.setLayoutParams(params);
                textPTGoster.setTextColor(Color.WHITE);
                textPTGoster.setText(ocippara);
                textPTGoster.setTypeface(null, Typeface.BOLD);
                textPTGoster.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                realtiveLayout.addView(textPTGoster);

                //LastLogin
                TextView textLLGoster = new TextView(TopActivity.this);
                // The last-login text sits in the bottom right corner in dark green, half a row
                // tall.
                params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, satiryuksekligi/2);
                params.setMargins(0, 0, 10, 10);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                textLLGoster.setLayoutParams(params);
                textLLGoster.setTextColor(Color.parseColor("#002200"));
                textLLGoster.setText(lastloginstr);
                textLLGoster.setGravity(Gravity.BOTTOM | Gravity.END);
                realtiveLayout.addView(textLLGoster);


                scrollviewsinner.addView(realtiveLayout);


                View divider = new View(TopActivity.this);
                // A 1 px orange line with 5 px above and below; it belongs to the inner list, not
                // to the row.
                RelativeLayout.LayoutParams dividerparams = new RelativeLayout.LayoutParams(ekrangenisligi, 1);
                dividerparams.setMargins(0, 5, 0, 5);
                divider.setLayoutParams(dividerparams);
                divider.setBackgroundColor(Color.parseColor("#ff9900"));

                scrollviewsinner.addView(divider);





            }
        });
    }

    // download the bitmap image and show it on your ImageView
    public class DownloadImageTask extends AsyncTask<ImageView, Void, Bitmap> {
        /**
         * The view being filled. It is set on the background thread and read in onPostExecute.
         */
        ImageView bmImage = null;

        /**
         * Only the first view passed to execute is used.
         */
        protected Bitmap doInBackground(ImageView... imageViews) {
            bmImage = imageViews[0];
            return download_Image(bmImage);
        }

        /**
         * Runs on the UI thread; a null result leaves the default avatar in place.
         */
        protected void onPostExecute(Bitmap result) {

            if (result != null) {
                BitmapDrawable background = new BitmapDrawable(TopActivity.this.getResources(), TopActivity.this.getRoundedShape(result));
                bmImage.setBackground(background);
            }
        }


        /**
         * Reads the URL from the view's tag and adds an sz=72 query parameter. Any failure to
         * open, connect or decode returns null.
         */
        private Bitmap download_Image(ImageView bmImage) {
            InputStream in = null;
            Bitmap bmp = null;


            if (!(bmImage.getTag() != null && bmImage.getTag().toString().length() == 0)) {
                String imageUrl = bmImage.getTag().toString();
                // A URL that already has ?a=1 becomes ?a=1&sz=72, and one without a query gets
                // ?sz=72.
                if (imageUrl.contains("?")) {
                    imageUrl += "&sz=72";
                } else {
                    imageUrl += "?sz=72";
                }

                HttpsURLConnection urlConnection = null;
                try {
                    URL target = new URL(imageUrl);
                    urlConnection = (HttpsURLConnection) target.openConnection();
                    urlConnection.setSSLSocketFactory(new TLSSocketFactory());
                } catch (Exception i) {
                    return null;
                }
                urlConnection.setReadTimeout(10000 /* milliseconds */);
                urlConnection.setConnectTimeout(10000 /* milliseconds */);
                try {
                    urlConnection.connect();
                    in = urlConnection.getInputStream();   /* opening a stream for download */

                    // decode the stream to a bitmap
                    BufferedInputStream bis = new BufferedInputStream(in);
                    // decodeStream returns null for data it can't decode, and onPostExecute
                    // ignores a null result.
                    bmp = BitmapFactory.decodeStream(bis);

                    bis.close();
                    in.close();
                } catch (Exception e) {
                    return null;
                }
            }
            return bmp;
        }
    }

    /**
     * Opens the how-to-play screen without finishing this one, so leaving it returns here.
     */
    public void NasilOynanirAc(View view)
    {
        Intent intent = new Intent(TopActivity.this, HowToPlay.class );
        startActivity(intent);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Back finishes this screen and then ends the whole process with System.exit, skipping the
     * default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            System.exit(0);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Attempts a silent Google sign-in every time the screen starts, including when it returns
     * from the background.
     */
    @Override
    public void onStart() {
        super.onStart();

        GirisYap();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Called only when the activity handles configuration changes itself instead of being
     * recreated. It sets the existing root layout as content again, so the views built in onCreate
     * are kept.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(Ekran);
    }

    /**
     * Creates a short dynamic link carrying the user id, but only when the user id is known and no
     * link is cached. On success the link is stored under ShortLink, cached in existingShortLink,
     * and the invite button is shown. Failures are silent, and the next onCreate tries again.
     */
    public void GetShortLink() {

        if (KullaniciAdim != null && !KullaniciAdim.equals("") && (existingShortLink.equals(""))) {

            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse("https://invite.example/XktS/?superbatak=" + KullaniciAdim))
                    .setDomainUriPrefix("https://invite.example")
                    // Open links with this app on Android
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.talravan.batak").build())
                    .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                    .addOnCompleteListener(TopActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            if (task.isSuccessful()) {
                                // Short link created
                                if (task.getResult() != null) {
                                    Uri shortLink = task.getResult().getShortLink();
                                    if (shortLink != null) {
                                        existingShortLink = shortLink.toString();
                                        SharedPreferences.Editor editor = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE).edit();
                                        editor.putString("ShortLink", shortLink.toString());
                                        editor.apply();
                                        invbutton.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Looks up the sign-in button inside the inflated login layout on each call, because the
     * button isn't in the activity's own layout.
     */
    public SignInButton GoogleButonu()
    {
        return (SignInButton)loginviewbuttons.findViewById(R.id.sign_in_button);
    }

    /**
     * Silent sign-in. Cached credentials give an immediate result; otherwise the callback delivers
     * it later. Both paths end in handleSignInResult.
     */
    public void GirisYap()
    {
        if(ApiEnabled) {

            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
            if (opr.isDone()) {

                // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
                // and the GoogleSignInResult will be available instantly.
                handleSignInResult(opr.get());
            } else {

                // Otherwise the result is delivered asynchronously.
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult googleSignInResult) {
                        handleSignInResult(googleSignInResult);
                    }
                });
            }
        }
    }

    //GIRIŞ YAP GOOGLE
    private void signIn()
    {
        // Launches the interactive sign-in only when Play services are present and the client is
        // connected; otherwise the tap does nothing. The result arrives in onActivityResult under
        // RC_SIGN_IN.
        if(ApiEnabled) {
            if (mGoogleApiClient.isConnected()) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);

            }
        }
    }

    /**
     * Signs out of Google when possible, and the flag resets only once sign-out completes. With
     * from equal to 1, the stored account is wiped and the screen closes right away, whether or
     * not the Google sign-out ran. With 0 it only signs out.
     */
    private void signOut(int from)
    {
        if(ApiEnabled) {
            if (mGoogleApiClient.isConnected()) {

                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                        new ResultCallback<Status>() {
                            @Override
                            public void onResult(@NonNull Status status) {
                                GoogleGirisYapildi = 0;
                            }
                        });
            }
        }
        if (from == 1) {
            HesabiSifirlaVeCik();
        }
    }

    /**
     * Removes the account keys, clears the token in memory and closes the screen. ShortLink,
     * sonOturumAcGosterme, OyIstendiX and AcilisSayisiReklam are not removed.
     */
    public void HesabiSifirlaVeCik()
    {
        SharedPreferences.Editor editor = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE).edit();
        editor.remove("Username");
        editor.remove("Adim");
        editor.remove("Hazine");
        editor.remove("Photo");
        editor.remove("FBEToken");
        editor.apply();

        FBEToken = "";

        finish();
    }

    /**
     * Registers or looks up the Google account on the server from a worker thread. It needs a
     * display name or email that is not null, not empty and not the text "null"; otherwise it
     * shows a toast and signs out without wiping data.
     */
    public void CreateAccount(String personId, String personName, String personGivenName, String personFamilyName, String personEmail, String personPhoto)
    {

        final String personIdi = personId;
        final String personNamei = personName;
        final String personGivenNamei = personGivenName;
        final String personFamilyNamei = personFamilyName;
        final String personEmaili = personEmail;
        final String personPhotoi = personPhoto;

        if (((personName != null && !personName.equals("null") && !personName.equals("")) || personEmail != null && !personEmail.equals("null") && !personEmail.equals(""))) {

            Thread thread = new Thread(new Runnable() {

                public void run() {


                    String personIdiEn="", personNameiEn="", personGivenNameiEn="", personFamilyNameiEn="", personEmailiEn="", personPhotoiEn="";

                    try {

                        // Each field is URL-encoded as UTF-8 and left empty when null. The photo
                        // must not be null; handleSignInResult passes an empty string when there
                        // is none.
                        if (personIdi != null){personIdiEn = URLEncoder.encode(personIdi, "UTF-8");}
                        if (personNamei != null){personNameiEn = URLEncoder.encode(personNamei, "UTF-8");}
                        if (personGivenNamei != null){personGivenNameiEn = URLEncoder.encode(personGivenNamei, "UTF-8");}
                        if (personFamilyNamei != null){personFamilyNameiEn = URLEncoder.encode(personFamilyNamei, "UTF-8");}
                        if (personEmaili != null){personEmailiEn = URLEncoder.encode(personEmaili, "UTF-8");}
                        personPhotoiEn = URLEncoder.encode(personPhotoi.toString(), "UTF-8");

                        long systemtime = System.currentTimeMillis();
                        // A clock reading of zero falls back to Calendar's current time.
                        if (systemtime == 0) {
                            Calendar now = Calendar.getInstance();
                            systemtime = now.getTime().getTime();
                        }

                        String urlST = "https://cardserver.example/batak/signupnew.php?ufs=" + Uri.encode(KullaniciAdim) + "&d=" + android_id + "&fbetoken=" + Uri.encode(FBEToken) + "&pid=" + personIdiEn + "&pn=" + personNameiEn + "&pgn=" + personGivenNameiEn + "&pfn=" + personFamilyNameiEn + "&pe=" + personEmailiEn + "&pp=" + personPhotoiEn + "&ou=" + Uri.encode(KullaniciAdim) + "&systime=" + systemtime;

                        InputStream stream = getInputStreamFromUrl(urlST);
                        if (stream != null) {

                            String sonuc = convertStreamToString(stream);
                            Log.v("Sonuc login", sonuc);

                            try {

                                // The response must be a JSON object with pid, p, pn and pht. A
                                // missing key throws JSONException and is handled as a failure.
                                JSONObject oyundata = new JSONObject(sonuc);

                                String kulid = oyundata.getString("pid");
                                String profilid = oyundata.getString("p");
                                String adim = oyundata.getString("pn");

                                String pht = oyundata.getString("pht");

                                // A non-empty pid becomes the stored user id, and it is stored
                                // along with the display name and photo; the label is then
                                // updated. An empty pid calls signOut(1), which wipes the account
                                // and closes the screen.
                                if (!kulid.equals("")) {
                                    SharedPreferences pre = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pre.edit();
                                    editor.putString("Username", kulid);
                                    editor.putString("Adim", adim);
                                    editor.putString("Photo", pht);
                                    editor.apply();

                                    KullaniciAdim = kulid;
                                    Adim = adim;

                                    // Uses the same 9-character label rule as onCreate, applied on
                                    // the UI thread.
                                    if (!isFinishing()) {
                                        TopActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (Adim.equals("")) {
                                                    if (KullaniciAdim.length() > 9) {
                                                        kuladitext.setText(KullaniciAdim.substring(0, 9) + "...");
                                                    } else {
                                                        kuladitext.setText("" + KullaniciAdim);
                                                    }
                                                } else {
                                                    if (Adim.length() > 9) {
                                                        kuladitext.setText(Adim.substring(0, 9) + "...");
                                                    } else {
                                                        kuladitext.setText("" + Adim);
                                                    }
                                                }
                                            }
                                        });
                                    }

                                } else {
                                    signOut(1);
                                }
                            } catch (JSONException go) {
                                // Parse errors and any other failure show the error toast and sign
                                // out without wiping the stored account.
                                ShowSignInToast(getString(R.string.sorunolustu));
                                signOut(0);
                            } catch (Exception go) {
                                ShowSignInToast(getString(R.string.sorunolustu));
                                signOut(0);
                            }
                        }

                    } catch (UnsupportedEncodingException e) {
                        ShowSignInToast(getString(R.string.sorunolustu));
                        signOut(0);
                    }

                }
            });
            thread.start();
        } else {
            ShowSignInToast(getString(R.string.sorunolustu));
            signOut(0);
        }


    }

    /**
     * On success, marks the user signed in, sends the account to the server only when a display
     * name exists, and closes the login dialog. On failure, marks the user signed out and opens
     * the login dialog through the score bar's click, unless the screen is closing or the dialog
     * is already showing.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.v("Sonuc", "handleSignInResult:" + result.toString());
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            GoogleGirisYapildi = 1;

            GoogleSignInAccount acct = result.getSignInAccount();
            String personName = acct.getDisplayName();
            String personGivenName = acct.getGivenName();
            String personFamilyName = acct.getFamilyName();
            String personEmail = acct.getEmail();
            String personId = acct.getId();
            Uri personPhoto = acct.getPhotoUrl();
            String photoneicon = "";

            if (personPhoto != null) {
                photoneicon = personPhoto.toString();
            }




            if (personName != null) {
                CreateAccount(personId, personName, personGivenName, personFamilyName, personEmail, photoneicon);
            }


            if (LoginAlert != null && LoginAlert.isShowing()) {
                LoginAlert.dismiss();
            }
        } else {
            // Signed out, show unauthenticated UI.
            GoogleGirisYapildi = 0;

            if (!isFinishing()) {
                if (LoginAlert != null && !LoginAlert.isShowing()) {

                    // Oturum açma penceresi en fazla yarım saatte bir gösterilir
                    Calendar now = Calendar.getInstance();
                    // Half-hour slot number scaled by 30: a time 3600000 ms after the epoch gives
                    // slot 2 and the value 60. The value changes only every 30 minutes, so this
                    // automatic prompt opens at most once per slot.
                    int anlik = (int) (now.getTimeInMillis() / 1800000);
                    anlik = anlik * 30;


                    if (sonOturumAcGosterme != anlik) {

                        SharedPreferences.Editor editor = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE).edit();
                        // Saved before the dialog opens, so a restart within the same slot doesn't
                        // show it again.
                        editor.putInt("sonOturumAcGosterme", anlik);
                        editor.apply();
                        sonOturumAcGosterme = anlik;

                        PuanimAlani.performClick();
                    }
                }
            }
        }
    }


    /**
     * Fills in and shows the single LoginAlert. When signed out it shows the benefits text and the
     * Google button; when signed in it shows the account name, hides the button and offers
     * sign-out and cancel. It does nothing without Play services.
     */
    public void OturumButonlariTiklandi()
    {
        if(!ApiEnabled){return;}

        LoginAlert.setTitle(getString(R.string.oturumac2));
        if (GoogleGirisYapildi == 0) {
            LoginAlert.setMessage(getString(R.string.oturumacmafaydasi));
        } else {
            // The %s in the string is replaced with the display name.
            LoginAlert.setMessage(getString(R.string.signed_in_fmt).replace("%s", Adim));
        }

        if(ApiEnabled) {
            if (GoogleGirisYapildi == 0) {
                GoogleButonu().setVisibility(View.VISIBLE);
            } else {
                if (GoogleGirisYapildi == 1) {
                    GoogleButonu().setVisibility(View.GONE);
                    LoginAlert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.oturumukapat), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            signOut(1);
                        }
                    });
                    LoginAlert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.ipt), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                } else {
                    GoogleButonu().setVisibility(View.GONE);
                }
            }
        } else{
            GoogleButonu().setVisibility(View.GONE);
        }


        LoginAlert.setView(loginviewbuttons);

        LoginAlert.setCancelable(true);
        LoginAlert.show();
    }

    /**
     * Shows a long toast from any thread. The red background and white text are applied if
     * possible; if the toast's view can't be styled, the plain toast still appears.
     */
    public void ShowSignInToast(final String text)
    {

        TopActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Toast toast = Toast.makeText(TopActivity.this, text, Toast.LENGTH_LONG);
                try {
                    View view = toast.getView();
                    view.getBackground().setColorFilter(Color.parseColor("#dd0000"), PorterDuff.Mode.SRC_IN);
                    TextView textview = (TextView) view.findViewById(android.R.id.message);
                    textview.setTextColor(Color.WHITE);
                } catch (Exception e) {

                }

                toast.show();
            }
        });
    }

    /**
     * Returns 0 for null; any other non-numeric text throws NumberFormatException.
     */
    public int intval(String v) {
        if (v == null) return 0;
        return Integer.parseInt(v);
    }


    //Reklam için gerekli kod
    private RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Loads a rewarded interstitial and sets both buttons from the outcome. The game button is
     * grey and disabled only while a load is pending, and either success or failure enables it
     * again. The reward button is enabled only while an ad is ready. Failed loads retry every 10
     * seconds until the screen closes.
     */
    public void loadRewarded()
    {
        // Hazine çok büyükse ödüllü reklam kapatılır
        if (Hazine.compareTo(new BigInteger("100000000")) > 0) {
            rewbutton.setEnabled(false);
            rewbutton.setBackgroundResource(R.drawable.gray_button);
            rewbutton.setTextColor(Color.parseColor("#999999"));
            gamebutton.setEnabled(true);
            gamebutton.setBackgroundResource(R.drawable.green_button);
            gamebutton.setTextColor(Color.parseColor("#ffffff"));
            return;
        }

        // Reklam yüklenene kadar oyun butonu pasif
        if (gamebutton != null) {
            gamebutton.setEnabled(false);
            gamebutton.setBackgroundResource(R.drawable.gray_button);
            gamebutton.setTextColor(Color.parseColor("#999999"));
        }

        RewardedInterstitialAd.load(TopActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;
                        // The user id is attached to the ad for server-side reward verification.
                        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                                .setUserId(KullaniciAdim).build();
                        rewardedInterstitialAd.setServerSideVerificationOptions(options);
                        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // After an ad closes or fails to show, it is dropped and a new one
                                // is loaded, because a loaded ad can be shown only once. The
                                // reward button stays disabled until the new ad arrives.
                                rewardedInterstitialAd = null;
                                rewbutton.setEnabled(false);
                                rewbutton.setBackgroundResource(R.drawable.gray_button);
                                rewbutton.setTextColor(Color.parseColor("#999999"));
                                loadRewarded();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                rewardedInterstitialAd = null;
                                rewbutton.setEnabled(false);
                                rewbutton.setBackgroundResource(R.drawable.gray_button);
                                rewbutton.setTextColor(Color.parseColor("#999999"));
                                loadRewarded();
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdImpression() {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        rewbutton.setEnabled(true);
                        rewbutton.setBackgroundResource(R.drawable.red_button);
                        rewbutton.setTextColor(Color.WHITE);
                        gamebutton.setEnabled(true);
                        gamebutton.setBackgroundResource(R.drawable.green_button);
                        gamebutton.setTextColor(Color.parseColor("#ffffff"));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedInterstitialAd = null;
                        rewbutton.setEnabled(false);
                        rewbutton.setBackgroundResource(R.drawable.gray_button);
                        rewbutton.setTextColor(Color.parseColor("#999999"));
                        gamebutton.setEnabled(true);
                        gamebutton.setBackgroundResource(R.drawable.green_button);
                        gamebutton.setTextColor(Color.parseColor("#ffffff"));
                        // 10 saniye sonra tekrar denenir
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the retry once the screen is finishing, which ends the
                                // chain of retries.
                                if (!isFinishing()) {
                                    loadRewarded();
                                }
                            }
                        }, 10000);
                    }
                });
    }

    /**
     * Adds the reward to the stored balance rather than the in-memory one, using the in-memory
     * balance to pick the amount: 50 up to 250 chips, otherwise a fifth. Example: 1000 chips adds
     * 200 and stores 1200. The labels and a toast are then refreshed from the new balance.
     */
    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

        SharedPreferences prefs = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
        BigInteger kayitliHazine = new BigInteger(prefs.getString("Hazine", "0"));


        if (Hazine.compareTo(new BigInteger("250")) <= 0) {
            Hazine = kayitliHazine.add(new BigInteger("50"));
        } else {
            Hazine = kayitliHazine.add(new BigInteger("" + Hazine.divide(new BigInteger("5"))));
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Hazine", Hazine.toString());
        editor.apply();

        hazinetext.setText(CipParaDonustur(Hazine.toString()));

        // The labels are recomputed with the same thresholds as onCreate, so the next reward and
        // bet match what OyunaBasla2 and this method will use.
        if (Hazine.compareTo(new BigInteger("250")) <= 0) {
            rewbutton.setText(getString(R.string.cipkazan).replace("0", CipParaDonustur("50")));
        } else {
            rewbutton.setText(getString(R.string.cipkazan).replace("0", CipParaDonustur("" + Hazine.divide(new BigInteger("5")))));
        }

        if (Hazine.compareTo(new BigInteger("500")) <= 0) {
            gamebutton.setText(getString(R.string.msabl).replace("0", CipParaDonustur("250")));
        } else {
            gamebutton.setText(getString(R.string.msabl).replace("0", CipParaDonustur("" + Hazine.divide(new BigInteger("2")))));
        }

        if (Hazine.compareTo(new BigInteger("250")) <= 0) {
            // At 250 chips or less the toast shows a plain 50; larger rewards are shown
            // abbreviated.
            Toast.makeText(TopActivity.this, getString(R.string.odulkazandiniz).replace("0", "50"), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(TopActivity.this, getString(R.string.odulkazandiniz).replace("0", "" + CipParaDonustur("" + Hazine.divide(new BigInteger("5")))), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Only the sign-in result is handled here; other request codes are passed only to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        Log.v("Sonuc Result", "resultcode: " + resultCode);
        //[START on Signed in Result]
        super.onActivityResult(requestCode, resultCode, data);
        if (ApiEnabled && requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
        //[END on Signed in Result]
    }

    /**
     * Returns whether Play services are usable. When the user can resolve the problem, it shows
     * the system's fix-up dialog with request code 1122.
     */
    private boolean checkPlayServices()
    {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            Log.v("Sonuc", "Api not available not success");
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                Log.v("Sonuc", "isUserResolvableError");
                Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, resultCode, 1122);
                if (errorDialog != null) {
                    errorDialog.show();
                }
            } else {
                Log.v("Sonuc", "is not UserResolvableError");
            }
            return false;
        }
        Log.v("Sonuc", "Api not available success");
        return true;
    }

    public void Istatistikler(View view)
    {
    }


    /**
     * Required by the listener passed to enableAutoManage; connection failures are ignored here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Reports a sent invitation id to the server on a background thread. The response is read only
     * so the stream is consumed and closed.
     */
    public void InvitationSent(String InvID)
    {

        final String fInvID = InvID;

        Thread thread = new Thread(new Runnable() {
            public void run() {
                String urlST = "https://cardserver.example/batak/invitationsentnew.php?u=" + Uri.encode(KullaniciAdim) + "&fbetoken=" + Uri.encode(FBEToken) + "&invid=" + fInvID + "&utsm=" + System.currentTimeMillis();

                InputStream stream = getInputStreamFromUrl(urlST);
                if (stream != null) {
                    String sonuc = convertStreamToString(stream);
                }

            }
        });
        thread.start();

    }

    // A failed page is asked for again: SunucuyaBaglan has already recorded its offset and moved past it
    public void TekrarDene(final int lastidix) {
        // Example: with ",0,10,20," recorded and offset 20 failed, the list becomes ",0,10," and
        // offset 20 is requested again, which records it again and moves lastid to 30.
        lastid = lastidix;
        Indirilenler = Indirilenler.replace("," + lastidix + ",", ",");
        SunucuyaBaglan(lastid);
    }

    /**
     * Requests one page at offset lastidix on a worker thread. It returns at once for offsets
     * above 999, while a request is in flight, once 1000 rows are shown, or for an offset already
     * recorded. On success the rows are added through SatirEkle; on any failure a dialog offers a
     * retry through TekrarDene.
     */
    public void SunucuyaBaglan(final int lastidix) {

        // Limits paging to offset 990, that is 100 offsets stepping by 10.
        if (lastidix > 999) {
            return;
        }


        // Aynı anda tek istek; indirilen sayfalar tekrar istenmez
        if (SunucuyaBaglaniliyor == 1 || topsiralama >= 1000 || Indirilenler.contains("," + lastidix + ",")) { return;}


        // Set before the thread starts, so a scroll event that arrives in the meantime is
        // rejected.
        SunucuyaBaglaniliyor = 1;


        Thread thread = new Thread(new Runnable() {
            public void run() {

                // The spinner is shown only for the first page; later pages load quietly below the
                // existing rows.
                if (topsiralama == 0) {

                    TopActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                progresslayout.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.VISIBLE);
                                scrollview1.setVisibility(View.INVISIBLE);
                            } catch (Exception hh) {

                            }

                        }
                    });

                }

                Bundle params = new Bundle();
                params.putString("action", "Top" + lastidix);
                params.putString("label", "");
                params.putLong("value", 1);
                // Each requested offset is logged as its own analytics action, such as Top20.
                mFirebaseAnalytics.logEvent("TopUserList", params);

                final String urlST = "https://cardserver.example/batak/topusersnew.php?k=" + Uri.encode(KullaniciAdim) + "&fbetoken=" + Uri.encode(FBEToken) + "&l=" + lastidix + "&utsm=" + System.currentTimeMillis();
                Log.v("TopUsers", "" + lastidix);
                InputStream stream = getInputStreamFromUrl(urlST);

                if (stream != null) {
                    final String sonuc = convertStreamToString(stream);
                    // A body without sonuc is handled the same way as a failed request.
                    if (sonuc.contains("sonuc")) {

                        TopActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    try {
                                        JSONObject jsonsonu = new JSONObject(sonuc);
                                        // The sonuc field is itself a JSON array encoded as a
                                        // string, and each element is a JSON object string with p,
                                        // u, c, l, o and ll.
                                        JSONArray kullanicilar = new JSONArray(jsonsonu.getString("sonuc"));

                                        for (int i = 0; i < kullanicilar.length(); i++) {
                                            JSONObject kullanici = new JSONObject(kullanicilar.getString(i));

                                            String ophoto = kullanici.getString("p"); //p Foto
                                            String oadi = kullanici.getString("u"); //Kullanıcı Adı
                                            // The balance c must be a decimal integer; anything
                                            // else throws and reaches the outer catch.
                                            String ocippara = CipParaDonustur(kullanici.getString("c")); //Hazine ciptara
                                            String lang = kullanici.getString("l"); //Language Kod
                                            String isOnline = kullanici.getString("o"); //Online 1
                                            String lastloginstr = kullanici.getString("ll"); // last login

                                            SatirEkle(oadi, ocippara, ophoto, lang, isOnline, lastloginstr);

                                        }

                                        scrollview1.setVisibility(View.VISIBLE);

                                    } catch (JSONException go) {
                                        progresslayout.setVisibility(View.INVISIBLE);
                                        progressBar.setVisibility(View.INVISIBLE);

                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TopActivity.this);
                                        builder.setTitle(R.string.app_name);
                                        builder.setMessage(R.string.sorunolustu);
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(
                                                R.string.tekrar,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // The retry asks again for the same offset that
                                                        // failed.
                                                        TekrarDene(lastidix);
                                                    }
                                                });
                                        builder.setNegativeButton(
                                                R.string.ipt,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                });
                                        builder.show();
                                    }

                                    // The spinner is hidden both after success and after the
                                    // handled JSON error.
                                    progresslayout.setVisibility(View.INVISIBLE);
                                    progressBar.setVisibility(View.INVISIBLE);

                                } catch (Exception hh) {
                                        progresslayout.setVisibility(View.INVISIBLE);
                                        progressBar.setVisibility(View.INVISIBLE);

                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TopActivity.this);
                                        builder.setTitle(R.string.app_name);
                                        builder.setMessage(R.string.sorunolustu);
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(
                                                R.string.tekrar,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        TekrarDene(lastidix);
                                                    }
                                                });
                                        builder.setNegativeButton(
                                                R.string.ipt,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                });
                                        builder.show();
                                }
                            }
                        });

                    } else {

                        TopActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    progresslayout.setVisibility(View.INVISIBLE);
                                    progressBar.setVisibility(View.INVISIBLE);

                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TopActivity.this);
                                    builder.setTitle(R.string.app_name);
                                    builder.setMessage(R.string.sorunolustu);
                                    builder.setCancelable(false);
                                    builder.setPositiveButton(R.string.tekrar, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            TekrarDene(lastidix);
                                        }
                                    });
                                    builder.setNegativeButton(
                                            R.string.ipt,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });
                                    builder.show();
                                } catch (Exception hh) {

                                }
                            }
                        });

                    }
                } else {
                    // No stream means a network error or a status other than 200.
                    TopActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                progresslayout.setVisibility(View.INVISIBLE);
                                progressBar.setVisibility(View.INVISIBLE);

                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TopActivity.this);
                                builder.setTitle(R.string.app_name);
                                builder.setMessage(R.string.sorunolustu);
                                builder.setCancelable(false);
                                builder.setPositiveButton(
                                        R.string.tekrar,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                TekrarDene(lastidix);
                                            }
                                        });
                                builder.setNegativeButton(
                                        R.string.ipt,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                builder.show();
                            } catch (Exception hh) {

                            }
                        }
                    });

                }

                // Cleared on the worker thread right after the UI work is posted, so the rows may
                // not have been added yet. The offset recorded in Indirilenler is what stops the
                // same page from being asked for twice.
                SunucuyaBaglaniliyor = 0;


            }
        });
        thread.start();

        //Tamamladı için
        Indirilenler += lastid + ",";
        lastid += 10;


    }


}
