package com.talravan.batak;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.Arrays;

/**
 * Table activity for four seats. Hands are strings of comma-terminated card codes: "k", a suit
 * digit 1-4, then a two-digit rank 01-13, e.g. "k101,k205,". Seat 1 chooses its bid through a
 * popup, while seats 2-4 bid from their hands in TeklifSecimi.
 */
public class Masa extends AppCompatActivity implements View.OnTouchListener, GoogleApiClient.OnConnectionFailedListener {
    public static int YasakliKagitAtilabilir;
    String Oyuncu1Taslari;
    String Oyuncu2Taslari;
    String Oyuncu3Taslari;
    String Oyuncu4Taslari;
    String OrtadakiTaslar;
    String Oyuncu1TaslariAlinan;
    String Oyuncu2TaslariAlinan;
    String Oyuncu3TaslariAlinan;
    String Oyuncu4TaslariAlinan;
    int Tiklanabilir = 0;
    String OynamaSirasi = "";
    /**
     * 0 means no starting seat has been chosen yet; Dagit picks one on the first deal only.
     */
    int SiraKimde = 0; // 1 , 2 , 3 , 4
    RelativeLayout Ekran;
    String EkrandanSilinecekTaslar = "";
    /**
     * 0 until the first deal, after which it holds the seat that started the last deal.
     */
    int SonDagitan = 0; //yani sýra kimde baþlatýrken
    int OynanacakOyunSayisi = 11;
    int OynananOyunSayisi = 0;
    TextView OyuncuAdiAlani1;
    TextView OyuncuAdiAlani2;
    TextView OyuncuAdiAlani3;
    TextView OyuncuAdiAlani4;
    CircularTextView oynanoyuntext;
    CircularTextView kozciktitext;
    int kozciktigosterildi = 0;
    /**
     * Bids start at 4 and are reset to 4 when a seat cannot outbid an earlier seat. TeklifSecimi
     * reads Oyuncu1Teklif but does not reset it.
     */
    int Oyuncu1Teklif = 4;
    int Oyuncu2Teklif = 4;
    int Oyuncu3Teklif = 4;
    int Oyuncu4Teklif = 4;
    int Oyuncu1TeklifOyun = 0; //Teklif verdiði kozu yani
    int Oyuncu2TeklifOyun = 0;
    int Oyuncu3TeklifOyun = 0;
    int Oyuncu4TeklifOyun = 0;
    int AsPapazKizCikmayaBasladi = 0;

    public void Dagit() {
        Tiklanabilir = 0;
        AddViewOyunBittiYukle();

        // Incremented before display, so the first deal shows "1/11".
        OynananOyunSayisi += 1;
        oynanoyuntext.setText(OynananOyunSayisi + "/" + OynanacakOyunSayisi);

        AsPapazKizCikmayaBasladi = 0;
        kozciktigosterildi = 0;
        // Detach any running animation before hiding, so it does not keep drawing the label.
        kozciktitext.setAnimation(null);
        kozciktitext.setVisibility(TextView.INVISIBLE);
        OyuncuAdiAlani1.setVisibility(TextView.INVISIBLE);
        OyuncuAdiAlani2.setVisibility(TextView.INVISIBLE);
        OyuncuAdiAlani3.setVisibility(TextView.INVISIBLE);
        OyuncuAdiAlani4.setVisibility(TextView.INVISIBLE);
        OyuncuAdiAlani1.setBackgroundResource(R.drawable.transparent_red);
        OyuncuAdiAlani2.setBackgroundResource(R.drawable.transparent_red);
        OyuncuAdiAlani3.setBackgroundResource(R.drawable.transparent_red);
        OyuncuAdiAlani4.setBackgroundResource(R.drawable.transparent_red);
        YasakliKagitAtilabilir = 0;

        Oyuncu1TaslariAlinan = "";
        Oyuncu2TaslariAlinan = "";
        Oyuncu3TaslariAlinan = "";
        Oyuncu4TaslariAlinan = "";

        EkrandanSilinecekTaslar = "";

        // All codes share one width, so string order groups cards by suit and then by rank.
        String[] TumTaslar = new String[]{"k101", "k102", "k103", "k104", "k105", "k106", "k107", "k108", "k109", "k110", "k111", "k112", "k113",
                "k201", "k202", "k203", "k204", "k205", "k206", "k207", "k208", "k209", "k210", "k211", "k212", "k213",
                "k301", "k302", "k303", "k304", "k305", "k306", "k307", "k308", "k309", "k310", "k311", "k312", "k313",
                "k401", "k402", "k403", "k404", "k405", "k406", "k407", "k408", "k409", "k410", "k411", "k412", "k413"};

        String[] Oyuncu1Taslari = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] Oyuncu2Taslari = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] Oyuncu3Taslari = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] Oyuncu4Taslari = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};

        // Removes any card views left from the previous deal before the new cards are laid out.
        for (int a = 0; a <= 51; a++) {
            if (findViewById(TasInt(TumTaslar[a].toString())) != null) {
                Ekran.removeView(findViewById(TasInt(TumTaslar[a].toString())));
            }
        }

        ShuffleArray(TumTaslar);

        int dagitim = 0;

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

        // Sorting fixed-width codes groups each hand by suit, e.g. k103 before k110 before k201.
        Arrays.sort(Oyuncu1Taslari);
        Arrays.sort(Oyuncu2Taslari);
        Arrays.sort(Oyuncu3Taslari);
        Arrays.sort(Oyuncu4Taslari);

        this.Oyuncu1Taslari = "";
        this.Oyuncu2Taslari = "";
        this.Oyuncu3Taslari = "";
        this.Oyuncu4Taslari = "";

        for (int s = 0; s < 13; s++) {
            // Every code, the last included, is followed by a comma. Lookups such as
            // contains("k401,") rely on that comma to match a whole entry.
            this.Oyuncu1Taslari += Oyuncu1Taslari[s].toString() + ",";
            this.Oyuncu2Taslari += Oyuncu2Taslari[s].toString() + ",";
            this.Oyuncu3Taslari += Oyuncu3Taslari[s].toString() + ",";
            this.Oyuncu4Taslari += Oyuncu4Taslari[s].toString() + ",";
        }

        OrtadakiTaslar = "";
        OynamaSirasi = "";

        // On the first deal only, the seat holding k401 starts. Exactly one hand holds it, so
        // exactly one branch fires.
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

        // On the first deal the starting seat becomes the dealer. After that the start rotates
        // 1→2→3→4→1 on each deal, whoever holds k401.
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
        SiraKimde = SonDagitan;

        SiraKimdeIsaretle();

        if (SiraKimde == 1) {
            ElementleriDiz(0, 1);
            TeklifSecimi();
        } else {
            //Dizilimle ilgili deðiþtireceðimiz için elleri dizince ne olduðunu bir deðerle göstereðiz
            ElementleriDiz(0, 0);
            TeklifSecimi();
        }

    }

    public void TeklifSecimi() {
        Oyuncu1TeklifOyun = 0;
        Oyuncu2TeklifOyun = 0;
        Oyuncu3TeklifOyun = 0;
        Oyuncu4TeklifOyun = 0;

        // split drops the trailing empty entry after the last comma. The length check also guards
        // subSequence(0, 2) against an empty token.
        String[] Oyuncu2Taslari = this.Oyuncu2Taslari.split(",");
        int k1 = 0;
        int k2 = 0;
        int k3 = 0;
        int k4 = 0;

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

        // A seat bids the length of its longest suit, with a minimum of 4. For example, counts
        // 5,3,3,2 give a bid of 5 in suit 1.
        int enbuyuk = Math.max(Math.max(Math.max(k1, k2), k3), k4);
        Oyuncu2Teklif = enbuyuk;
        if (Oyuncu2Teklif < 4) {
            Oyuncu2Teklif = 4;
        }
        // These checks run in order, so a tie goes to the highest-numbered suit. For example,
        // counts 4,4,3,2 give suit 2.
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

        // Outbid rule, applied in seat order 1-2-3-4 whoever starts: a bid must be strictly higher
        // than every lower seat's bid, using their already reduced values. For example, with
        // 4,5,5,6, seat 3 drops to 4 and seat 4 keeps 6.
        if (Oyuncu2Teklif <= Oyuncu1Teklif) {
            Oyuncu2Teklif = 4;
        }
        if (Oyuncu3Teklif <= Oyuncu2Teklif || Oyuncu3Teklif <= Oyuncu1Teklif) {
            Oyuncu3Teklif = 4;
        }
        if (Oyuncu4Teklif <= Oyuncu3Teklif || Oyuncu4Teklif <= Oyuncu2Teklif || Oyuncu4Teklif <= Oyuncu1Teklif) {
            Oyuncu4Teklif = 4;
        }


        // Clear old animations so a label's previous zoom does not replay when it is shown again.
        OyuncuAdiAlani1.setAnimation(null);
        OyuncuAdiAlani2.setAnimation(null);
        OyuncuAdiAlani3.setAnimation(null);
        OyuncuAdiAlani4.setAnimation(null);

        // The string passed to the popup lists the seats whose bids have not been shown when seat
        // 1 chooses: all of 2,3,4 when seat 1 starts, none when seat 2 starts.
        if (SiraKimde == 1) {
            TeklifSecimiPopupGoster("234");
        } else if (SiraKimde == 2) {
            OyuncuAdiAlani2.setText(Oyuncu2Teklif + "");
            // Each announcement starts in the previous one's onAnimationEnd, so the bids appear
            // one at a time in seat order. The popup opens only after the last one finishes.
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominfast);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The label was hidden in Dagit and becomes visible only when its zoom begins.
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

}
