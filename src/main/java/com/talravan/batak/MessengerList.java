/*
 * Shows a paged, scrolling list of players loaded from a server, one row per player with rank,
 * language icon, avatar, online badge, name, chip count and last-login text. onCreate builds the
 * header strip and the spinner and asks for offset 0. SunucuyaBaglan fetches a page on a worker
 * thread and passes each JSON entry to SatirEkle on the UI thread, while the scroll listener asks
 * for the next page as the bottom of the list comes near. The paging state in lastid, topsiralama,
 * Indirilenler and SunucuyaBaglaniliyor is checked by the guards in SunucuyaBaglan before any
 * request starts. A failed page opens a dialog whose retry button goes through TekrarDene, and
 * avatars are fetched by DownloadImageTask and cut into circles by getRoundedShape.
 */
package com.talravan.batak;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessengerList extends AppCompatActivity {
	String FBEToken = "";
	String android_id = "";
	ProgressBar progressBar;
	LinearLayout progresslayout;
	int sonOturumAcGosterme = -1;
	BigInteger Hazine;
	BigInteger eskihazine;
	DisplayMetrics displaymetrics;
	int ekrangenisligi;
	int ekranyuksekligi;
	RelativeLayout.LayoutParams params;
	RelativeLayout Ekran;
	View loginviewbuttons;
	LinearLayout PuanimAlani;
	LayoutInflater inflaterbuttons;
	AlertDialog LoginAlert;
	String KullaniciAdim;
	/**
	 * Height in pixels of one player row, set to a tenth of the screen height in onCreate. For
	 * example, a 1920 px tall screen gives 192.
	 */
	int satiryuksekligi;
	/**
	 * Set to 1 while a page request is running and back to 0 when its worker thread ends, so
	 * scroll events that arrive in the meantime start no second request.
	 */
	int SunucuyaBaglaniliyor = 0;
	/**
	 * Number of rows added so far. SatirEkle raises it before drawing a row, so it is also the
	 * rank shown on that row, and the scroll listener uses it to estimate the content height.
	 */
	int topsiralama = 0;
	/**
	 * Offset of the next page to ask for. It starts at 0 and moves up by 10 after each request
	 * starts.
	 */
	int lastid = 0;
	ScrollView scrollview1;
	LinearLayout scrollviewsinner;
	String existingShortLink = "";
	/**
	 * Offsets already requested, each wrapped in commas, such as ",0,10,". The leading and
	 * trailing commas keep a lookup for ",10," from matching a longer number such as 100.
	 */
	String Indirilenler = ",";
	FirebaseAnalytics mFirebaseAnalytics;
	String Adim = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messengerlist);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		inflaterbuttons = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loginviewbuttons = inflaterbuttons.inflate(R.layout.login_buttons, null);
		android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		LoginAlert = new AlertDialog.Builder(MessengerList.this).create();
		// Username, push token and the last short link are read from the same private preferences
		// file that other screens write. Username may be null if none was saved.
		SharedPreferences userData = getSharedPreferences("SuperBatakUserDataNew", MODE_PRIVATE);
		KullaniciAdim = userData.getString("Username", null);
		Adim = userData.getString("Adim", "");
		Hazine = new BigInteger(userData.getString("Hazine", "0"));
		existingShortLink = userData.getString("ShortLink", "");
		FBEToken = userData.getString("FBEToken", "");
		sonOturumAcGosterme = userData.getInt("sonOturumAcGosterme", -1);
		Intent intent = getIntent();
		// The previous balance comes from the launching intent when it is given, and otherwise is
		// a copy of the stored balance.
		if (intent.getStringExtra("eskihazine") == null) {
			eskihazine = new BigInteger(Hazine.toString());
		} else {
			eskihazine = new BigInteger(intent.getStringExtra("eskihazine"));
		}
		displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		ekrangenisligi = displaymetrics.widthPixels;
		ekranyuksekligi = displaymetrics.heightPixels;
		// Integer division, so a 1920 px tall screen gives 192 px rows.
		satiryuksekligi = ekranyuksekligi / 10;

		Ekran = (RelativeLayout) findViewById(R.id.Ekran);

		scrollview1 = (ScrollView) findViewById(R.id.scrollView1);
		scrollview1.setVisibility(View.INVISIBLE);
		scrollviewsinner = (LinearLayout) findViewById(R.id.scrollviewsinner);
		// Runs on every scroll step. It asks SunucuyaBaglan for the next page once the visible
		// bottom comes within one row of the estimated end of the list, and the guards there drop
		// repeated calls.
		scrollview1.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				// Estimated content height: each row plus a 10 px allowance for its separator.
				// With 10 rows of 192 px this is 2020, so loading starts once scrollY plus the
				// view height reaches 1828.
				int topkartsirasi = topsiralama * (satiryuksekligi + 10);
				if (scrollview1.getScrollY() + scrollview1.getMeasuredHeight() >= topkartsirasi - satiryuksekligi) {
					SunucuyaBaglan(lastid);
				}

			}
		});

		displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// Header width is the screen width minus the 10 px margins on each side, and the inner
		// padding is a fifteenth of it. For example, 1080 gives 1060 and 70.
		int W = Math.round(displaymetrics.widthPixels - 20);
		int P = Math.round(W / 15);

		//Kendi puanımızın göründüğü üstteki labelin oluşturulması
		PuanimAlani = new LinearLayout(MessengerList.this);
		params = new RelativeLayout.LayoutParams(W, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		params.setMargins(10, 0, 10, 0);
		PuanimAlani.setLayoutParams(params);
		PuanimAlani.setBackgroundResource(R.drawable.puanbg);
		PuanimAlani.setOrientation(LinearLayout.HORIZONTAL);
		PuanimAlani.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		Ekran.addView(PuanimAlani);
		LinearLayout rightsightlabels = new LinearLayout(MessengerList.this);
		LinearLayout.LayoutParams paramsrsl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		rightsightlabels.setLayoutParams(paramsrsl);
		rightsightlabels.setPadding(P, 10, P, 0);
		rightsightlabels.setOrientation(LinearLayout.HORIZONTAL);
		PuanimAlani.addView(rightsightlabels);

		displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int paddingdp;
		if (getRotation(this).equals("portrait")) {
			//Portrait ise
			paddingdp = displaymetrics.widthPixels / 8;
		} else {
			//landscape ise
			paddingdp = displaymetrics.widthPixels / 10;
		}
		// The spinner starts hidden. SunucuyaBaglan shows it only while the first page loads, when
		// no rows exist yet.
		progressBar = new ProgressBar(MessengerList.this, null, android.R.attr.progressBarStyleLarge);
		progresslayout = new LinearLayout(MessengerList.this);
		params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.setMargins(0, 0, 0, 0);
		progresslayout.setLayoutParams(params);
		progresslayout.addView(progressBar);
		progresslayout.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		Ekran.addView(progresslayout);
		// First request, for offset 0. lastid is still 0 at this point.
		SunucuyaBaglan(lastid);
	}

	public String getRotation(Context context) {
		// Rotations of 90 and 270 degrees count as landscape, and every other value counts as
		// portrait.
		final int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
		switch (rotation) {
			case Surface.ROTATION_90:
			case Surface.ROTATION_270:
				return "landscape";
			default:
				return "portrait";
		}
	}

	/**
	 * Always returns a new 50x50 bitmap, whatever the input size. The whole source is scaled into
	 * it, and only the pixels inside the circle are drawn, so the corners stay transparent.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		int targetWidth = 50;
		int targetHeight = 50;
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth,
				targetHeight, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(targetBitmap);
		Path path = new Path();
		// The circle's centre is (24.5, 24.5) and its radius 25, so it fills the 50 px square.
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
	 * Reads the stream line by line and closes it in all cases. If reading fails partway, the text
	 * read so far is still returned.
	 */
	private static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line;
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
		// readLine already drops line endings, so this removes the "\n" added above and joins all
		// lines into one string with no separator.
		return sb.toString().replaceAll("(\r\n|\n)", "");


	}

	/**
	 * Returns a buffered body stream only for HTTP 200. Any other status or any exception,
	 * including a timeout after 10 seconds, returns null, which SunucuyaBaglan treats as a failed
	 * page.
	 */
	public InputStream getInputStreamFromUrl(String url2open) {
		InputStream inputStream = null;
		HttpsURLConnection urlConnection = null;
		URL url;
		try {
			url = new URL(url2open);
			urlConnection = (HttpsURLConnection) url.openConnection();
			urlConnection.setSSLSocketFactory(new TLSSocketFactory());
			urlConnection.setReadTimeout(10000);
			urlConnection.setConnectTimeout(10000);
			urlConnection.setRequestMethod("GET");
			int statusCode = urlConnection.getResponseCode();
			if (statusCode == 200) {
				inputStream = new BufferedInputStream(urlConnection.getInputStream());
			}
		} catch (Exception e) {

		}
		return inputStream;
	}

	/**
	 * Formats a whole-number string as a short chip count. Values below 1000, negatives included,
	 * are returned unchanged. For example, 1500 gives 1.5K, 2500000 gives 2.5M and 3000000000
	 * gives 3.0B. Text that is not a number throws NumberFormatException.
	 */
	public String CipParaDonustur(String StringParaBirimi) {
		BigInteger paramiktari = new BigInteger(StringParaBirimi);
		BigInteger ParaBirimKucuk = new BigInteger("1000");
		BigInteger ParaBirimBuyukK = new BigInteger("1000000");
		BigInteger ParaBirimBuyukM = new BigInteger("1000000000");
		if (paramiktari.compareTo(ParaBirimKucuk) < 0) {
			return paramiktari.toString();
		} else if (paramiktari.compareTo(ParaBirimBuyukK) < 0) {
			// Uses the device locale, so the decimal separator can be a comma, as in 1,5K.
			return String.format(Locale.getDefault(), "%.1f", paramiktari.floatValue() / new BigInteger("1000").floatValue()) + "K";
		} else if (paramiktari.compareTo(ParaBirimBuyukM) < 0) {
			return String.format(Locale.getDefault(), "%.1f", paramiktari.floatValue() / new BigInteger("1000000").floatValue()) + "M";
		} else {
			return String.format(Locale.getDefault(), "%.1f", paramiktari.floatValue() / new BigInteger("1000000000").floatValue()) + "B";
		}
	}

	public void SatirEkle(final String oadi, final String ocippara, final String ophoto, final String lang, final String isOnline, final String lastloginstr) {
		//Arkadaşlar listesi satırının eklenmesi
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Runs on the UI thread, so topsiralama and the list views change only there. The
				// first row shows "1.".
				topsiralama += 1;
				RelativeLayout OyuncuAlani = new RelativeLayout(MessengerList.this);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, satiryuksekligi);
				params.setMargins(0, 0, 0, 0);
				OyuncuAlani.setLayoutParams(params);
				OyuncuAlani.setBackgroundColor(Color.parseColor("#006227"));
				// Tapping a row opens the messaging screen for that player's username and closes
				// this list.
				OyuncuAlani.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent SonucEkranina = new Intent(MessengerList.this, Messenger.class);
						SonucEkranina.putExtra("userid", oadi);
						startActivity(SonucEkranina);
						finish();
					}
				});

				//Sıra numarasının eklenmesi
				TextView siranumarasi = new TextView(MessengerList.this);
				params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins(10, 10, 0, 0);
				siranumarasi.setLayoutParams(params);
				siranumarasi.setTextColor(Color.WHITE);
				siranumarasi.setText(topsiralama + ".");
				siranumarasi.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
				OyuncuAlani.addView(siranumarasi);

				//dil simgesi
				ImageView langicon = new ImageView(MessengerList.this);
				// The language icon is a third of the row height, in the bottom-left corner.
				params = new RelativeLayout.LayoutParams(satiryuksekligi / 3, satiryuksekligi / 3);
				params.setMargins(10, 0, 0, 10);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				langicon.setLayoutParams(params);
				// The language code is looked up as a drawable name. getIdentifier returns 0 when
				// no drawable has that name.
				if (lang.length() > 0) {
					int resId = getResources().getIdentifier(lang, "drawable", MessengerList.this.getPackageName());
					langicon.setImageResource(resId);
				}
				langicon.setAlpha(0.6f);
				OyuncuAlani.addView(langicon);
				//profil resmi
				ImageView arkadasProfileResim = new ImageView(MessengerList.this);
				// Avatar is 3/5 of the row height, placed a tenth of the screen width from the
				// left and a fifth of the row down. A 192 px row gives a 115 px image with a 38 px
				// top margin.
				params = new RelativeLayout.LayoutParams(satiryuksekligi * 3 / 5, satiryuksekligi * 3 / 5);
				params.setMargins((ekrangenisligi / 10), satiryuksekligi / 5, 0, 0);
				arkadasProfileResim.setLayoutParams(params);
				Resources res = getResources();
				// A rounded placeholder is drawn as the background at once. DownloadImageTask
				// later replaces that background if the real photo downloads, and the foreground
				// image stays on top.
				Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.photox);
				BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), getRoundedShape(bitmap));
				arkadasProfileResim.setBackground(bitmapDrawable);
				arkadasProfileResim.setImageResource(R.drawable.w);
				// The photo URL is carried in the view's tag, which is the only way
				// DownloadImageTask learns what to fetch.
				arkadasProfileResim.setTag(ophoto);
				if (ophoto.length() > 0) {
					Log.v("Sonuc", "ophoto: " + ophoto);
					new DownloadImageTask().execute(arkadasProfileResim);
				}

				OyuncuAlani.addView(arkadasProfileResim);
				//online labeli evet ise
				if (isOnline.equals("1")) {
					ImageView Onlinelabel = new ImageView(MessengerList.this);
					params = new RelativeLayout.LayoutParams(satiryuksekligi / 4, satiryuksekligi / 4);
					// The online badge sits over the avatar's upper-right area: it starts at the
					// avatar's left edge plus 2/5 of the row height, a seventh of the row from the
					// top.
					params.setMargins((ekrangenisligi / 10) + ((satiryuksekligi * 2) / 5), (satiryuksekligi / 7), 0, 0);
					Onlinelabel.setLayoutParams(params);
					Onlinelabel.setImageResource(R.drawable.online);
					OyuncuAlani.addView(Onlinelabel);
				}
				//Kullanıcı Adı
				TextView arkadasadi = new TextView(MessengerList.this);
				params = new RelativeLayout.LayoutParams((ekrangenisligi * 2) / 5, satiryuksekligi / 2);
				// The name starts after the avatar plus a gap of a 24th of the screen width. On a
				// 1080 px wide screen with 192 px rows this is 108 + 115 + 45 = 268 px.
				params.setMargins((ekrangenisligi / 10) + (satiryuksekligi * 3) / 5 + (ekrangenisligi / 24), 10, 0, 0);
				arkadasadi.setLayoutParams(params);
				arkadasadi.setTextColor(Color.WHITE);
				arkadasadi.setTextDirection(View.TEXT_DIRECTION_LTR);
				arkadasadi.setText(oadi);
				arkadasadi.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
				OyuncuAlani.addView(arkadasadi);
				//para label
				//ekranın sağ tarafına koyuyoruz parayı
				TextView Parasi = new TextView(MessengerList.this);
				params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, satiryuksekligi / 2);
				// The chip label's left edge sits a quarter of the screen width plus 120 px before
				// the right edge, for example 690 px on a 1080 px screen, and its text is aligned
				// to the right.
				params.setMargins(ekrangenisligi - (ekrangenisligi / 4) - 120, 10, 10, 0);
				Parasi.setLayoutParams(params);
				Parasi.setTextColor(Color.WHITE);
				Parasi.setText(ocippara);
				Parasi.setTypeface(null, Typeface.BOLD);
				Parasi.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
				OyuncuAlani.addView(Parasi);

				//Son giriş saati
				TextView songirissaati = new TextView(MessengerList.this);
				params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, satiryuksekligi / 2);
				params.setMargins(0, 0, 10, 10);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				songirissaati.setLayoutParams(params);
				songirissaati.setTextColor(Color.parseColor("#002200"));
				songirissaati.setText(lastloginstr);
				songirissaati.setGravity(Gravity.BOTTOM | Gravity.END);


				OyuncuAlani.addView(songirissaati);

				// The row is added before its separator, so the list alternates row and 1 px
				// orange line.
				scrollviewsinner.addView(OyuncuAlani);

				//Çizgi ekleniyor
				View line2 = new View(MessengerList.this);
				line2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				RelativeLayout.LayoutParams prgs = (RelativeLayout.LayoutParams) line2.getLayoutParams();
				prgs.width = ekrangenisligi;
				prgs.setMargins(0, 5, 0, 5);
				line2.setLayoutParams(prgs);
				line2.setBackgroundColor(Color.parseColor("#ff9900"));
				scrollviewsinner.addView(line2);
			}
		});
	}

	// A failed page is asked for again: SunucuyaBaglan has already recorded its offset and moved past it
	public void TekrarDene(final int lid) {
		lastid = lid;
		// Removes this offset from the requested list. For example, ",0,10," becomes ",0," for
		// offset 10, so the guard in SunucuyaBaglan lets it through again.
		Indirilenler = Indirilenler.replace("," + lid + ",", ",");
		SunucuyaBaglan(lastid);
	}

	//Okuyacağımız dosyayı barındıran sunucuya bağlanan fonksiyonumuz
	public void SunucuyaBaglan(final int lid) {
		// Stops at offset 1000 or 1000 rows, which caps paging at 100 requests of offsets 0 to
		// 990. It also returns while another request is running or when this offset was already
		// requested.
		if (lid > 999) {
			return;
		}
		if (SunucuyaBaglaniliyor == 1) {
			return;
		}
		if (topsiralama >= 1000) {
			return;
		}
		if (Indirilenler.contains("," + lid + ",")) {
			return;
		}
		// Set on the calling thread before the worker starts, so a scroll event right after this
		// call is already blocked.
		SunucuyaBaglaniliyor = 1;
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				// The spinner is shown only for the first page. Later pages load while the
				// existing rows stay visible.
				if (topsiralama == 0) {
					MessengerList.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								progresslayout.setVisibility(View.VISIBLE);
								progressBar.setVisibility(View.VISIBLE);
								scrollview1.setVisibility(View.INVISIBLE);
							} catch (Exception localException) {
							}
						}
					});
				}
				Bundle loginbundle = new Bundle();
				loginbundle.putString("action", "Top" + lid);
				loginbundle.putString("label", "");
				loginbundle.putLong(FirebaseAnalytics.Param.VALUE, 1);
				mFirebaseAnalytics.logEvent("TopUserList", loginbundle);
				// Request carries the username, push token, the offset and a millisecond timestamp
				// that makes every request URL different.
				final String fileUrl = "https://games.example/batak/topusersnew.php?k=" + Uri.encode(KullaniciAdim) + "&fbetoken=" + Uri.encode(FBEToken) + "&l=" + lid + "&utsm=" + System.currentTimeMillis();
				Log.v("ListLog", lid + "");
				InputStream stream = getInputStreamFromUrl(fileUrl);
				if (stream != null) {
					final String sonuc2 = convertStreamToString(stream);
					// A body without the text sonuc is treated as a failure. Otherwise the "sonuc"
					// field holds a JSON array whose elements are themselves JSON object strings
					// with keys p, u, c, l, o and ll.
					if (sonuc2.contains("sonuc")) {
						MessengerList.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									try {
										JSONObject obj = new JSONObject(sonuc2);
										// Each entry's chip count is shortened by CipParaDonustur
										// before its row is added. A non-numeric count throws an
										// exception that is not a JSONException, so the outer
										// catch below handles it.
										JSONArray sonuc = new JSONArray(obj.getString("sonuc"));
										for (int i = 0; i < sonuc.length(); i++) {
											JSONObject obj2 = new JSONObject(sonuc.getString(i));
											String ophoto = obj2.getString("p");
											String oadi = obj2.getString("u");
											String ocippara = obj2.getString("c");
											ocippara = CipParaDonustur(ocippara);
											String lang = obj2.getString("l");
											String isOnline = obj2.getString("o");
											String lastloginstr = obj2.getString("ll");
											SatirEkle(oadi, ocippara, ophoto, lang, isOnline, lastloginstr);
										}
										scrollview1.setVisibility(View.VISIBLE);
									} catch (JSONException e) {
										progresslayout.setVisibility(View.INVISIBLE);
										progressBar.setVisibility(View.INVISIBLE);
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MessengerList.this);
										alertDialogBuilder.setTitle(R.string.app_name);
										alertDialogBuilder.setMessage(R.string.sorunolustu).setCancelable(false)
												.setPositiveButton(R.string.tekrar, new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														TekrarDene(lid);
													}
												})
												.setNegativeButton(R.string.ipt, new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
													}
												});
										AlertDialog alertDialog = alertDialogBuilder.create();
										alertDialog.show();
									}
									// Runs after both a full parse and the JSON error branch, so
									// the spinner is hidden either way.
									progresslayout.setVisibility(View.INVISIBLE);
									progressBar.setVisibility(View.INVISIBLE);
								} catch (Exception ex) {
									progresslayout.setVisibility(View.INVISIBLE);
									progressBar.setVisibility(View.INVISIBLE);
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MessengerList.this);
									alertDialogBuilder.setTitle(R.string.app_name);
									alertDialogBuilder.setMessage(R.string.sorunolustu).setCancelable(false)
											.setPositiveButton(R.string.tekrar, new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
													TekrarDene(lid);
												}
											})
											.setNegativeButton(R.string.ipt, new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
												}
											});
									AlertDialog alertDialog = alertDialogBuilder.create();
									alertDialog.show();
								}
							}
						});
					} else {
						// The response arrived but lacked the expected field.
						MessengerList.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									progresslayout.setVisibility(View.INVISIBLE);
									progressBar.setVisibility(View.INVISIBLE);
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MessengerList.this);
									alertDialogBuilder.setTitle(R.string.app_name);
									alertDialogBuilder.setMessage(R.string.sorunolustu).setCancelable(false)
											.setPositiveButton(R.string.tekrar, new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
													TekrarDene(lid);
												}
											})
											.setNegativeButton(R.string.ipt, new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
												}
											});
									AlertDialog alertDialog = alertDialogBuilder.create();
									alertDialog.show();
								} catch (Exception ex) {
								}
							}
						});
					}
				} else {
					// No stream came back: a non-200 status, a timeout or a connection error.
					MessengerList.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								progresslayout.setVisibility(View.INVISIBLE);
								progressBar.setVisibility(View.INVISIBLE);
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MessengerList.this);
								alertDialogBuilder.setTitle(R.string.app_name);
								alertDialogBuilder.setMessage(R.string.sorunolustu).setCancelable(false)
										.setPositiveButton(R.string.tekrar, new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												TekrarDene(lid);
											}
										})
										.setNegativeButton(R.string.ipt, new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
											}
										});
								AlertDialog alertDialog = alertDialogBuilder.create();
								alertDialog.show();
							} catch (Exception ex) {
							}
						}
					});
				}
				// Cleared on the worker thread after the UI work has been posted, not after it
				// runs. This lets the next scroll request start.
				SunucuyaBaglaniliyor = 0;
			}
		});
		t.start();
		// Records the offset just requested, which equals lid at every call site here, and moves
		// lastid to the next page. This runs right after the thread starts, so a retry finds the
		// offset already recorded.
		Indirilenler = Indirilenler + lastid + ",";
		lastid += 10;
	}

	/**
	 * Fetches one avatar off the UI thread and, if that works, sets it as the rounded background
	 * of the ImageView passed to execute. AsyncTask.execute runs tasks one after another on a
	 * single background thread, so avatars load in row order.
	 */
	public class DownloadImageTask extends AsyncTask<ImageView, Void, Bitmap> {

		ImageView imageView = null;

		@Override
		protected Bitmap doInBackground(ImageView... imageViews) {
			// The view is kept in a field so that onPostExecute, on the UI thread, can update the
			// same view.
			this.imageView = imageViews[0];
			return download_Image(imageView);

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// A null result means the download or decode failed, and the placeholder stays.
			if (result != null) {
				BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), getRoundedShape(result));
				imageView.setBackground(bitmapDrawable);
			}
		}

		private Bitmap download_Image(ImageView imageView2) {
			Object tag = imageView2.getTag();
			Bitmap bm = null;
			// An empty tag means there is no photo URL, and null is returned at once.
			if (tag != null && imageView2.getTag().toString().length() == 0) {
				return null;
			}
			// A size parameter is appended with "?" or "&" depending on whether a query exists.
			// For example, "p.jpg" becomes "p.jpg?sz=72" and "p.jpg?x=1" becomes
			// "p.jpg?x=1&sz=72".
			String fbdpurl = imageView2.getTag().toString();
			// küçük boyutlu resim isteniyor
			fbdpurl += (fbdpurl.contains("?")) ? "&sz=72" : "?sz=72";
			// Any failure here, from a bad URL to a timeout after 10 seconds or an undecodable
			// body, returns null or a bitmap that failed to decode.
			try {
				URL aURL = new URL(fbdpurl);
				HttpsURLConnection urlConnection = (HttpsURLConnection) aURL.openConnection();
				urlConnection.setSSLSocketFactory(new TLSSocketFactory());
				urlConnection.setReadTimeout(10000);
				urlConnection.setConnectTimeout(10000);
				urlConnection.connect();
				InputStream is = urlConnection.getInputStream();

				BufferedInputStream bis = new BufferedInputStream(is);

				bm = BitmapFactory.decodeStream(bis);

				bis.close();
				is.close();

			} catch (Exception e) {
			}

			return bm;
		}

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leads to TopActivity and closes this screen instead of going back through the
		// activity stack.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent showAl = new Intent(MessengerList.this, TopActivity.class);
			startActivity(showAl);
			finish();
			return false;
		}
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

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Sets the list that is already built again, with its rows.
		MessengerList.this.setContentView(Ekran);
	}
}
