package com.talravan.batak;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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

import javax.net.ssl.HttpsURLConnection;

public class Masa extends AppCompatActivity implements View.OnTouchListener,GoogleApiClient.OnConnectionFailedListener {

    String KullaniciAdim=null,FBEToken="",PhotoURLim;
    BigInteger Hazine,eskihazine,bahis=new BigInteger("250");

    int tasyuksekligi = 0, taslarimy1 = 0;

    RelativeLayout Ekran;
    ImageView Oyuncu1Photo,Oyuncu2Photo,Oyuncu3Photo,Oyuncu4Photo;
    TextView OyuncuAdiAlani1,OyuncuAdiAlani2,OyuncuAdiAlani3,OyuncuAdiAlani4;
    int photo_width;
    RelativeLayout.LayoutParams params;
    int Oyuncu1leftx=0, Oyuncu1topx =0,Oyuncu2leftx=0, Oyuncu2topx =0,Oyuncu3leftx=0, Oyuncu3topx =0,Oyuncu4leftx=0, Oyuncu4topx =0;

    String OynamaSirasi = "";
    int SiraKimde = 0;
        int DokunulanTasID=0,OyunTipi=0;
    public static int YasakliKagitAtilabilir;

    String Oyuncu1Taslari,Oyuncu1TaslariAlinan;
    String Oyuncu2Taslari,Oyuncu2TaslariAlinan;
    String Oyuncu3Taslari,Oyuncu3TaslariAlinan;
    String Oyuncu4Taslari,Oyuncu4TaslariAlinan;
    String OrtadakiTaslar;
    String YerdekiIlkKagit="", YerdekiEnBuyukKagit="", YerdekiEnBuyukKoz="";
    int EliKazananOyuncu=0;
    String EkrandanSilinecekTaslar="";

    int SonDagitan=0,OynananOyunSayisi=0;
    MediaPlayer mp1,mp2,mp3,mp4,mp5,mp6;
    Typeface tf;

    AlertDialog checkconndialog;
    private Handler handlerCheckConn;
    private Runnable runnableCheckConn;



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




public static String bundle2json(Bundle b) {
    String json="[";
    for (String key : b.keySet()) {
        if(key.equals("request")) continue;
        json +="\"" + b.get(key) + "\",";
    }
    return json.substring(0, json.length() -1) +"]";
}




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }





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
        if (iKeyCode == KeyEvent.KEYCODE_BACK)
        {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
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






    public void BahisDus(){
        SharedPreferences set = getSharedPreferences("SuperBatakUserDataNew", 0);
        SharedPreferences.Editor editor;
        editor = set.edit();
        Hazine = new BigInteger(set.getString("Hazine", "0"));
        Hazine=Hazine.subtract(bahis);
        editor.putString("Hazine", Hazine + "");
        editor.apply();
    }




    public void PuaniKaydet(BigInteger NetPuan){
        Log.v("Sonuc", "Yeni Puan Kaydet:" + NetPuan);
        SharedPreferences set = getSharedPreferences("SuperBatakUserDataNew", 0);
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



    public void ParametreleriAl(){
        SharedPreferences set = getSharedPreferences("SuperBatakUserDataNew", 0);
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
        setContentView(R.layout.activity_masa);


    }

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


    public void SunucuyaKaydet(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences set = getSharedPreferences("SuperBatakUserDataNew", 0);
                BigInteger SonHazine = new BigInteger(set.getString("Hazine", "0"));
                Log.v("Sonuc", "Puan Sunucuya Kaydet:" + SonHazine);
                String kaydetme="https://games.example/batak/setnew.php?k="+KullaniciAdim+"&fbetoken="+FBEToken+"&h="+SonHazine+"&utsm="+System.currentTimeMillis();
                // the token is left out of the log
                Log.v("Sonuc","Sunucu Kaydet: "+kaydetme.replace("&fbetoken="+FBEToken, ""));
                InputStream is = getInputStreamFromUrl(kaydetme);

                if(is!=null){
                    String content = convertStreamToString(is);
                    Log.v("Sonuc","Sunucu Kaydet Sonucu: "+content);
                }
            }
        }).start();
    }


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






    public void SetRotation(ImageView Tas,int Rot){
        Tas.setRotation(Rot);
    }




    public static void YasakliKagitGuncelle(int deger)
    {
        YasakliKagitAtilabilir=deger;

    }






    public void SesCal(int sound) {
        //sound 1 =elaldi
        //sound 2 =kozcikti
        //sound 3 =okeymessage
        //sound 4 =okeysound
        //sound 5 =click
        //sound 6 =coins sound

        if (sound == 1) {
            if (mp1 == null) {
                MediaPlayerCal(mp1,R.raw.elaldi);
            }
            else {
                if (!mp1.isPlaying()) {
                    MediaPlayerCal(mp1,R.raw.elaldi);
                }
            }
        }

        if (sound == 2) {

            if (mp2 == null) {
                MediaPlayerCal(mp2,R.raw.kozcikti);
            }
            else {
                if (!mp2.isPlaying()) {
                    MediaPlayerCal(mp2,R.raw.kozcikti);
                }
            }

        }

        if (sound == 3) {
            if (mp3 == null) {
                MediaPlayerCal(mp3,R.raw.okeymessage);
            }
            else {
                if (!mp3.isPlaying()) {
                    MediaPlayerCal(mp3,R.raw.okeymessage);
                }
            }
        }
        if (sound == 4) {
            if (mp4 == null) {
                MediaPlayerCal(mp4,R.raw.okeysound);
            }
            else {
                if (!mp4.isPlaying()) {
                    MediaPlayerCal(mp4,R.raw.okeysound);
                }
            }
        }
        if (sound == 5) {
            if (mp5 == null) {
                MediaPlayerCal(mp5,R.raw.click);
            }
            else {
                if (!mp5.isPlaying()) {
                    MediaPlayerCal(mp5,R.raw.click);
                }
            }
        }

        if (sound == 6) {
            if (mp6 == null) {
                MediaPlayerCal(mp6,R.raw.coinssound);
            }
            else {
                if (!mp6.isPlaying()) {
                    MediaPlayerCal(mp6,R.raw.coinssound);
                }
            }
        }

    }




    public void  MediaPlayerCal(MediaPlayer mpx,int res)
    {
        try{
            mpx = new MediaPlayer();
            mpx.setDataSource(Masa.this, Uri.parse("android.resource://" + getPackageName() + "/" + res));
            mpx.prepare();
            mpx.start();

        }catch(Exception e){}

    }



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


    public class DownloadImageTask extends AsyncTask<ImageView, Void, Bitmap> {

        ImageView imageView = null;

        @Override
        protected Bitmap doInBackground(ImageView... imageViews) {
            this.imageView = imageViews[0];
            return download_Image((String)imageView.getTag()+"?sz=128");
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if(result!=null) {
                BitmapDrawable rd=new BitmapDrawable(getResources(), getRoundedShape(result));
                imageView.setImageDrawable(rd);

            }
        }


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
