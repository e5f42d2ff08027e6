package com.talravan.batak;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import java.math.BigInteger;

public class Masa extends AppCompatActivity implements View.OnTouchListener, GoogleApiClient.OnConnectionFailedListener {
    RelativeLayout CustomPopup;
    LinearLayout adViewLayout;
    private InterstitialAd mInterstitialAd;
    Typeface tf, tf2;
    int ekrangenisligi, ekranyuksekligi;
    /**
     * Number of tricks the bidder must reach. The hand score also scales with it: with 4, a bidder
     * who falls short and any other player under 3 both score -40.
     */
    int IhaleBedeli = 4;


    String Oyuncu1Adi;
    String Oyuncu2Adi;
    String Oyuncu3Adi;
    String Oyuncu4Adi;


    String Oyuncu1TaslariAlinan;
    String Oyuncu2TaslariAlinan;
    String Oyuncu3TaslariAlinan;
    String Oyuncu4TaslariAlinan;

    Drawable imggcipsxxx;
    CheckBox hizayari;
    /**
     * Stake per player; four times this amount is the pot that the closing hand divides up.
     */
    BigInteger bahis = new BigInteger("250");
    BigInteger eskihazine;
    /**
     * Must not exceed the length of the score arrays and the 11 rows built below, or the score
     * writes go out of bounds.
     */
    int OynanacakOyunSayisi = 11;
    int OynananOyunSayisi = 0;
    TextView oyuntipitext;
    ImageView oyuntipiresim;
    /**
     * 1 to 4 picks the bidding player. Any other value scores all four players with the non-bidder
     * rule.
     */
    int IhaleyiAlan = 0;
    /**
     * One slot per hand, indexed by hand number minus one. Unplayed slots must stay 0 because
     * every total sums all 11 slots.
     */
    int[] Oyuncu1PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    int[] Oyuncu2PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    int[] Oyuncu3PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    int[] Oyuncu4PuanCizelgesi = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


    /**
     * Scores the hand just finished, then shows the score sheet in a dialog. On the last hand it
     * also shows the final result and winnings. Closing the dialog either deals the next hand or
     * leaves for TopActivity.
     */
    public void OyunBittiAlaniniGoster() {
        // While CustomPopup is showing, nothing is scored or shown, so this hand's score slot
        // stays unwritten.
        if (CustomPopup.getVisibility() == View.VISIBLE) {
            return;

        }
        oyuntipitext.setText("");
        oyuntipiresim.setImageDrawable(null);
        SesCal(3);
        EkrandanSilinecekTaslariSil();
        KartAlmaDurumunuGuncelle();
        adViewLayout.setVisibility(View.GONE);
        hizayari.setVisibility(View.GONE);
        // Scoring uses the taken count divided by 4 (integer division). A bidder who meets
        // IhaleBedeli gets bid*10 plus one per extra, e.g. bid 4 with 6 gives 40 + 2 = 42; short
        // of the bid gives bid * -10.
        if (IhaleyiAlan == 1) {
            if ((TasSayisi(Oyuncu1TaslariAlinan) / 4) >= IhaleBedeli) {
                // Needs OynananOyunSayisi between 1 and 11; with 0 the index is -1 and the write
                // throws.
                Oyuncu1PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * 10 + (TasSayisi(Oyuncu1TaslariAlinan) / 4 - IhaleBedeli);
            } else {
                Oyuncu1PuanCizelgesi[OynananOyunSayisi - 1] = IhaleBedeli * -10;

            }
        } else {
            // A non-bidder needs at least 3 to score, e.g. 5 gives 50. Below 3 the penalty uses
            // the bidder's IhaleBedeli, not a fixed value.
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

        AlertDialog.Builder builder = new AlertDialog.Builder(Masa.this);

        // cancel() on the dialog also dismisses it, so this button ends in the dismiss listener
        // below.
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
        // Same check as below: the last hand switches the title to the game-over text and the red
        // header.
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


        // tv2 is attached empty here and gets its text further down, once the totals and the count
        // of non-positive totals are known.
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
        // Five columns of one sixth each fill five sixths of the width. For example, a width of
        // 1080 gives 180 px columns with 36 px text (1080 / 30).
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
        TableRow[] rows = new TableRow[11];
        int sira = 0;

        int puan1 = 0;
        int puan2 = 0;
        int puan3 = 0;
        int puan4 = 0;
        // Always builds all 11 rows and sums all 11 slots, whatever the hand count. When the loop
        // ends, puan1..puan4 hold the running totals.
        while (sira < 11) {

            puan1 = (puan1 + Oyuncu1PuanCizelgesi[sira]);
            puan2 = (puan2 + Oyuncu2PuanCizelgesi[sira]);
            puan3 = (puan3 + Oyuncu3PuanCizelgesi[sira]);
            puan4 = (puan4 + Oyuncu4PuanCizelgesi[sira]);

            rows[sira] = new TableRow(Masa.this);
            rows[sira].setGravity(Gravity.CENTER_VERTICAL);
            rows[sira].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView skor = new TextView(Masa.this);
            // Hands 1 to 9 get a trailing space so their labels are the same length as the
            // two-digit labels for 10 and 11.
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
            // Only positive scores get a "+" and green; zero is shown red like a loss.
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


            // Rows for unplayed hands are still added, just empty.
            tableLayout.addView(rows[sira], new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            sira++;
        }

        ScrollView OyunSecimAlaniscrollview = new ScrollView(Masa.this);
        // The score list is clipped to one sixth of the screen height (e.g. 320 px of 1920) and
        // scrolls inside that.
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
            // All four non-positive uses the batti text. Otherwise batti2 also gets the pot, bahis
            // * 4, in place of "xxx". Each "0" in either text is replaced by the count.
            if (batti > 0) {
                if (batti == 4) {
                    tv2.setText(getString(R.string.batti).replace("0", "" + batti));
                } else {
                    tv2.setText(getString(R.string.batti2).replace("0", "" + batti).replace("xxx", "" + CipParaDonustur("" + bahis.multiply(new BigInteger("4")))));
                }
            } else {
                tv2.setText(getString(R.string.batmadi));

            }
            // The pot is split among the players who are not sunk: bahis*4 / (4 - batti). With 250
            // that is 250, 333 (truncated), 500 or 1000 for 0 to 3 sunk. The batti < 4 guard keeps
            // the divisor from being zero.
            if (batti < 4) {
                // Same as puan1 > 0. Only player 1's positive total is saved locally and sent on.
                if (Integer.parseInt(("" + puan1).replace("+", "")) > 0) {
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
            // Each player with a positive total is shown the same share as above, with the chip
            // image. Players who are sunk get an empty cell.
            if (batti < 4) {
                if (Integer.parseInt(("" + puan1).replace("+", "")) > 0) {
                    skor61.setText(CipParaDonustur("" + bahis.multiply(new BigInteger("4")).divide(new BigInteger("4").subtract(new BigInteger("" + batti)))));
                    skor61.setCompoundDrawablesWithIntrinsicBounds(null, imggcipsxxx, null, null);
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
                    skor71.setCompoundDrawablesWithIntrinsicBounds(null, imggcipsxxx, null, null);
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
                    skor81.setCompoundDrawablesWithIntrinsicBounds(null, imggcipsxxx, null, null);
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
                    skor91.setCompoundDrawablesWithIntrinsicBounds(null, imggcipsxxx, null, null);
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

        // Back or outside taps also dismiss, which runs the same listener as the button.
        dialog.setCancelable(true);

        String devam;
        String kapat;
        devam = getString(R.string.devamet);


        if (OynananOyunSayisi == OynanacakOyunSayisi) {
            kapat = getString(R.string.kapat);
        }
        // Runs however the dialog closes. On the last hand it opens TopActivity and finishes this
        // one; otherwise it loads an interstitial and deals the next hand.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (OynananOyunSayisi == OynanacakOyunSayisi) {
                    Intent intent = new Intent(Masa.this, TopActivity.class);
                    // Sent as text; a null eskihazine arrives as "null".
                    intent.putExtra("eskihazine", "" + eskihazine);
                    startActivity(intent);
                    finish();
                    SesCal(5);
                } else {
                    InterstitialYukle();
                    Dagit();

                    SesCal(5);
                }
                // Brings back the ad bar and speed checkbox hidden at the start of this method,
                // unless CustomPopup has appeared meanwhile.
                if (CustomPopup.getVisibility() != View.VISIBLE) {
                    adViewLayout.setVisibility(View.VISIBLE);
                    hizayari.setVisibility(View.VISIBLE);
                }
                SesCal(5);
            }
        });

        // Interstitials start only after the third hand and are shown before the score dialog.
        // Without a loaded ad, CheckConn runs instead.
        if (OynananOyunSayisi > 2) {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(Masa.this);

            } else {
                CheckConn();
            }
        }

        dialog.show();
        final ScrollView OyunSecimAlaniscrollview1 = OyunSecimAlaniscrollview;
        // Posted so the scroll happens after the dialog is laid out; before layout the content
        // height is unknown and fullScroll would not reach the latest rows.
        OyunSecimAlaniscrollview1.post(new Runnable() {
            @Override
            public void run() {
                OyunSecimAlaniscrollview1.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        SesCal(3);
    }

}
