/*
 * Robolectric tests of the card rules: which cards a hand may play
 * (OyuncununAtabilecegiTaslar.Bul), which card the computer picks, who takes a trick, scoring
 * after the last hand with the sharing of the pot, and the bid choices. A card is written as k, a
 * suit digit from 1 to 4 and a value from 01 to 13, and in a list each card is followed by a
 * comma. masa() builds a Masa before each test; the tests then set its public fields and call one
 * method at a time.
 */
package com.talravan.batak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/** The rules a table rests on, run on a table whose clock is held still. */
@RunWith(RobolectricTestRunner.class)
public class MasaKurallariTest {
    private Masa m;

    @Before
    public void masa() {
        // The table reads the user and a 1000-chip balance from the preferences; the intent gives
        // a stake of 250, with 1000 as the balance before the stake.
        RuntimeEnvironment.getApplication().getSharedPreferences("SuperBatakUserDataNew", 0).edit()
                .putString("Username", "g_test").putString("Hazine", "1000").commit();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Masa.class).putExtra("bahis", "250").putExtra("eskihazine", "1000");
        m = Robolectric.buildActivity(Masa.class, i).setup().get();
        // The flag is static, so it is reset to 0 here or a value left by an earlier test would
        // carry over.
        Masa.YasakliKagitAtilabilir = 0;
    }

    /** The cards of the hand that Bul allows. */
    private static String yasal(int koz, String el, String masa, int btm, int kozKontrol, int ort) {
        // Bul's answer is filtered through the hand, so the result lists the allowed cards in hand
        // order; matching "card," keeps the check to whole entries.
        String liste = OyuncununAtabilecegiTaslar.Bul(koz, el, masa, btm, kozKontrol, ort);
        StringBuilder b = new StringBuilder();
        for (String t : el.split(",")) {
            if (liste.contains(t + ",")) {
                b.append(t).append(',');
            }
        }
        return b.toString();
    }

    @Test
    public void yasal_kartlar() {
        // follow suit and beat the highest card of the led suit; else a lower one
        assertEquals("k209,k212,", yasal(1, "k105,k203,k209,k212,k302,", "k207,", 0, 0, 0));
        // A higher value is a higher card. k211 is the highest card on the table and nothing in
        // the hand beats it, so both lower cards of suit 2 are allowed.
        assertEquals("k203,k205,", yasal(1, "k105,k203,k205,k302,", "k207,k211,", 0, 0, 0));
        // a trump on the table: any card of the led suit
        assertEquals("k203,k212,", yasal(1, "k105,k203,k212,", "k207,k104,", 0, 0, 0));
        // void: overtrump if possible, else any trump, else anything
        assertEquals("k112,", yasal(1, "k102,k109,k112,k305,", "k207,k110,", 0, 0, 0));
        // With no trump above k110 in the hand, any trump may go: k102 and k109.
        assertEquals("k102,k109,", yasal(1, "k102,k109,k305,", "k207,k110,", 0, 0, 0));
        assertEquals("k305,k401,", yasal(1, "k305,k401,", "k207,", 0, 0, 0));
        // trump led: beat the highest trump
        assertEquals("k309,k311,", yasal(3, "k112,k302,k309,k311,", "k305,k308,", 0, 0, 0));
        // leading: no trump before it is broken, unless only trumps are held
        assertEquals("k305,k410,", yasal(2, "k203,k211,k305,k410,", "", 0, 1, 0));
        assertEquals("k203,k211,k305,k410,", yasal(2, "k203,k211,k305,k410,", "", 1, 1, 0));
        assertEquals("k203,k207,", yasal(2, "k203,k207,", "", 0, 0, 0));
        // cashing the top trumps goes on
        assertEquals("k411,k413,", yasal(4, "k102,k405,k411,k413,", "", 1, 2, 1));
        // an ace led cannot be beaten
        assertEquals("k102,k109,", yasal(4, "k102,k109,k312,", "k113,", 0, 0, 0));
    }

    @Test
    public void bilgisayar_elindeki_yasal_bir_karti_oynar() {
        // With k107 led and an empty third argument, k109 is the only card of suit 1 in the hand
        // above k107.
        assertEquals("k109", OyunKozKaro.Oyna("k102,k109,k305,k406,k412,", "k107", "", 0));
        assertEquals("k112", OyunKozMaca.Oyna("k103,k112,k305,", "k207", "k110", 0));
        assertEquals("k305", OyunKozKupa.Oyna("k203,k211,k305,", "", "", 0));
        // A fixed seed of 7 makes the 2000 random deals the same on every run.
        Random r = new Random(7);
        List<String> deste = new ArrayList<>();
        for (int renk = 1; renk <= 4; renk++) {
            for (int deger = 1; deger <= 13; deger++) {
                deste.add(String.format("k%d%02d", renk, deger));
            }
        }
        for (int n = 0; n < 2000; n++) {
            Collections.shuffle(deste, r);
            int elBoyu = 1 + r.nextInt(13);
            StringBuilder el = new StringBuilder();
            StringBuilder masa = new StringBuilder();
            for (int k = 0; k < elBoyu; k++) {
                el.append(deste.get(k)).append(',');
            }
            // Up to three table cards are taken from position 13 onward, so they never share a
            // card with the hand.
            for (int k = 0, adet = r.nextInt(4); k < adet; k++) {
                masa.append(deste.get(13 + k)).append(',');
            }
            m.OyunTipi = 1 + r.nextInt(4);
            m.SiraKimde = 2;
            m.Oyuncu2Taslari = el.toString();
            m.OrtadakiTaslar = masa.toString();
            m.YerdekiIlkKagit = "";
            m.YerdekiEnBuyukKagit = "";
            m.YerdekiEnBuyukKoz = "";
            // Each deal gives player 2 the move, with empty table markers and a random value for
            // the flag. AtacakTasSec's card must be in the hand and in Bul's list, which is
            // computed with its last two arguments set to 0.
            Masa.YasakliKagitAtilabilir = r.nextInt(2);
            String izinli = OyuncununAtabilecegiTaslar.Bul(m.OyunTipi, m.Oyuncu2Taslari, m.OrtadakiTaslar, Masa.YasakliKagitAtilabilir, 0, 0);
            String tas = m.AtacakTasSec();
            assertTrue(el + " " + masa + " -> " + tas, el.toString().contains(tas + ",") && izinli.contains(tas + ","));
        }
    }

    /**
     * Sets the trump, the table and the play order, empties the four taken piles, and lets
     * OyunKontrol decide; the trick is then added to the winner's pile.
     */
    private int eliAlan(int koz, String masa, String sira) {
        m.OyunTipi = koz;
        m.OrtadakiTaslar = masa;
        m.OynamaSirasi = sira;
        m.Oyuncu1TaslariAlinan = m.Oyuncu2TaslariAlinan = m.Oyuncu3TaslariAlinan = m.Oyuncu4TaslariAlinan = "";
        m.OyunKontrol();
        return m.EliKazananOyuncu;
    }

    @Test
    public void eli_en_buyuk_koz_yoksa_acilan_rengin_en_buyugu_alir() {
        // No trump of suit 1 is on the table, suit 3 was led by player 3, and k313 is its top
        // card, played by player 2 in fourth place.
        assertEquals(2, eliAlan(1, "k305,k307,k201,k313,", "3,4,1,2,"));
        assertEquals("k305,k307,k201,k313,", m.Oyuncu2TaslariAlinan);
        // With trump 2, player 1's k201 is the only trump on the table and takes the trick.
        assertEquals(1, eliAlan(2, "k305,k307,k201,k313,", "3,4,1,2,"));
        // Two trumps were played, k305 by player 2 and k309 by player 4; the higher one wins.
        assertEquals(4, eliAlan(3, "k210,k305,k212,k309,", "1,2,3,4,"));
        assertEquals(3, eliAlan(4, "k110,k113,k112,k201,", "2,3,4,1,"));
    }

    @Test
    public void el_puani_ve_son_elde_potun_paylasilmasi() {
        // Slot 10 of each score table holds the 11th hand; the first ten give players 1 and 3 +100
        // and players 2 and 4 -100.
        m.OynananOyunSayisi = 11;
        for (int el = 0; el < 10; el++) {
            m.Oyuncu1PuanCizelgesi[el] = 10;
            m.Oyuncu2PuanCizelgesi[el] = -10;
            m.Oyuncu3PuanCizelgesi[el] = 10;
            m.Oyuncu4PuanCizelgesi[el] = -10;
        }
        m.IhaleyiAlan = 1;
        m.IhaleBedeli = 5;
        m.Oyuncu1TaslariAlinan = kartlar(6);
        m.Oyuncu2TaslariAlinan = kartlar(2);
        m.Oyuncu3TaslariAlinan = kartlar(3);
        m.Oyuncu4TaslariAlinan = kartlar(2);
        m.CustomPopup.setVisibility(android.view.View.GONE);
        // The totals become 151, -150, 130 and -150, so players 2 and 4 are the two that sank.
        m.OyunBittiAlaniniGoster();
        // the bidder: bid x 10 and a point an overtrick; others: tricks x 10 from 3 on, else -bid x 10
        assertEquals(51, m.Oyuncu1PuanCizelgesi[10]);
        assertEquals(-50, m.Oyuncu2PuanCizelgesi[10]);
        assertEquals(30, m.Oyuncu3PuanCizelgesi[10]);
        assertEquals(-50, m.Oyuncu4PuanCizelgesi[10]);
        // two sunk: the pot of 4 x 250 goes to the other two, 500 each; 1000 - 250 + 500
        assertEquals("1250", m.getSharedPreferences("SuperBatakUserDataNew", 0).getString("Hazine", ""));
    }

    @Test
    public void batan_bir_ihale_alan_hic_kazanmaz() {
        m.OynananOyunSayisi = 11;
        m.IhaleyiAlan = 1;
        m.IhaleBedeli = 7;
        m.Oyuncu1TaslariAlinan = kartlar(6);
        m.Oyuncu2TaslariAlinan = kartlar(3);
        m.Oyuncu3TaslariAlinan = kartlar(2);
        m.Oyuncu4TaslariAlinan = kartlar(2);
        m.CustomPopup.setVisibility(android.view.View.GONE);
        m.OyunBittiAlaniniGoster();
        // Seven bid and six taken gives -70. With no earlier points the bidder's total stays at or
        // below 0, so only the 250 stake is lost: 1000 - 250 = 750.
        assertEquals(-70, m.Oyuncu1PuanCizelgesi[10]);
        assertEquals("750", m.getSharedPreferences("SuperBatakUserDataNew", 0).getString("Hazine", ""));
    }

    /**
     * Gives el tricks' worth of cards, four per trick; for example, 2 gives k101 to k108. Only the
     * count matters for scoring.
     */
    private static String kartlar(int el) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < el * 4; k++) {
            b.append(String.format("k%d%02d,", 1 + k / 13, 1 + k % 13));
        }
        return b.toString();
    }

    @Test
    public void teklif_penceresi_yalniz_en_yuksekten_buyukleri_acar() {
        m.Oyuncu1Taslari = "";
        m.Oyuncu2Teklif = 7;
        m.Oyuncu3Teklif = 5;
        m.Oyuncu4Teklif = 4;
        // Player 1 has no cards and the highest bid so far is 7, so only 8 to 13 and Pass are
        // enabled.
        m.TeklifSecimiPopupGoster("");
        StringBuilder acik = new StringBuilder();
        for (int i = 0; i < m.CustomPopup.getChildCount(); i++) {
            android.view.View v = m.CustomPopup.getChildAt(i);
            if (v instanceof android.widget.Button && v.isEnabled()) {
                acik.append(((android.widget.Button) v).getText()).append(',');
            }
        }
        assertEquals("8,9,10,11,12,13,Pass,", acik.toString());
    }

    @Test
    public void kullanicinin_onceki_eldeki_teklifi_yeni_eli_etkilemez() {
        m.Oyuncu1Teklif = 8;
        m.SiraKimde = 2;
        m.Oyuncu1Taslari = "k101,k102,k103,k104,k201,k202,k203,k301,k302,k303,k401,k402,k403,";
        m.Oyuncu2Taslari = "k105,k106,k107,k108,k109,k110,k204,k205,k206,k304,k305,k404,k405,";
        m.Oyuncu3Taslari = "k111,k112,k113,k207,k208,k209,k306,k307,k308,k406,k407,k408,k409,";
        m.Oyuncu4Taslari = "k210,k211,k212,k213,k309,k310,k311,k312,k313,k410,k411,k412,k413,";
        // Starting from player 2, the 8 left from an earlier hand must not shape the new bids:
        // player 2 bids 6 and player 1 ends at 4.
        m.TeklifSecimi();
        assertEquals(6, m.Oyuncu2Teklif);
        assertEquals(4, m.Oyuncu1Teklif);
    }
}
