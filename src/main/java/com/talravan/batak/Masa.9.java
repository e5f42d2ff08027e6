package com.talravan.batak;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class Masa extends AppCompatActivity implements View.OnTouchListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Cards taken by each player, as comma-terminated strings. Every four cards make one trick.
     */
    String Oyuncu1TaslariAlinan, Oyuncu2TaslariAlinan, Oyuncu3TaslariAlinan, Oyuncu4TaslariAlinan;
    /**
     * Static, so the value is shared by every Masa instance and passed to each play strategy.
     */
    public static int YasakliKagitAtilabilir = 0;

    RelativeLayout.LayoutParams params;
    TextView OyuncuAdiAlani1, OyuncuAdiAlani2, OyuncuAdiAlani3, OyuncuAdiAlani4;

    RelativeLayout CustomPopup;
    int EliKazananOyuncu = 0;
    /**
     * The bid target shown for the player who won the bid. Every other player's target is fixed at
     * 3.
     */
    int Oyuncu1Teklif = 4, Oyuncu2Teklif = 4, Oyuncu3Teklif = 4, Oyuncu4Teklif = 4;
    int Oyuncu1TeklifOyun = 0, Oyuncu2TeklifOyun = 0, Oyuncu3TeklifOyun = 0, Oyuncu4TeklifOyun = 0;
    int IhaleyiAlan = 0;

    public int AsPapazKiz(String taslar) {
        int AsHesap = 0, PapazHesap = 0, KizHesap = 0;
        int SonucHesap = 0;

        String[] Taslistesi;
        // The count is made only while players 2, 3 and 4 have taken no cards. After that it
        // always returns 0.
        if (TasSayisi(Oyuncu2TaslariAlinan) == 0 && TasSayisi(Oyuncu3TaslariAlinan) == 0 && TasSayisi(Oyuncu4TaslariAlinan) == 0) {
            if (taslar.equals("")) {
                return 0;
            }
            Taslistesi = taslar.split(",");
            for (int s = 0; s < Taslistesi.length; s++) {
                // Split keeps empty entries that sit between two commas, so they are skipped here.
                if (Taslistesi[s].toString().length() > 0) { // Boş varsa atlar
                    // Counts cards of the trump suit with ranks 13, 12 and 11. Example:
                    // "k113,k212,k112," with OyunTipi 1 gives 2.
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

    String Oyuncu1Taslari, Oyuncu2Taslari, Oyuncu3Taslari, Oyuncu4Taslari, OrtadakiTaslar;
    int Tiklanabilir = 0, tasgenisligi, tasyuksekligi, ekranyuksekligi, ekrangenisligi;
    JSONObject TasX, TasY;
    String OynamaSirasi = "";
    /**
     * SiraKimde 1 is the player at this device: only player 1 can drag, and cards for 2 to 4 are
     * chosen by AtacakTasSec. DokunulanTasID 0 means no card is held.
     */
    int SiraKimde = 0, DokunulanTasID = 0;

    private Handler handlerOyunBitti;
    private Runnable runnableOyunBitti;

    private Handler handlerOyunKontrol;
    private Runnable runnableOyunKontrol;

    private int yenileintervalOyunBitti = 750;
    private int yenileintervalOyunKontrol = 500;

    int OyunTipi = 0;

    String YerdekiIlkKagit = "", YerdekiEnBuyukKagit = "", YerdekiEnBuyukKoz = "";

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

        // Visibility 0 is View.VISIBLE. All four name fields must be shown before a card can be
        // dragged.
        if (OyuncuAdiAlani1.getVisibility() == 0 && OyuncuAdiAlani2.getVisibility() == 0 && OyuncuAdiAlani3.getVisibility() == 0 && OyuncuAdiAlani4.getVisibility() == 0) {

        } else {
            return false;
        }

        // A zero TeklifOyun means that player has not finished bidding yet.
        if (Oyuncu1TeklifOyun == 0 || Oyuncu2TeklifOyun == 0 || Oyuncu3TeklifOyun == 0 || Oyuncu4TeklifOyun == 0) {
            return false;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int dragID = view.getId();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (Oyuncu1Taslari.contains("k" + dragID)) {
                    DokunulanTasID = dragID;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Oyuncu1Taslari.contains("k" + dragID)) {
                    DokunulanTasID = dragID;
                    // Only three-digit view ids (100 to 999) are treated as cards that can move.
                    if (dragID > 99 && dragID < 1000) {

                        // İmleç taşın merkezinde kalsın diye bu hesaplamayı yapıyoruz
                        if (x >= tasgenisligi / 2 && y >= tasyuksekligi / 2 && x <= ekrangenisligi - tasgenisligi / 2 && y <= ekranyuksekligi - tasyuksekligi / 2) {
                            // The card moves only while it can stay fully on screen. Example: with
                            // tasgenisligi 100, x must lie between 50 and ekrangenisligi - 50, and
                            // the left margin x - 50 centres the card under the finger.
                            params.setMargins(x - tasgenisligi / 2, y - tasyuksekligi / 2, 0, 0);
                            view.setLayoutParams(params);
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                // Called on release so click and accessibility handling still fires for a view
                // that uses a touch listener.
                view.performClick();
                if (Oyuncu1Taslari.contains("k" + dragID)) {
                    DokunulanTasID = 0;
                    if (dragID > 99 && dragID < 1000) {
                        if (SiraKimde == 1) {
                            params.setMargins(x - tasgenisligi / 2, y - tasyuksekligi / 2, 0, 0);
                            view.setLayoutParams(params);
                            // The dropped position is saved before the card is played, so a later
                            // restore can read it from TasX and TasY.
                            TasKaydet("k" + dragID, x - tasgenisligi / 2, y - tasyuksekligi / 2);
                            TasAt("k" + dragID);
                        } else {

                            try {
                                // If no position was saved for this card, the JSONException is
                                // ignored and the card stays where it was dropped.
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
        // Returning true consumes ACTION_DOWN, which is needed for the MOVE and UP events of the
        // same gesture to arrive here.
        return true;
    }

    /**
     * Stores the card's top-left margins under its name, for example "k113", and overwrites any
     * earlier position.
     */
    public void TasKaydet(String tasAdi, int KayityX, int KayityY) {
        try {
            TasX.put(tasAdi, KayityX);
            TasY.put(tasAdi, KayityY);
        } catch (JSONException e) {
        }
    }
    /**
     * Returns the card chosen for player SiraKimde by the strategy for the current OyunTipi, or ""
     * if that hand is empty.
     */
    public String AtacakTasSec() {
        String SecKosul = "", Sonuc = "";
        if (SiraKimde == 2) {
            if (Oyuncu2Taslari.equals("")) {
                return "";
            } else {
                SecKosul = Oyuncu2Taslari;
            }

        }
        if (SiraKimde == 3) {
            if (Oyuncu3Taslari.equals("")) {
                return "";
            } else {
                SecKosul = Oyuncu3Taslari;
            }

        }
        if (SiraKimde == 4) {
            if (Oyuncu4Taslari.equals("")) {
                return "";
            } else {
                SecKosul = Oyuncu4Taslari;
            }

        }
        String[] OrtayaDusmusTaslar;

        if (OrtadakiTaslar.equals("")) {
            OrtayaDusmusTaslar = new String[0];
        } else {
            // OrtadakiTaslar always ends with a comma, so the last character is dropped before
            // splitting. Example: "k113,k205," gives ["k113", "k205"].
            OrtayaDusmusTaslar = OrtadakiTaslar.substring(0, OrtadakiTaslar.length() - 1).split(",");

            if (OrtayaDusmusTaslar.length > 0) {
                YerdekiIlkKagit = OrtayaDusmusTaslar[0].toString();
            }
        }

        if (OyunTipi == 1) {
            if (!YerdekiIlkKagit.equals("")) {
                for (int t = 0; t < OrtayaDusmusTaslar.length; t++) {
                    // A card's suit is its first two characters, for example "k1" in "k113". The
                    // highest led-suit card and the highest trump are kept in fields that are
                    // cleared only after a full trick in OyunKontrol. Rescanning the same cards in
                    // a later call of the same trick gives the same maximum.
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
            // For SiraKimde outside 2 to 4 SecKosul is still "" here. Any OyunTipi other than 1 to
            // 4 skips every branch and returns "".
            Sonuc = OyunKozMaca.Oyna(SecKosul, YerdekiEnBuyukKagit, YerdekiEnBuyukKoz, YasakliKagitAtilabilir);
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
            Sonuc = OyunKozKupa.Oyna(SecKosul, YerdekiEnBuyukKagit, YerdekiEnBuyukKoz, YasakliKagitAtilabilir);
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
            Sonuc = OyunKozSinek.Oyna(SecKosul, YerdekiEnBuyukKagit, YerdekiEnBuyukKoz, YasakliKagitAtilabilir);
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
            Sonuc = OyunKozKaro.Oyna(SecKosul, YerdekiEnBuyukKagit, YerdekiEnBuyukKoz, YasakliKagitAtilabilir);
        }


        return Sonuc;

    }

    /**
     * Runs both while a trick is still being played and after it is complete. Only a complete
     * trick of four cards decides a winner and can end the game.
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

            // TasDeger holds the trick's cards in play order and SiraTasStringleri the player
            // numbers in that same order, so one index names both a card and the player who played
            // it. Example: table "k205,k113,k210,k302," with OynamaSirasi "3,4,1,2" and OyunTipi 1
            // makes k113 the top trump at index 1, so player 4 wins the trick.
            TasDeger = OrtadakiTaslar.split(",");

            SiraTasStringleri = OynamaSirasi.split(",");

            String EnBuyukTas = "";
            String ilkTas = "";
            ilkTas = TasDeger[0];
            // A trump (suit "k" + OyunTipi) always beats the led suit. The led suit is searched
            // only when no trump was played. For any other OyunTipi no winner is chosen here,
            // EnBuyukIndis stays -1 and no pile changes.
            if (OyunTipi == 1 || OyunTipi == 2 || OyunTipi == 3 || OyunTipi == 4) {
                String SonucTas = "k" + OyunTipi;
                for (int s = 0; s < TasDeger.length; s++) {
                    if (TasDeger[s].toString().subSequence(0, 2).equals(SonucTas)) {
                        if (EnBuyukTas.equals("")) {

                            EnBuyukIndis = s;
                            EnBuyukTas = TasDeger[s].toString();


                        } else {
                            // Uses strict ">", so when values tie the earlier card in play order
                            // keeps the lead.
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

                EliKazananOyuncu = Integer.parseInt(SiraTasStringleri[EnBuyukIndis]);
                // İlk olarak eğer oyuncu kazanmışsa bu eldeki taşları bir dizide birleştirecek
                // Aynı el iki kez eklenmesin diye önce kontrol edilir
                if (EliKazananOyuncu == 1) {
                    // OyunKontrol runs again while the same four cards stay on the table.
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
            GereksizAlinanTaslariSil();

            YerdekiIlkKagit = "";
            YerdekiEnBuyukKagit = "";
            YerdekiEnBuyukKoz = "";

            // Sonra yeni taş atmak için kısa bir gecikme olsun
            handlerOyunKontrol.postAtTime(runnableOyunKontrol,
                    System.currentTimeMillis() + yenileintervalOyunKontrol);
            handlerOyunKontrol.postDelayed(runnableOyunKontrol,
                    yenileintervalOyunKontrol);


            String AlinanTaslar = "";
            AlinanTaslar = Oyuncu1TaslariAlinan + Oyuncu2TaslariAlinan + Oyuncu3TaslariAlinan + Oyuncu4TaslariAlinan;

            if (OyunTipi == 6) {


                // The trailing comma limits the match to cards whose rank ends in 11, so "k113,"
                // is not counted. With all four taken, every hand is cleared to end the game
                // early.
                if (countMatches(AlinanTaslar, "11,") == 4) {
                    Oyuncu1Taslari = "";
                    Oyuncu2Taslari = "";
                    Oyuncu3Taslari = "";
                    Oyuncu4Taslari = "";
                }


            }

            if (OyunTipi == 7) {
                int ToplamPapazAdet = 0;
                // The game also ends early once all eight cards of ranks 10 and 12 have been
                // taken.
                ToplamPapazAdet = countMatches(AlinanTaslar, "10,") + countMatches(AlinanTaslar, "12,");

                if (ToplamPapazAdet == 8) {
                    Oyuncu1Taslari = "";
                    Oyuncu2Taslari = "";
                    Oyuncu3Taslari = "";
                    Oyuncu4Taslari = "";
                }


            }


            if (OyunTipi == 9) {


                // The game ends as soon as card k212 is in anyone's taken pile.
                if (AlinanTaslar.contains("k212,")) {
                    Oyuncu1Taslari = "";
                    Oyuncu2Taslari = "";
                    Oyuncu3Taslari = "";
                    Oyuncu4Taslari = "";
                }

            }

            if (OyunTipi == 10) {


                // The game ends once all 13 cards of suit 2 have been taken.
                if (countMatches(AlinanTaslar, "k2") == 13) {
                    Oyuncu1Taslari = "";
                    Oyuncu2Taslari = "";
                    Oyuncu3Taslari = "";
                    Oyuncu4Taslari = "";
                }

            }
            // Empty hands mean the game is over. The finish runnable is scheduled after
            // yenileintervalOyunBitti (750 ms), and the return skips the score refresh below.
            if (Oyuncu1Taslari.equals("") && Oyuncu2Taslari.equals("") && Oyuncu3Taslari.equals("") && Oyuncu4Taslari.equals("")) {
                handlerOyunBitti.postAtTime(runnableOyunBitti,
                        System.currentTimeMillis() + yenileintervalOyunBitti);
                handlerOyunBitti.postDelayed(runnableOyunBitti,
                        yenileintervalOyunBitti);
                return;
            }

        }
        KartAlmaDurumunuGuncelle();
    }

    /**
     * Shows taken tricks against target for each player. Tricks are taken cards divided by 4,
     * rounded down.
     */
    public void KartAlmaDurumunuGuncelle() {

        if (IhaleyiAlan == 1) {
            // Example: 20 taken cards and a bid of 6 show "5/6" on red. Green means the target has
            // been reached or passed.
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

}
