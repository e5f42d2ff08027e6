/*
 * Runs the game's launch screen. It loads the stored account from shared preferences and requests
 * a messaging token, and on every onStart GetVersion asks the game server, on a worker thread,
 * whether this build is accepted and which account to use. A usable reply does one of three
 * things: it stores the account and forwards to TopActivity, it lists earlier accounts to pick
 * from through ShowOldUsers, or, for an unlisted build, it stores the account and forces an update
 * prompt. Failures in that check leave a tap-to-restart message in the status text. When Play
 * services are available, Google Sign-In results pass through handleSignInResult into
 * CreateAccount, which registers with the server and also forwards to TopActivity. Worker threads
 * and UI callbacks share the account fields KullaniciAdim, FBEToken and Adim, which mirror keys in
 * the "SuperBatakUserDataNew" preferences file.
 */
package com.talravan.batak;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.google.firebase.messaging.FirebaseMessaging;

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
 * Implements OnConnectionFailedListener because enableAutoManage in onCreate registers this
 * activity as the failure listener of the Google API client.
 */
public class Start extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Latest messaging token. It is loaded from preferences in onCreate, replaced when the token
     * task completes, and appended unescaped as frtk to both server requests.
     */
    String firebasetoken = "";
    /**
     * Request code passed to startActivityForResult in signIn; onActivityResult treats a result as
     * a sign-in result only when it carries this code.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Google sign-in flag: set to 1 by a successful GoogleSignInResult and to 0 by a failed one or
     * a finished sign-out. The sign-in button click and the login dialog both branch on it.
     */
    int GoogleGirisYapildi = 0;
    /**
     * True only when Play services reported SUCCESS in onCreate. mGoogleApiClient is built only in
     * that case, so each use of the client in this class is guarded by this flag.
     */
    boolean ApiEnabled = false;
    /**
     * This build's versionCode, looked up in the server's comma list by GetVersion; it stays 0 if
     * package info cannot be read.
     */
    int versioncode = 0;
    String versionname = "";
    private TextView mStatusTextView;

    /**
     * Points at either preference file at different times in onCreate and GetVersion. The writes
     * below open the file they need by name rather than relying on its current target.
     */
    SharedPreferences myPrefs;
    LayoutInflater inflaterbuttons;
    /**
     * Inflated once without a parent and reused as the login dialog's content; GoogleButonu
     * searches this view, not the activity layout.
     */
    View loginviewbuttons;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Base size in pixels for avatars, row margins and login icons in ShowOldUsers, set in
     * onCreate from the screen height.
     */
    int photo_width;
    int dialogtheme, width, height, phtgenislik;

    /**
     * Current account id. The default "g_" marks that no account is stored, and GetShortLink
     * checks for it before building a link.
     */
    String KullaniciAdim = "g_";
    /**
     * Username read from the older preferences file and sent as ou by GetVersion; that file's
     * Username key is removed once the server returns an account.
     */
    String EskiKullaniciAdim = "";
    /**
     * Server-issued token saved as "FBEToken" and sent back with each request; HesabiSifirlaVeCik
     * clears it.
     */
    String FBEToken;
    /**
     * Display name of the current account, shown in the sign-in toast and in the login dialog
     * message.
     */
    String Adim = "";
    /**
     * Single dialog instance reused by OturumButonlariTiklandi, whose isShowing check keeps a
     * second tap from reconfiguring it while it is open.
     */
    AlertDialog LoginAlert;
    /**
     * Device identifier appended as d to both server requests without URL escaping.
     */
    String android_id = "";
    int Seviyem = 1;

    /**
     * Null unless ApiEnabled. enableAutoManage ties its connect and disconnect to this activity's
     * lifecycle.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Sets up views, preferences, analytics and sign-in in a fixed order. The login dialog and its
     * inflated buttons must exist before GoogleButonu is wired, and the stored account must be
     * loaded before GetShortLink reads KullaniciAdim at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        inflaterbuttons = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        loginviewbuttons = inflaterbuttons.inflate(R.layout.login_buttons, null);
        // dialogtheme is still 0 at this point, so the builder falls back to the context's default
        // alert dialog theme.
        LoginAlert = new AlertDialog.Builder(this, dialogtheme).create();
        try {
            // The listener runs on the main thread, so it cannot run before onCreate returns. The
            // stored token loaded further down is therefore in place first, and this callback then
            // overwrites both the field and the saved copy with the fresh token.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    // A failed token task leaves the previously stored token in use.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    try {
                        // Get new messaging token
                        String firebasetoken2 = task.getResult();
                        firebasetoken = firebasetoken2;
                        // A local preferences handle is used here because the callback may run
                        // while the field points at either file.
                        SharedPreferences myPrefs = Start.this.getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
                        SharedPreferences.Editor prefsEditor = myPrefs.edit();
                        prefsEditor.putString("FirebaseToken", firebasetoken2);
                        prefsEditor.apply();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
        // Only Username is read from the legacy file, so GetVersion can report it as the old
        // account.
        myPrefs = this.getSharedPreferences("SuperBatakUserData", MODE_PRIVATE);
        EskiKullaniciAdim = myPrefs.getString("Username", "");

        myPrefs = this.getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
        // Falls back to "g_", the marker for no stored account, when the new file has no Username.
        KullaniciAdim = myPrefs.getString("Username", "g_");
        FBEToken = myPrefs.getString("FBEToken", "");
        Adim = myPrefs.getString("Adim", "");
        // This reads the saved token, not the one just requested; the fresh token arrives later
        // through the listener above.
        firebasetoken = myPrefs.getString("FirebaseToken", "");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Any result other than SUCCESS leaves ApiEnabled false, which disables every Google
        // sign-in path. That case logs a Problems event labelled with the SDK level.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            ApiEnabled = true;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("action", "GoogleApiNotAvailable");
            bundle.putString("label", "" + Build.VERSION.SDK_INT);
            bundle.putLong("value", 1);
            mFirebaseAnalytics.logEvent("Problems", bundle);
        }
        // This local myPrefs shadows the field until the end of onCreate.
        SharedPreferences myPrefs = this.getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
        String ekranmodu = myPrefs.getString("EkranTipi", "");
        // An empty screen mode is seeded once with "portrait"; an existing choice is kept.
        if (ekranmodu.equals("")) {
            SharedPreferences.Editor prefsEditor = myPrefs.edit();
            prefsEditor.putString("EkranTipi", "portrait");
            prefsEditor.apply();
        }
        // TopActivity asks for a rating from the fifth opening on
        myPrefs.edit().putInt("AcilisSayisiReklam", myPrefs.getInt("AcilisSayisiReklam", 0) + 1).apply();

        // Screen size in pixels; phtgenislik becomes the shorter side, for example 1080 on a
        // 1080x2340 portrait screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        if (width > height) {
            phtgenislik = height;
            photo_width = ((width - height) / 2) / 3;
        } else {
            phtgenislik = width;
            photo_width = ((height - width) / 2) / 3;
        }
        // photo_width ends up as one twelfth of the height in either orientation: 2340/12 = 195
        // pixels on that screen, which gives row margins of 19 pixels in ShowOldUsers.
        photo_width = height / 12;

        Intent intent = getIntent();
        // The fromnotify extra marks launches from notifications: 1 logs to Notifications and 2 to
        // NotificationsGCM. A missing extra reads as 0 and logs nothing.
        if (intent.getIntExtra("fromnotify", 0) == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "NotifyClicked");
            bundle.putString("label", "NotifyClicked");
            bundle.putLong("value", 1);
            mFirebaseAnalytics.logEvent("Notifications", bundle);
        }

        if (intent.getIntExtra("fromnotify", 0) == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "NotifyClicked");
            bundle.putString("label", "NotifyClicked");
            bundle.putLong("value", 1);
            mFirebaseAnalytics.logEvent("NotificationsGCM", bundle);
        }

        mStatusTextView = (TextView) findViewById(R.id.status);
        TextView txtview = (TextView) findViewById(R.id.title_text);

        // If package info cannot be found, versioncode stays 0 and versionname stays empty.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versioncode = pInfo.versionCode;
            versionname = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        if (ApiEnabled) {
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

            // Build a GoogleApiClient with access to the Google Sign-In API and the
            // options specified by gso.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .enableAutoManage(this, this)
                    .build();


            // The button either starts Google sign-in when signed out, or signs out and wipes the
            // stored account through signOut(1).
            GoogleButonu().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GoogleGirisYapildi == 0) {
                        signIn();
                    } else {
                        signOut(1);
                    }
                }
            });

            // The tag caches the button's visibility as an Integer. It must be set before the
            // layout listener first runs, because the listener casts the tag to Integer.
            GoogleButonu().setTag(GoogleButonu().getVisibility());
            GoogleButonu().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        public void onGlobalLayout() {
                            int currentvisibility = GoogleButonu().getVisibility();
                            // Updates the cached visibility only when the current visibility
                            // differs from it.
                            if ((Integer) GoogleButonu().getTag() != currentvisibility) {
                                GoogleButonu().setTag(GoogleButonu().getVisibility());
                            }
                        }
                    });
        }
        // Runs after the stored KullaniciAdim is loaded; with the default "g_" no link is
        // requested.
        GetShortLink();
    }

    /**
     * GetVersion runs on every start, so coming back to this activity repeats the server check.
     */
    @Override
    public void onStart() {
        super.onStart();
        GetVersion();
    }

    /**
     * Contacts the server on a new thread and acts on its JSON reply, posting view changes with
     * runOnUiThread. While the activity is not finishing, every failure path ends in the same
     * tap-to-restart message: no stream, a non-200 status, unparsable JSON, a missing key, or a
     * non-numeric number.
     */
    public void GetVersion() {
        Thread ver = new Thread(new Runnable() {
            @Override
            public void run()
            {
                // Wall-clock milliseconds, with a Calendar reading as fallback for a zero value;
                // sent as systime.
                long systime = System.currentTimeMillis();
                if (systime == 0l) {
                    systime = Calendar.getInstance().getTime().getTime();
                }

                int noads=0;
                BigInteger mc = new BigInteger("0");
                Locale loc = Locale.getDefault();
                String speaklang = loc.getLanguage();
                // The username goes out twice, as ufs and pid. Only the username, FBEToken and the
                // old username are escaped; the device id, language and messaging token are
                // appended raw.
                String urlstring = "https://games.example/batak/versionnew2.php?ufs=" + Uri.encode(KullaniciAdim) + "&pid=" + Uri.encode(KullaniciAdim) + "&d=" + android_id + "&fbetoken=" + Uri.encode(FBEToken) + "&ou=" + Uri.encode(EskiKullaniciAdim) + "&lcl=" + speaklang + "&frtk=" + firebasetoken +"&systime=" + systime;
                InputStream is = getInputStreamFromUrl(urlstring);
                if (is != null) {
                    String gelenler = convertStreamToString(is);

                    try {
                        try {
                            JSONObject oyundata = new JSONObject(gelenler);
                            // noads and myc are read before any version check, so the ad flag is
                            // stored for every reply that parses this far. A missing key raises
                            // JSONException, and non-numeric text raises NumberFormatException,
                            // which the outer catch handles.
                            noads=intval(oyundata.getString("noads"));
                            // myc is parsed as a BigInteger, so coin totals beyond the long range
                            // are kept intact; it is saved as text under Hazine.
                            mc = new BigInteger(oyundata.getString("myc"));
                            SharedPreferences noAdsPrefs = Start.this.getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
                            SharedPreferences.Editor noAdsEditor = noAdsPrefs.edit();
                            noAdsEditor.putInt("NoAds", noads);
                            noAdsEditor.apply();

                            String versioncodes = oyundata.getString("v");
                            // v is a comma-delimited list with a comma on each side of every
                            // entry. Matching ",code," prevents partial hits: for v = ",41,42,"
                            // code 42 matches but code 4 does not. A miss sends control to the
                            // update branch further down.
                            if (versioncodes.contains("," + versioncode + ",")) {
                                if (!isFinishing()) {
                                    // Any sonuc other than "success" shows the retry message.
                                    String SonucOyun = oyundata.getString("sonuc");
                                    if (SonucOyun.equals("success")) {
                                        String kulid = oyundata.getString("pid");
                                        // An empty pid means the reply assigned no account, so the
                                        // user gets the retry message.
                                        if (kulid.equals("")) {
                                            if (!isFinishing()) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mStatusTextView.setText(getString(R.string.tekrar2));
                                                        // Tapping the status text finishes and relaunches
                                                        // this activity, which runs onCreate and GetVersion
                                                        // again.
                                                        mStatusTextView.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                finish();
                                                                Intent i = new Intent(Start.this, Start.class);
                                                                startActivity(i);
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        } else {
                                            if (!isFinishing()) {
                                                // A non-empty oldusers array lets the user choose
                                                // among earlier accounts instead of being signed in
                                                // automatically.
                                                JSONArray OldUsers = oyundata.getJSONArray("oldusers");
                                                if (OldUsers.length() > 0) {
                                                    ShowOldUsers(OldUsers);
                                                } else {
                                                    // The returned account becomes current. Fields and
                                                    // the new file are updated, and the legacy Username
                                                    // is removed so it is not sent as ou again.
                                                    KullaniciAdim = oyundata.getString("pid");
                                                    Adim = oyundata.getString("pn");

                                                    myPrefs = Start.this.getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
                                                    SharedPreferences.Editor prefsEditor = myPrefs.edit();
                                                    prefsEditor.putString("Username", KullaniciAdim);
                                                    prefsEditor.putString("Adim", Adim);
                                                    // Hazine holds the decimal text of the BigInteger,
                                                    // for example "1234567".
                                                    prefsEditor.putString("Hazine", "" + mc);
                                                    prefsEditor.putString("FBEToken", oyundata.getString("fbetoken"));

                                                    FBEToken = oyundata.getString("fbetoken");

                                                    prefsEditor.apply();

                                                    prefsEditor = Start.this.getSharedPreferences("SuperBatakUserData", MODE_PRIVATE).edit();
                                                    prefsEditor.remove("Username");
                                                    prefsEditor.apply();

                                                    // signed_in_fmt contains a %s placeholder, which is
                                                    // replaced by the display name.
                                                    ShowToast(getString(R.string.signed_in_fmt).replace("%s", Adim));

                                                    // Önceki googel oturumu aktif ise kapat
                                                    if (KullaniciAdim.startsWith("g_")) {
                                                        // Sign-out runs only while the client is connected;
                                                        // its callback clears the sign-in flag later, on
                                                        // completion.
                                                        if (ApiEnabled) {
                                                            if (mGoogleApiClient.isConnected()) {
                                                                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                                                                        new ResultCallback<Status>() {
                                                                            @Override
                                                                            public void onResult(Status status) {
                                                                                GoogleGirisYapildi = 0;
                                                                            }
                                                                        });
                                                            }
                                                        }
                                                    }
                                                    // Starts TopActivity with the ShowSignIn extra and
                                                    // then finishes this screen.
                                                    Intent i = new Intent(Start.this, TopActivity.class);
                                                    i.putExtra("ShowSignIn", "ok");
                                                    startActivity(i);
                                                    finish();
                                                }
                                            }
                                        }
                                    } else {
                                        // HATA VAR DEMEKKŞ
                                        if (!isFinishing()) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mStatusTextView.setText(getString(R.string.tekrar2));
                                                    mStatusTextView.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            finish();
                                                            Intent i = new Intent(Start.this, Start.class);
                                                            startActivity(i);
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }
                                }
                            } else {
                                // This build is not in the accepted list. The account is still
                                // stored, and then a non-cancelable dialog sends the user to the
                                // store page and ends the process.
                                if (!isFinishing()) {
                                    // Yeni Versiyon Var ama Dialog lazım
                                    KullaniciAdim = oyundata.getString("pid");
                                    Adim = oyundata.getString("pn");

                                    // Same storage steps as the accepted-build branch, so the
                                    // account is kept across the forced update.
                                    myPrefs = Start.this.getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
                                    SharedPreferences.Editor prefsEditor = myPrefs.edit();
                                    prefsEditor.putString("Username", KullaniciAdim);
                                    prefsEditor.putString("Adim", Adim);
                                    prefsEditor.putString("Hazine", "" + mc);
                                    prefsEditor.putString("FBEToken", oyundata.getString("fbetoken"));
                                    prefsEditor.apply();

                                    prefsEditor = Start.this.getSharedPreferences("SuperBatakUserData", MODE_PRIVATE).edit();
                                    prefsEditor.remove("Username");
                                    prefsEditor.apply();

                                    ShowToast(getString(R.string.signed_in_fmt).replace("%s", Adim));

                                    // Önceki googel oturumu aktif ise kapat
                                    if (KullaniciAdim.startsWith("g_")) {
                                        if (ApiEnabled) {
                                            if (mGoogleApiClient.isConnected()) {
                                                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                                                        new ResultCallback<Status>() {
                                                            @Override
                                                            public void onResult(Status status) {
                                                                GoogleGirisYapildi = 0;
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                    // The dialog must be built on the UI thread, while this code
                                    // runs on the worker thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AlertDialog.Builder alert = new AlertDialog.Builder(Start.this);
                                            alert.setTitle(R.string.app_name);
                                            alert.setMessage(R.string.yeniver);
                                            // Not cancelable, so the only way out is the button
                                            // that opens the store and exits.
                                            alert.setCancelable(false);

                                            alert.setPositiveButton(R.string.tmm, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                String appPackageName = getPackageName(); // package name of the app
                                                                try {
                                                                    // The market scheme opens a store app. If none can
                                                                    // handle it, ActivityNotFoundException falls back to
                                                                    // the web page, and if that also fails nothing
                                                                    // opens.
                                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                                } catch (ActivityNotFoundException anfe) {
                                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                                                                }
                                                            } catch (ActivityNotFoundException ex) {

                                                            }
                                                        }
                                                    });
                                                    // The click arrives on the UI thread, where
                                                    // runOnUiThread runs its block at once, so the store
                                                    // intent is started before finish and System.exit
                                                    // end the process.
                                                    finish();
                                                    System.exit(0);
                                                }
                                            });

                                            alert.show();
                                        }
                                    });
                                }
                            }
                        } catch (JSONException e) {
                            // A missing or mistyped key in any branch above lands here and shows
                            // the retry message.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isFinishing()) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mStatusTextView.setText(getString(R.string.tekrar2));
                                                mStatusTextView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        finish();
                                                        Intent i = new Intent(Start.this, Start.class);
                                                        startActivity(i);

                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    } catch (Exception sum) {
                        // Other failures also show the retry message, for example
                        // NumberFormatException from noads or myc, or an exception while handling
                        // the reply.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mStatusTextView.setText(getString(R.string.tekrar2));
                                            mStatusTextView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    finish();
                                                    Intent i = new Intent(Start.this, Start.class);
                                                    startActivity(i);
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });

                    }
                } else {
                    // getInputStreamFromUrl returns null for any connection error or a status
                    // other than 200.
                    if (!isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mStatusTextView.setText(getString(R.string.tekrar2));
                                mStatusTextView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                        Intent i = new Intent(Start.this, Start.class);
                                        startActivity(i);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
        ver.start();
    }

    /**
     * Rebuilds the oldusers list: a header, a new-account row, and one row per earlier account,
     * then makes the scroll view visible. A connected Google session is signed out first, so
     * picking a Google row starts a fresh account choice. Each element needs string keys u, p, t
     * and c; a missing key stops the build and shows the retry message instead.
     */
    public void ShowOldUsers(final JSONArray OldUsers) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ApiEnabled) {
                    if (mGoogleApiClient.isConnected()) {
                        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                                new ResultCallback<Status>() {
                                    @Override
                                    public void onResult(Status status) {
                                        GoogleGirisYapildi = 0;
                                    }
                                });
                    }
                }
                // Clears the status text so the list appears without a leftover message.
                mStatusTextView.setText("");
                try {
                    ScrollView scroll = (ScrollView) findViewById(R.id.oldusersscroll);
                    LinearLayout oldusers = (LinearLayout) findViewById(R.id.oldusers);
                    // Clearing first keeps a repeated call from stacking duplicate rows.
                    oldusers.removeAllViews();
                    LinearLayout LayHangiHesap = new LinearLayout(Start.this);
                    final LinearLayout.LayoutParams ParamHangiHesap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // A margin of a tenth of photo_width separates consecutive rows.
                    ParamHangiHesap.setMargins(0, 0, 0, photo_width / 10);
                    LayHangiHesap.setLayoutParams(ParamHangiHesap);
                    LayHangiHesap.setPadding(10, 10, 10, 10);
                    LayHangiHesap.setBackgroundColor(Color.DKGRAY);
                    LayHangiHesap.setOrientation(LinearLayout.HORIZONTAL);
                    LayHangiHesap.setGravity(Gravity.CENTER_VERTICAL);
                    oldusers.addView(LayHangiHesap);

                    TextView inputField6 = new TextView(Start.this);
                    LinearLayout.LayoutParams Input_Params10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    inputField6.setLayoutParams(Input_Params10);
                    inputField6.setText(getString(R.string.hangihesap));
                    inputField6.setPadding(10, 10, 10, 10);
                    inputField6.setTextColor(Color.LTGRAY);
                    LayHangiHesap.addView(inputField6);

                    LinearLayout LayYeniHesap = new LinearLayout(Start.this);
                    final LinearLayout.LayoutParams ParamYeniHesap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ParamYeniHesap.setMargins(0, 0, 0, photo_width / 10);
                    LayYeniHesap.setLayoutParams(ParamYeniHesap);
                    LayYeniHesap.setPadding(10, 10, 10, 10);
                    LayYeniHesap.setBackgroundColor(Color.DKGRAY);
                    LayYeniHesap.setOrientation(LinearLayout.HORIZONTAL);
                    LayYeniHesap.setGravity(Gravity.CENTER_VERTICAL);
                    oldusers.addView(LayYeniHesap);

                    final Button inputField3 = new Button(Start.this);
                    LinearLayout.LayoutParams Input_Params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    Input_Params3.setMargins(0, 0, 0, 0);
                    inputField3.setLayoutParams(Input_Params3);
                    inputField3.setBackgroundResource(R.drawable.green_button);
                    inputField3.setText(getString(R.string.yenihesap));
                    inputField3.setGravity(Gravity.CENTER);
                    // The new-account button opens the same login dialog as a row of an
                    // unrecognised account type.
                    inputField3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OturumButonlariTiklandi();
                        }
                    });
                    
                    LayYeniHesap.addView(inputField3);

                    for (int m = 0; m < OldUsers.length(); m++) {

                        final String OldUserName = OldUsers.getJSONObject(m).getString("u");
                        final String OldUserProfileId = OldUsers.getJSONObject(m).getString("p");
                        final String OldUserType = OldUsers.getJSONObject(m).getString("t");
                        final String OldUserCoin = OldUsers.getJSONObject(m).getString("c");

                        // One horizontal row per earlier account: avatar, name with coin total,
                        // and login button.
                        LinearLayout LayOldUser = new LinearLayout(Start.this);
                        final LinearLayout.LayoutParams ParamOldUser = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        ParamOldUser.setMargins(0, 0, 0, photo_width / 10);
                        LayOldUser.setLayoutParams(ParamOldUser);
                        LayOldUser.setPadding(10, 10, 10, 10);
                        LayOldUser.setBackgroundColor(Color.DKGRAY);
                        LayOldUser.setOrientation(LinearLayout.HORIZONTAL);
                        LayOldUser.setGravity(Gravity.CENTER_VERTICAL);
                        oldusers.addView(LayOldUser);


                        //ProfilePhoto
                        ImageView inputField = new ImageView(Start.this);
                        // The placeholder avatar is drawn as a 96-pixel circle. getRoundedShape
                        // recycles the decoded bitmap, so the following BitmapTemizle call finds
                        // it recycled and does nothing.
                        Bitmap bmpor = BitmapFactory.decodeResource(getResources(), R.drawable.photo);
                        BitmapDrawable bmd = new BitmapDrawable(getResources(), getRoundedShape(bmpor, 96));
                        BitmapTemizle(bmpor);
                        inputField.setBackgroundDrawable(bmd);
                        // The foreground frame is chosen from the coin total c by getImageBorder,
                        // which requires c to be decimal integer text.
                        inputField.setImageResource(getImageBorder(OldUserCoin));

                        // The avatar is a square of photo_width pixels, for example 195x195, so
                        // the 96- or 44-pixel circles are scaled up to fit.
                        inputField.setLayoutParams(new LinearLayout.LayoutParams(photo_width, photo_width));
                        LayOldUser.addView(inputField);
                        // A non-empty p is treated as the photo URL. It is kept in the tag, which
                        // DownloadImage reads and prefixes with its progress state.
                        if (OldUserProfileId.length() > 0) {
                            inputField.setTag(OldUserProfileId);
                            DownloadImage(inputField);
                        }
                        //UserInfo
                        TextView infoolduser = new TextView(Start.this);
                        // The info text is three avatar widths wide, for example 585 pixels when
                        // photo_width is 195.
                        infoolduser.setLayoutParams(new LinearLayout.LayoutParams(photo_width * 3, LinearLayout.LayoutParams.WRAP_CONTENT));
                        // Shows the name and the coin total abbreviated by CipParaDonustur, for
                        // example 1500 as 1.5K, with the device locale's decimal mark.
                        infoolduser.setText(OldUserName + "\n" + getString(R.string.puan) + ": " + CipParaDonustur(OldUserCoin));
                        infoolduser.setPadding(10, 10, 10, 10);
                        infoolduser.setTextColor(Color.LTGRAY);
                        LayOldUser.addView(infoolduser);

                        final Button LoginButton = new Button(Start.this);
                        LoginButton.setBackgroundResource(R.drawable.blue_button);
                        LinearLayout.LayoutParams Input_Params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        Input_Params2.setMargins(0, 0, 0, 0);
                        LoginButton.setLayoutParams(Input_Params2);

                        // Chooses the login icon by account type: the two known types get their
                        // own images and any other type gets a blank one.
                        Bitmap icon = BitmapFactory.decodeResource(Start.this.getResources(), R.drawable.blank);
                        if (OldUserType.equals("facebook")) {
                            icon = BitmapFactory.decodeResource(Start.this.getResources(), R.drawable.loginbuttonfb);
                        } else if (OldUserType.equals("google")) {
                            icon = BitmapFactory.decodeResource(Start.this.getResources(), R.drawable.loginbuttonsg);
                        }
                        // Scales the icon to 84/80 of photo_width by half of it, for example
                        // 204x97 when photo_width is 195. The decoded source is recycled right
                        // after.
                        BitmapDrawable loginbtnbmd = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(icon, (photo_width * 84) / 80, photo_width / 2, true));
                        BitmapTemizle(icon);


                        LoginButton.setCompoundDrawablesWithIntrinsicBounds(null, null, loginbtnbmd, null);
                        LoginButton.setText(getString(R.string.oturumac2));
                        LoginButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        LoginButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a row of the first type does nothing. A Google row
                                // starts sign-in when Play services are available, and any other
                                // type opens the login dialog.
                                if (OldUserType.equals("facebook")) {
                                    // Facebook accounts have no sign-in action here
                                } else if (OldUserType.equals("google")) {
                                    if (ApiEnabled) {
                                        signIn();
                                    }
                                } else {
                                    OturumButonlariTiklandi();
                                }
                            }
                        });

                        LayOldUser.addView(LoginButton);
                    }

                    scroll.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    // A JSON error part-way through shows the retry message and hides the partly
                    // built list.
                    mStatusTextView.setText(getString(R.string.tekrar2));
                    mStatusTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            Intent i = new Intent(Start.this, Start.class);
                            startActivity(i);
                        }
                    });
                    ScrollView scroll = (ScrollView) findViewById(R.id.oldusersscroll);
                    scroll.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Fetches the image named by the view's tag on a low-priority thread and sets it, rounded, as
     * the view's background. The tag also records progress: "u" becomes "downloading_u" while
     * fetching, then "downloaded_downloading_u" on success, and the final cleanup leaves
     * "downloaded_u".
     */
    public void DownloadImage(final ImageView img) {
        // A null or empty tag means there is no URL, so nothing is fetched.
        if (img.getTag() == null) {
            return;
        }
        if ((img.getTag().toString()).equals("")) {
            return;
        }

        img.setTag("downloading_" + img.getTag());
        Runnable downloadimage = new Runnable() {
            @Override
            public void run() {
                // Stripping both prefixes recovers the plain URL even if the tag already carries
                // them.
                String url = (img.getTag().toString()).replace("downloaded_", "").replace("downloading_", "");
                // Unless the URL contains the one host checked here, ?sz=44 is appended as a size
                // parameter, matching the 44-pixel circle made below.
                if (!url.contains("facebook.com")) {
                    url += "?sz=44";
                }
                try {
                    URL urlc = new URL(url);

                    // The cast requires an HTTPS URL; any other scheme throws, and the catch below
                    // swallows it.
                    HttpsURLConnection c = (HttpsURLConnection) urlc.openConnection();
                    c.setSSLSocketFactory(new TLSSocketFactory());
                    c.setConnectTimeout(10000);
                    c.setReadTimeout(10000);
                    c.connect();
                    InputStream in = c.getInputStream();
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
                    // decodeStream returns null when the data is not a decodable image.
                    Bitmap bmimg = BitmapFactory.decodeStream(bufferedInputStream);
                    bufferedInputStream.close();
                    in.close();


                    // An undecodable image only drops the downloading_ prefix and returns, which
                    // skips the cleanup post at the end.
                    if (bmimg == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // getParent guards against a view that was already removed, for
                                // example after ShowOldUsers rebuilt the list.
                                if (img.getParent() != null) {
                                    img.setTag((img.getTag().toString()).replace("downloading_", ""));
                                }
                            }
                        });
                        return;
                    }

                    // The avatar is rounded to 44 pixels; the downloaded bitmap is recycled inside
                    // getRoundedShape.
                    Bitmap bm = getRoundedShape(bmimg, 44);
                    if (bm != null) {
                        final Drawable drawn = new BitmapDrawable(getResources(), bm);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Success installs the drawable and adds the downloaded_ prefix in
                                // front of the current tag.
                                if (img.getParent() != null) {
                                    img.setBackgroundDrawable(drawn);
                                    img.setTag("downloaded_" + img.getTag());
                                }
                            }
                        });
                    }
                } catch (Exception e) {

                }
                // Runs after both success and swallowed errors. It is posted after the success
                // post, so on the UI thread it runs second and turns "downloaded_downloading_u"
                // into "downloaded_u".
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (img.getParent() != null) {
                            img.setTag((img.getTag().toString()).replace("downloading_", ""));
                        }
                    }
                });
            }
        };
        Thread g = new Thread(downloadimage);
        // Minimum priority keeps many avatar downloads from competing with other threads.
        g.setPriority(Thread.MIN_PRIORITY);
        g.start();


    }

    /**
     * Maps a coin total to one of five frame drawables by powers of ten: below 10,000 gives 1,
     * below 100,000 gives 2, below 1,000,000 gives 3, below 10,000,000 gives 4, and anything else
     * gives 5, so 250000 yields "profile3". Negative totals fall in the first band, and
     * non-numeric text throws NumberFormatException.
     */
    public Integer getImageBorder(final String Kredim) {
        final long kredilik = Long.parseLong(Kredim);
        int bc = 1;
        if (kredilik < 10000) {
            bc = 1;
        } else if (kredilik < 100000) {
            bc = 2;
        } else if (kredilik < 1000000) {
            bc = 3;
        } else if (kredilik < 10000000) {
            bc = 4;
        } else {
            bc = 5;
        }
        // Resolves the drawable by name at run time; getIdentifier returns 0 if no such resource
        // exists.
        return getResources().getIdentifier("profile" + bc, "drawable", getPackageName());
    }

    /**
     * Returns a new boyut-by-boyut ARGB bitmap with the source stretched to fill the square and
     * clipped to the inscribed circle; boyut 96 gives a circle of radius 48 centred at (48, 48).
     * The source is recycled, so callers must not use it afterwards. A null source yields a
     * transparent square, and any exception yields null.
     */
    public Bitmap getRoundedShape(Bitmap scaleBitmapImage, int boyut) {
        try {
            int targetWidth = boyut;
            int targetHeight = boyut;
            Bitmap targetBitmap = Bitmap.createBitmap(targetWidth,
                    targetHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(targetBitmap);
            final Path path = new Path();
            path.addCircle(((float) targetWidth) / 2,
                    ((float) targetHeight) / 2,
                    (Math.min(((float) targetWidth),
                            ((float) targetHeight)) / 2),
                    Path.Direction.CCW);

            // The clip is set before drawing, so pixels outside the circle stay transparent.
            canvas.clipPath(path);
            if (scaleBitmapImage != null) {
                canvas.drawBitmap(scaleBitmapImage,
                        new Rect(0, 0, scaleBitmapImage.getWidth(), scaleBitmapImage.getHeight()),
                        new Rect(0, 0, targetWidth, targetHeight),
                        null);
                // Recycling here means every caller hands over ownership of the source bitmap.
                BitmapTemizle(scaleBitmapImage);
            }
            return targetBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Recycles a bitmap once. Null or already recycled input is ignored and exceptions are
     * swallowed, so a second call on the same bitmap does nothing.
     */
    public void BitmapTemizle(Bitmap bit) {
        try {
            if (bit != null) {
                if (!bit.isRecycled()) {
                    bit.recycle();
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Removes the account keys from the new preference file, resets the mirrored fields to their
     * no-account values and restarts this activity, whose GetVersion then sends the default "g_".
     * Other keys, such as FirebaseToken, EkranTipi, NoAds and ShortLink, are kept.
     */
    public void HesabiSifirlaVeCik() {
        SharedPreferences prefs = this.getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.remove("Username");
        prefsEditor.remove("Adim");
        prefsEditor.remove("Hazine");
        prefsEditor.remove("Photo");
        prefsEditor.remove("CarkifelekSonGun");
        prefsEditor.remove("FBEToken");
        prefsEditor.apply();

        FBEToken = "";
        // Resetting the fields matters because worker threads in this instance may still read them
        // before the restart takes effect.
        KullaniciAdim = "g_";
        Adim = "";

        // This instance finishes and a new one starts, running onCreate against the cleared
        // preferences.
        finish();
        Intent i = new Intent(Start.this, Start.class);
        startActivity(i);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only sign-in results are handled, and only when the client exists; any other result
        // reaches the superclass call alone.
        if (ApiEnabled) {
            // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);

            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks up the sign-in button inside the inflated login view and returns the same button on
     * each call, since that view is inflated once in onCreate.
     */
    public SignInButton GoogleButonu() {
        return ((SignInButton) loginviewbuttons.findViewById(R.id.sign_in_button));
    }

    /**
     * Launches the Google account picker with RC_SIGN_IN. While the client is not connected the
     * call does nothing, so an early tap is ignored.
     */
    private void signIn() {
        if (ApiEnabled) {
            if (mGoogleApiClient.isConnected()) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        }
    }

    /**
     * Signs out of Google asynchronously when connected. reset 1 also wipes the stored account and
     * restarts at once, without waiting for the sign-out callback; 0 keeps the account.
     */
    private void signOut(final int reset) {
        if (ApiEnabled) {
            if (mGoogleApiClient.isConnected()) {
                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                        new ResultCallback<Status>() {
                            @Override
                            public void onResult(Status status) {
                                GoogleGirisYapildi = 0;
                            }
                        });
            }
        }
        if (reset == 1) {
            HesabiSifirlaVeCik();
        }
    }

    /**
     * Tries sign-in without UI. A cached result is handled at once; otherwise the callback
     * delivers it later. Both paths go through handleSignInResult.
     */
    public void GirisYap() {
        if (ApiEnabled) {

            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
            if (opr.isDone()) {
                // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
                // and the GoogleSignInResult will be available instantly.
                GoogleSignInResult result = opr.get();
                handleSignInResult(result);
            } else {
                // If the user has not previously signed in on this device or the sign-in has expired,
                // this asynchronous branch will attempt to sign in the user silently.  Cross-device
                // single sign-on will occur in this branch.
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult googleSignInResult) {
                        handleSignInResult(googleSignInResult);
                    }
                });
            }
        }
    }

    /**
     * Success sets the flag to 1 and, when a display name exists, registers the account through
     * CreateAccount with the photo URL as text, or "" if there is none. Failure sets the flag to
     * 0. A successful result without a display name only sets the flag.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleGirisYapildi = 1;
            // Signed in successfully
            GoogleSignInAccount acct = result.getSignInAccount();

            String personName = acct.getDisplayName();
            String personGivenName = acct.getGivenName();
            String personFamilyName = acct.getFamilyName();
            String personEmail = acct.getEmail();
            String personId = acct.getId();
            Uri personPhoto = acct.getPhotoUrl();
            String personPhotoStr = "";
            if (personPhoto != null) {
                personPhotoStr = personPhoto.toString();
            }

            if (personName != null) {
                CreateAccount(personId, personName, personGivenName, personFamilyName, personEmail, personPhotoStr);
            }
        } else {
            GoogleGirisYapildi = 0;
        }
    }

    /**
     * Registers the Google account with the server on a new thread. On a non-empty pid it stores
     * the account and forwards to TopActivity. If name and email are both null, empty or the text
     * "null", it signs out without resetting. personPhotoStr must not be null, because it is
     * encoded without a check.
     */
    public void CreateAccount(final String personId, final String personName, final String personGivenName, final String personFamilyName, final String personEmail, final String personPhotoStr) {

        if ((personName == null || personName.equals("null")||personName.equals(""))&&(personEmail==null||personEmail.equals("null")||personEmail.equals(""))){
            signOut(0);
        } else {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String UTF8personId = "";
                        String UTF8personName = "";
                        String UTF8personGivenName = "";
                        String UTF8personFamilyName = "";
                        String UTF8personEmail = "";
                        String UTF8personPhotoStr = "";

                        // URLEncoder produces form encoding, for example a space as + and @ as
                        // %40. A null field becomes an empty parameter.
                        if (personId != null) {
                            UTF8personId = URLEncoder.encode(personId, "UTF-8");
                        }
                        if (personName != null) {
                            UTF8personName = URLEncoder.encode(personName, "UTF-8");
                        }
                        if (personGivenName != null) {
                            UTF8personGivenName = URLEncoder.encode(personGivenName, "UTF-8");
                        }
                        if (personFamilyName != null) {
                            UTF8personFamilyName = URLEncoder.encode(personFamilyName, "UTF-8");
                        }
                        if (personEmail != null) {
                            UTF8personEmail = URLEncoder.encode(personEmail, "UTF-8");
                        }
                        UTF8personPhotoStr = URLEncoder.encode(personPhotoStr.toString(), "UTF-8");

                        long systime = System.currentTimeMillis();
                        if (systime == 0l) {
                            systime = Calendar.getInstance().getTime().getTime();
                        }
                        Locale loc = Locale.getDefault();
                        String speaklang = loc.getLanguage();
                        // ufs and ou both carry the current KullaniciAdim, which is "g_" when no
                        // account is stored.
                        String urlstring = "https://games.example/batak/signupnew.php?ufs=" + Uri.encode(KullaniciAdim) + "&d=" + android_id + "&fbetoken=" + Uri.encode(FBEToken) + "&pid=" + UTF8personId + "&pn=" + UTF8personName + "&pgn=" + UTF8personGivenName + "&pfn=" + UTF8personFamilyName + "&pe=" + UTF8personEmail + "&pp=" + UTF8personPhotoStr + "&ou=" + Uri.encode(KullaniciAdim) + "&frtk=" + firebasetoken +"&lcl=" + speaklang+"&systime=" + systime;
                        InputStream is = getInputStreamFromUrl(urlstring);
                        // A failed request (null stream) does nothing further: no message, no
                        // sign-out, and the sign-in flag stays 1.
                        if (is != null) {
                            String gelenler = convertStreamToString(is);
                            try {
                                try {
                                    JSONObject oyundata = new JSONObject(gelenler);
                                    String kulid = oyundata.getString("pid");
                                    String profilid = oyundata.getString("p");
                                    String adim = oyundata.getString("pn");
                                    String pht = oyundata.getString("pht");
                                    // A non-empty pid is stored together with name, server token
                                    // and photo; the earlier-accounts list is hidden on the UI
                                    // thread before forwarding.
                                    if (!kulid.equals("")) {
                                        SharedPreferences myPrefs = Start.this.getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
                                        SharedPreferences.Editor prefsEditor = myPrefs.edit();
                                        prefsEditor.putString("Username", kulid);
                                        prefsEditor.putString("Adim", adim);
                                        prefsEditor.putString("FBEToken", oyundata.getString("fbetoken"));
                                        prefsEditor.putString("Photo", pht);
                                        prefsEditor.apply();
                                        KullaniciAdim = kulid;
                                        Adim = adim;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ScrollView scroll = (ScrollView) findViewById(R.id.oldusersscroll);
                                                scroll.setVisibility(View.INVISIBLE);
                                            }
                                        });

                                        // TopActivity is started from the worker thread, followed
                                        // by finish, as in GetVersion.
                                        Intent i = new Intent(Start.this, TopActivity.class);
                                        i.putExtra("ShowSignIn", "ok");
                                        startActivity(i);
                                        finish();
                                    } else {
                                        // An empty pid signs out and wipes the stored account,
                                        // which restarts this activity.
                                        signOut(1);
                                    }
                                } catch (JSONException e) {
                                    // An unparsable reply or a missing key signs out of Google but
                                    // keeps the stored account.
                                    signOut(0);
                                }
                            } catch (Exception sum) {
                                signOut(0);
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        // Reached only if the UTF-8 encoder is refused; handled like a reply
                        // error.
                        signOut(0);
                    }

                }
            });
            thread.start();
        }
    }


    /**
     * Configures and shows the shared login dialog, and does nothing while it is showing or when
     * Play services are unavailable. When signed out, the message explains the benefit and the
     * Google button is visible. When signed in, the message names the account, the button is
     * hidden, and the dialog offers sign-out with reset, plus cancel.
     */
    public void OturumButonlariTiklandi() {
        if (!LoginAlert.isShowing()) {
            if (ApiEnabled == false) {
                return;
            }
            LoginAlert.setTitle(getString(R.string.oturumac2));
            if (GoogleGirisYapildi == 0) {
                LoginAlert.setMessage(getString(R.string.oturumacmafaydasi));
            } else {
                LoginAlert.setMessage(getString(R.string.signed_in_fmt).replace("%s", Adim));
            }
            if (ApiEnabled) {
                if (GoogleGirisYapildi == 0) {
                    GoogleButonu().setVisibility(View.VISIBLE);
                } else if (GoogleGirisYapildi == 1) {
                    GoogleButonu().setVisibility(View.GONE);
                    // Sign-out here uses reset 1, so confirming also clears the stored account and
                    // restarts.
                    LoginAlert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.oturumukapat), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {


                            signOut(1);
                        }
                    });
                    LoginAlert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.ipt), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });
                } else if (GoogleGirisYapildi == 0) {
                    GoogleButonu().setVisibility(View.GONE);
                } else {
                    GoogleButonu().setVisibility(View.VISIBLE);
                }
            } else {
                GoogleButonu().setVisibility(View.GONE);
            }
            // The same inflated view is set on every showing of the dialog.
            LoginAlert.setView(loginviewbuttons);

            LoginAlert.setCancelable(true);
            LoginAlert.show();
        }
    }

    /**
     * Opens an HTTPS GET with 10-second connect and read timeouts and a new TLSSocketFactory. It
     * returns a buffered body stream only for status 200, and null for any other status or
     * exception, including a non-HTTPS URL whose cast fails. The caller owns the stream and must
     * close it.
     */
    public InputStream getInputStreamFromUrl(String url) {
        InputStream content = null;
        try {
            java.net.URL urlc = new java.net.URL(url);
            HttpsURLConnection urlcon = (HttpsURLConnection) urlc.openConnection();
            urlcon.setSSLSocketFactory(new TLSSocketFactory());
            urlcon.setConnectTimeout(10000);
            urlcon.setReadTimeout(10000);
            urlcon.setRequestMethod("GET");

            // getResponseCode sends the request, so a timeout or network error is thrown here and
            // turned into null.
            if (urlcon.getResponseCode() == 200) {
                content = new BufferedInputStream(urlcon.getInputStream());
            }
        } catch (Exception ex) {
            content = null;
        }
        return content;
    }

    /**
     * Returns the whole body as one string. An IOException mid-read is printed and the text read
     * so far is returned, and the stream is closed in every case.
     */
    private static String convertStreamToString(InputStream is) {
        // Reads the stream line by line and joins the lines without line breaks
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line;
        StringBuilder sb = new StringBuilder();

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
        // A multi-line JSON reply still parses after this, since JSON treats line breaks between
        // tokens as whitespace.
        return sb.toString().replaceAll("(\r\n|\n)", "");
    }

    /**
     * Formats a coin total: below 1000 as is, below a million in thousands with one decimal and K,
     * otherwise in millions with M. So 999 gives "999", 1500 gives "1.5K" and 2345678 gives
     * "2.3M", using the device locale's decimal mark. Non-numeric text throws
     * NumberFormatException.
     */
    public String CipParaDonustur(final String hazine2) {
        final long hazine = Long.parseLong(hazine2);
        String para = "";
        if (hazine < 1000) {
            para = (hazine) + "";
        } else if (hazine < 1000000) {
            para = String.format(Locale.getDefault(), "%.1f", ((double) (hazine) / 1000)) + "K";
        } else {
            para = String.format(Locale.getDefault(), "%.1f", ((double) (hazine) / 1000000)) + "M";
        }
        return para;
    }

    /**
     * Can be called from worker threads because it posts to the UI thread. It tries to tint the
     * toast green with white text; if any styling step fails, the toast is still shown unstyled.
     */
    public void ShowToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(Start.this, msg, Toast.LENGTH_LONG);

                try {
                    View view = toast.getView();
                    view.getBackground().setColorFilter(Color.parseColor("#009900"), PorterDuff.Mode.SRC_IN);
                    TextView text2 = (TextView) view.findViewById(android.R.id.message);
                    text2.setTextColor(Color.WHITE);
                } catch (Exception e) {
                }
                toast.show();
            }
        });
    }

    /**
     * null gives 0. Any other text must be a decimal int, or parseInt throws
     * NumberFormatException, which GetVersion's outer catch treats as a general failure.
     */
    public int intval(final String sayi) {
        if (sayi == null) {
            return 0;
        }
        return (Integer.parseInt(sayi));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Reinstalls the existing parent of the status text as the content view rather than inflating
     * the layout again, so rows added by ShowOldUsers remain.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView((View) mStatusTextView.getParent());


    }

    /**
     * Held in memory only, so each new instance starts empty and GetShortLink requests a link once
     * per instance with a known account.
     */
    String existingShortLink = "";

    /**
     * Builds a short dynamic link carrying KullaniciAdim in its query and saves it under
     * ShortLink. It is skipped when the account is null, empty or "g_", or when a link is already
     * held. The listener is bound to this activity, so it is removed once the activity stops.
     */
    public void GetShortLink() {
        if (KullaniciAdim != null && !KullaniciAdim.equals("") && !KullaniciAdim.equals("g_") && existingShortLink.equals("")) {
            Task<ShortDynamicLink> shortLinkTask = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse("https://invite.example/mVFa/?superbatak=" + KullaniciAdim))
                    .setDomainUriPrefix("https://invite.example")
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.talravan.batak").build())
                    .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                    .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            // A failed task or a missing short link stores nothing, so a later
                            // instance tries again.
                            if (task.isSuccessful()) {
                                ShortDynamicLink shortLink = task.getResult();
                                if (shortLink != null) {
                                    Uri uri = shortLink.getShortLink();
                                    if (uri != null) {
                                        existingShortLink = uri.toString();

                                        SharedPreferences myPrefs = Start.this.getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
                                        SharedPreferences.Editor prefsEditor = myPrefs.edit();
                                        prefsEditor.putString("ShortLink", uri.toString());
                                        prefsEditor.apply();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Left empty: the sign-in calls check isConnected, so after a failed connection they simply do
     * nothing.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
    }
}
