package com.talravan.batak;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game table screen. Hands, taken cards and table cards are kept as comma-terminated lists of card
 * names such as "k212,", in which characters 0 and 1 are the suit and 2 and 3 the rank.
 */
public class Masa extends AppCompatActivity implements View.OnTouchListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Static and shared by all instances. TasAt sets it to 1 in game types 1 to 4 once a card of
     * the matching suit is played.
     */
    public static int YasakliKagitAtilabilir;

    RelativeLayout Ekran;

    String Oyuncu1Taslari;
    String Oyuncu1TaslariAlinan;
    String Oyuncu2Taslari;
    String Oyuncu2TaslariAlinan;
    String Oyuncu3Taslari;
    String Oyuncu3TaslariAlinan;
    String Oyuncu4Taslari;
    String Oyuncu4TaslariAlinan;
    String OrtadakiTaslar;

    CircularTextView kozciktitext;
    Animation zoominout;
    String OynamaSirasi = "";
    int SiraKimde = 0;
    /**
     * Delay in milliseconds before the countdown for the next seat starts.
     */
    private int yenileintervalGeriSayim = 375;
    int OyunTipi = 0;
    int kozciktigosterildi = 0;
    int AsPapazKizCikmayaBasladi = 0;

    public void GereksizAlinanTaslariSil() {
        String[] TumAlinanTaslar1 = Oyuncu1TaslariAlinan.split(",");
        String[] TumAlinanTaslar2 = Oyuncu2TaslariAlinan.split(",");
        String[] TumAlinanTaslar3 = Oyuncu3TaslariAlinan.split(",");
        String[] TumAlinanTaslar4 = Oyuncu4TaslariAlinan.split(",");

        // Game type 6: remove every taken card except rank 11
        if (this.OyunTipi == 6) {
            for (int i = 0; i < TumAlinanTaslar1.length; i++) {
                if (!TumAlinanTaslar1[i].equals("")) {
                    // Every name here must be at least four characters long, or substring(2, 4)
                    // throws. Characters 2 and 3 hold the rank, e.g. "11" in "k211".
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
            // Each hand is a comma-terminated list, so a four-character name like "k212" costs 5
            // characters. 40 characters across all four hands is about eight cards still unplayed;
            // below that, nothing is removed.
            if ((Oyuncu1Taslari.length() + Oyuncu2Taslari.length() + Oyuncu3Taslari.length() + Oyuncu4Taslari.length()) >= 40) {
                // A taken list already ends with a comma, so the extra comma leaves an empty entry
                // (",,"). EkrandanSilinecekTaslariSil skips such entries.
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


        // Removal is not done here: the names collected above are left in EkrandanSilinecekTaslar
        // and handed to runnableEkrandanSilinecekler, which is scheduled to run after
        // yenileintervalEkrandanSilinecekler (875 ms).
        handlerEkrandanSilinecekler.postAtTime(runnableEkrandanSilinecekler, System.currentTimeMillis() + yenileintervalEkrandanSilinecekler);
        handlerEkrandanSilinecekler.postDelayed(runnableEkrandanSilinecekler, yenileintervalEkrandanSilinecekler);
    }
    
    public void EkrandanSilinecekTaslariSil() {
        int Silindi = 0;
        String[] TumTaslar = this.EkrandanSilinecekTaslar.split(",");

        if (TumTaslar.length > 0) {
            for (int i = 0; i < TumTaslar.length; i++) {

                if (!TumTaslar[i].toString().equals("")) {
                    // Only a card whose view still exists is counted and removed. On a repeated
                    // call, findViewById returns null for cards already removed, so nothing is
                    // counted twice.
                    if (findViewById(TasInt(TumTaslar[i].toString())) != null) {
                        Ekran.removeView(findViewById(TasInt(TumTaslar[i].toString())));
                        Silindi += 1;
                        // Matching on name plus comma keeps "k21" from also stripping part of
                        // "k212,". A card sits in at most one taken list, so the other three
                        // replace calls change nothing.
                        Oyuncu1TaslariAlinan = Oyuncu1TaslariAlinan.replace((TumTaslar[i].toString() + ","), "");
                        Oyuncu2TaslariAlinan = Oyuncu2TaslariAlinan.replace((TumTaslar[i].toString() + ","), "");
                        Oyuncu3TaslariAlinan = Oyuncu3TaslariAlinan.replace((TumTaslar[i].toString() + ","), "");
                        Oyuncu4TaslariAlinan = Oyuncu4TaslariAlinan.replace((TumTaslar[i].toString() + ","), "");
                    }
                }
            }
        }
        // The layout is redone only when at least one view was actually removed.
        if (Silindi > 0) {
            ElementleriDiz(0, 0);
        }
    }


    /**
     * Picks a random card from the hand that also appears in atilabilirTaslar. The allowed list
     * must be comma-terminated, or its last card never matches. Returns "" when the hand is empty
     * or nothing matches.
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
            // The last comma is dropped before splitting so the random index ranges only over real
            // cards.
            atilabilir = atilabilir.substring(0, atilabilir.length() - 1);
            String[] tumAtilabilirTaslar = atilabilir.split(",");
            int random = new Random().nextInt(tumAtilabilirTaslar.length);
            atilanone = tumAtilabilirTaslar[random];
        }
        return atilanone;
    }


    public void TasAt(String tasadi) {
        if (CustomPopup.getVisibility() == View.VISIBLE)
            return;
        // Guards the substring(0, 2) calls below, which need at least two characters.
        if (tasadi.length() < 2)
            return;
        if (Oyuncu1Taslari.equals("") && Oyuncu2Taslari.equals("") && Oyuncu3Taslari.equals("") && Oyuncu4Taslari.equals(""))
            return;

        // The trump card is announced once. kozciktigosterildi is never reset in this method.
        if (tasadi.substring(0, 2).toString().equals("k" + this.OyunTipi) && kozciktigosterildi == 0) {

            kozciktigosterildi = 1;


            kozciktitext.setVisibility(View.VISIBLE);
            kozciktitext.bringToFront();
            kozciktitext.startAnimation(zoominout);
            SesCal(2);
        }

        // Only seat 1 playing rank 11, 12 or 13 of the suit "k" + OyunTipi sets this flag.
        if (this.SiraKimde == 1 && (tasadi.equals("k" + OyunTipi + "13") || tasadi.equals("k" + OyunTipi + "12") || tasadi.equals("k" + OyunTipi + "11"))) {
            this.AsPapazKizCikmayaBasladi = 1;
        }

        // YasakliKagitAtilabilir is static, so setting it here is seen by every Masa instance.
        // Nothing in this method clears it.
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
        // The table holds at most four cards. When it is full the play is ignored, but CheckConn
        // below still runs.
        if (TasSayisi(OrtadakiTaslar) < 4) {
            if (SiraKimde == 1) {
                Oyuncu1Taslari = Oyuncu1Taslari.replace(tasadi + ",", "");
                OrtadakiTaslar += tasadi + ",";
                // OynamaSirasi grows in step with OrtadakiTaslar, so the n-th seat number belongs
                // to the n-th card on the table.
                OynamaSirasi += "1,";
                // When the fourth card lands, SiraKimde stays on the player who played it and no
                // countdown is posted. OyunKontrol takes over the trick instead.
                if (TasSayisi(OrtadakiTaslar) != 4) {
                    SiraKimde = 2;
                    handlerGeriSayim.postAtTime(runnableGeriSayim, System.currentTimeMillis() + yenileintervalGeriSayim);
                    handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
                }
            } else if (SiraKimde == 2) {
                Oyuncu2Taslari = Oyuncu2Taslari.replace(tasadi + ",", "");
                OrtadakiTaslar += tasadi + ",";
                OynamaSirasi += "2,";
                if (TasSayisi(OrtadakiTaslar) != 4) {
                    SiraKimde = 3;
                    handlerGeriSayim.postAtTime(runnableGeriSayim, System.currentTimeMillis() + yenileintervalGeriSayim);
                    handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
                }
            } else if (SiraKimde == 3) {
                Oyuncu3Taslari = Oyuncu3Taslari.replace(tasadi + ",", "");
                OrtadakiTaslar += tasadi + ",";
                OynamaSirasi += "3,";
                if (TasSayisi(OrtadakiTaslar) != 4) {
                    SiraKimde = 4;
                    handlerGeriSayim.postAtTime(runnableGeriSayim, System.currentTimeMillis() + yenileintervalGeriSayim);
                    handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
                }
            } else if (SiraKimde == 4) {
                Oyuncu4Taslari = Oyuncu4Taslari.replace(tasadi + ",", "");
                OrtadakiTaslar += tasadi + ",";
                OynamaSirasi += "4,";
                if (TasSayisi(OrtadakiTaslar) != 4) {
                    SiraKimde = 1;
                    handlerGeriSayim.postAtTime(runnableGeriSayim, System.currentTimeMillis() + yenileintervalGeriSayim);
                    handlerGeriSayim.postDelayed(runnableGeriSayim, yenileintervalGeriSayim);
                }
            }

            // Cards are laid out again before the trick is checked, so the fourth card appears on
            // the table first.
            ElementleriDiz(1, 0);
            if (TasSayisi(OrtadakiTaslar) == 4) {
                OyunKontrol();
                SesCal(4);
            } else {
                SiraKimdeIsaretle();
            }
        }

        CheckConn();

    }

    int animasyon2delay = 240;
    JSONObject TasX;
    JSONObject TasY;
    TranslateAnimation translate;

    /**
     * Moves v from its stored position in TasX/TasY to (x, y). If the id has no stored position,
     * getInt throws and the view is not moved at all.
     */
    public void Animasyon2(int index, final View v, final RelativeLayout.LayoutParams paramsanim, final int x, final int y) {
        try {
            int tasx = TasX.getInt("k" + v.getId());
            int tasy = TasY.getInt("k" + v.getId());
            // When the view is already in place, nothing is animated and the layout params are not
            // applied.
            if (x == tasx && y == tasy) {
                return;
            }

            // The translation is relative to the current position, e.g. stored 100 and target 160
            // slide the view by 60.
            translate = new TranslateAnimation(0, (x - tasx), 0, (y - tasy));
            translate.setDuration(animasyon2delay);
            translate.setAnimationListener(new TranslateAnimation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                    // The real move is made when the animation ends. With fillAfter false, the
                    // animated offset is then dropped, so the view is not shifted twice.
                    v.setLayoutParams(paramsanim);
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationStart(Animation arg0) {
                }
            });
            translate.setFillEnabled(true);
            translate.setFillAfter(false);
            translate.setFillBefore(false);
            // Cancels any slide still running on this view before starting the new one.
            v.clearAnimation();
            v.startAnimation(translate);
        } catch (JSONException ex) {
        }
    }


    RelativeLayout CustomPopup;


    /**
     * Delay in milliseconds before taken cards are removed from the screen.
     */
    private int yenileintervalEkrandanSilinecekler = 875;
    String EkrandanSilinecekTaslar = "";

    private Handler handlerEkrandanSilinecekler;
    private Runnable runnableEkrandanSilinecekler;


    private Handler handlerGeriSayim;
    private Runnable runnableGeriSayim;


}
