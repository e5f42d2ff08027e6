/*
 * Robolectric tests of a whole table. A guest stakes half of 1000 chips, cards are dealt, a full
 * game is played to the end, and the winnings come back to the lobby. The file also covers tokens
 * with special characters, rotation, the low-chip warning, leaving by the back key, the speed
 * setting and sounds, and the connection dialog. masa() opens a table from lobi(). oyna plays for
 * the user until a condition holds, handling dialogs, bid popups and card touches.
 */
package com.talravan.batak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class MasaTest extends UygulamaTesti {

    /** The lobby of a new guest, with notifications allowed and the ad loaded. */
    private TopActivity lobi() {
        shadowOf(s.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TopActivity top = lobiyeGir();
        assertTrue(s.bekle(() -> top.gamebutton.isEnabled() && top.rewbutton.isEnabled(), 5000));
        return top;
    }

    private Masa masa() {
        // A new guest holds 1000 chips, so the table opens at a stake of 500.
        lobi().gamebutton.performClick();
        return s.bekle(Masa.class, 5000);
    }

    static void dokun(View v) {
        // Sends a down and an up 50 ms apart at (100, 100). Cards are handled by touch listeners,
        // which performClick does not call.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /**
     * Plays as a person would until the condition holds: acts on what has stayed on the screen
     * for a second, closes dialogs with their positive button, takes the lowest bid offered and
     * the first suit, and plays a legal card after touching an illegal one, which must not play.
     */
    private void oyna(Masa m, BooleanSupplier dur) {
        String onceki = "";
        int sabit = 0;
        // Each step advances 100 ms, so the cap of 20000 steps is 2000000 ms of simulated time.
        for (int adim = 0; adim < 20000 && !dur.getAsBoolean(); adim++) {
            s.ilerle(100);
            Dialog d = Surucu.dialog();
            // A snapshot of the dialog, popup, turn, table and hand; ten equal snapshots in a row,
            // about one second, mean the screen has settled.
            String simdi = d + " " + m.CustomPopup.getVisibility() + " " + m.SiraKimde + " " + m.OrtadakiTaslar + " " + m.Oyuncu1Taslari;
            sabit = simdi.equals(onceki) ? sabit + 1 : 0;
            onceki = simdi;
            if (sabit < 10 || s.ust() != m) {
                continue;
            }
            if (d instanceof AlertDialog) {
                ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else if (m.CustomPopup.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < m.CustomPopup.getChildCount(); i++) {
                    View b = m.CustomPopup.getChildAt(i);
                    if (b instanceof Button && b.isEnabled()) {
                        b.performClick();
                        break;
                    }
                }
            } else if (m.SiraKimde == 1 && m.Tiklanabilir == 1 && m.OyunTipi != 0 && Masa.TasSayisi(m.OrtadakiTaslar) < 4) {
                List<View> yasal = new ArrayList<>();
                View yasak = null;
                for (String tas : m.Oyuncu1Taslari.split(",")) {
                    View v = tas.isEmpty() ? null : m.findViewById(m.TasInt(tas));
                    // A card with a touch listener counts as legal; yasak ends up as the last card
                    // without one.
                    if (v != null && shadowOf(v).getOnTouchListener() != null) {
                        yasal.add(v);
                    } else if (v != null) {
                        yasak = v;
                    }
                }
                // Relies on a card view's id being the number in its name, so id 305 gives back
                // k305.
                String tasAdi = "k" + yasal.get(0).getId();
                assertTrue(OyuncununAtabilecegiTaslar.Bul(m.OyunTipi, m.Oyuncu1Taslari, m.OrtadakiTaslar, Masa.YasakliKagitAtilabilir,
                        m.AsPapazKiz(m.Oyuncu1Taslari), m.AsPapazKizCikmayaBasladi).contains(tasAdi + ","));
                // Touching an illegal card must leave the table unchanged before the legal card is
                // touched.
                if (yasak != null) {
                    String masa = m.OrtadakiTaslar;
                    dokun(yasak);
                    assertEquals(masa, m.OrtadakiTaslar);
                }
                dokun(yasal.get(0));
                assertTrue(m.OrtadakiTaslar.contains(tasAdi));
            }
        }
    }

    @Test
    public void lobiden_bir_masa_oynanir_ve_kazanc_lobiye_doner() {
        TopActivity top = lobi();
        String id = top.KullaniciAdim;
        top.gamebutton.performClick();
        Masa m = s.bekle(Masa.class, 5000);
        assertEquals("500", m.bahis.toString());
        SharedPreferences p = m.getSharedPreferences("SuperBatakUserDataNew", 0);
        assertEquals("500", p.getString("Hazine", ""));
        // The stake is taken at once, both locally and on the server, leaving 500.
        assertTrue(s.bekle(() -> sunucu.hesap(id).cip == 500, 5000));
        // the coins go to the pot, then 13 cards each, and the holder of k401 starts
        assertTrue(s.bekle(() -> Masa.TasSayisi(m.Oyuncu1Taslari) == 13, 10000));
        String[] eller = {m.Oyuncu1Taslari, m.Oyuncu2Taslari, m.Oyuncu3Taslari, m.Oyuncu4Taslari};
        for (int k = 0; k < 4; k++) {
            assertEquals(13, Masa.TasSayisi(eller[k]));
            if (eller[k].contains("k401,")) {
                assertEquals(k + 1, m.SiraKimde);
            }
        }

        oyna(m, () -> s.ust() != m);

        assertEquals(11, m.OynananOyunSayisi);
        int[] toplam = new int[4];
        int[][] cizelgeler = {m.Oyuncu1PuanCizelgesi, m.Oyuncu2PuanCizelgesi, m.Oyuncu3PuanCizelgesi, m.Oyuncu4PuanCizelgesi};
        int batti = 0;
        for (int k = 0; k < 4; k++) {
            for (int puan : cizelgeler[k]) {
                toplam[k] += puan;
            }
            // A player whose summed points are 0 or less counts as sunk.
            batti += toplam[k] <= 0 ? 1 : 0;
        }
        // The pot of 4 × 500 is split among the players who did not sink, and player 1 gets a
        // share only with a positive total. For example, one sunk player gives 2000 / 3 = 666 by
        // integer division.
        long kazanc = batti < 4 && toplam[0] > 0 ? 2000 / (4 - batti) : 0;
        TopActivity donus = s.bekle(TopActivity.class, 5000);
        // eskihazine carries the 1000 held before the stake, which the lobby compares with the new
        // balance.
        assertEquals("1000", donus.getIntent().getStringExtra("eskihazine"));
        assertEquals("" + (500 + kazanc), p.getString("Hazine", ""));
        assertEquals(new BigInteger("" + (500 + kazanc)), donus.Hazine);
        if (kazanc > 0) {
            assertTrue(s.bekle(() -> sunucu.hesap(id).cip == 500 + kazanc, 5000));
        }
        // the table left nothing queued for later on the main looper
        assertTrue(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() < SystemClock.uptimeMillis() + 60000);
    }

    @Test
    public void tokeni_ozel_karakterli_hesap_lobiye_girer_ve_bahsi_kaydedilir() {
        TopActivity top = lobi();
        String id = top.KullaniciAdim;
        // +, &, = and a space change meaning in form encoding; even with this token the stake must
        // still reach the server.
        sunucu.hesap(id).fbetoken = "a+b&c=d e";
        top.getSharedPreferences("SuperBatakUserDataNew", 0).edit().putString("FBEToken", "a+b&c=d e").commit();
        TopActivity yeni = yenidenAc(top);
        assertTrue(s.bekle(() -> yeni.topsiralama > 0 && yeni.gamebutton.isEnabled(), 5000));
        yeni.gamebutton.performClick();
        s.bekle(Masa.class, 5000);
        assertTrue(s.bekle(() -> sunucu.hesap(id).cip == 500, 5000));
    }

    @Test
    public void masada_cihaz_donunce_masa_ve_bahis_yerinde_kalir() {
        Masa m = masa();
        assertTrue(s.bekle(() -> Masa.TasSayisi(m.Oyuncu1Taslari) == 13, 10000));
        // yapilandir must return the same Masa: the table, a card view of the hand and the 500
        // balance all survive the rotation.
        assertTrue(yapilandir(Configuration.ORIENTATION_LANDSCAPE) == m);
        assertTrue(m.findViewById(R.id.Ekran) == m.Ekran);
        assertTrue(m.findViewById(m.TasInt(m.Oyuncu1Taslari.substring(0, 4))) != null);
        assertEquals("500", m.getSharedPreferences("SuperBatakUserDataNew", 0).getString("Hazine", ""));
    }

    @Test
    public void az_cip_ve_hazir_reklamla_oyna_gereken_cipi_soyler() {
        TopActivity top = lobi();
        // 100 chips is below the 250 needed to play. With the ad ready, the dialog points to it
        // and the lobby stays on top.
        sunucu.hesap(top.KullaniciAdim).cip = 100;
        TopActivity yeni = yenidenAc(top);
        assertTrue(s.bekle(() -> yeni.rewbutton.isEnabled(), 5000));
        yeni.gamebutton.performClick();
        s.ilerle(100);
        assertTrue(Surucu.metinler(Surucu.dialog().getWindow().getDecorView()).contains("You need 250 chips to play. Watch an ad to win chips."));
        assertTrue(s.ust() == yeni);
    }

    @Test
    public void masada_geri_tusu_sorar_evet_lobiye_doner() {
        Masa m = masa();
        s.ilerle(1000);
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog d = (AlertDialog) Surucu.dialog();
        // The dialog's second text starts with the question. Yes returns to the lobby with the
        // stake lost and shows the loss of 500.
        assertTrue(Surucu.metinler(d.getWindow().getDecorView()).get(1).startsWith("Leave the table?"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TopActivity top = s.bekle(TopActivity.class, 5000);
        assertEquals("1000", top.getIntent().getStringExtra("eskihazine"));
        assertEquals("500", top.Hazine.toString());
        s.ilerle(100);
        assertTrue(Surucu.metinler(Surucu.dialog().getWindow().getDecorView()).contains("You lost 500 chips."));
    }

    @Test
    public void hiz_kutusu_tercihlerde_kalir_ve_foto_davet_ipucu() {
        Masa m = masa();
        assertTrue(m.hizayari.isChecked());
        m.hizayari.performClick();
        // getInt defaults to 1 here, so 0 proves that unchecking wrote the setting.
        assertEquals(0, m.getSharedPreferences("SuperBatakUserDataNew", 0).getInt("HizAyari", 1));
        assertEquals("Slow", m.hizayari.getText().toString());
        // ShadowMediaPlayer needs media info for a data source before it can play it; the click
        // sound is given a length of 300 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(m, Uri.parse("android.resource://com.talravan.batak/" + R.raw.click)),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        m.Oyuncu2Photo.performClick();
        assertEquals(m.getString(R.string.arkdavetstr), ShadowToast.getTextOfLatestToast());
        // a sound that is still playing is not started again; a new one releases the old player
        MediaPlayer tik = m.mp5;
        assertTrue(tik.isPlaying());
        // Within the 300 ms the click is still playing, so mp5 is kept. After 500 ms it has ended,
        // and the next tap makes a new player and releases the old one, which reaches END.
        m.Oyuncu3Photo.performClick();
        assertTrue(m.mp5 == tik);
        s.ilerle(500);
        m.Oyuncu4Photo.performClick();
        assertTrue(m.mp5 != tik && m.mp5.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tik).getState());
    }

    @Test
    public void ag_yokken_baglanti_dialogu() {
        Masa m = masa();
        ConnectivityManager cm = (ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline. Play goes on until checkconndialog shows, and
        // the table must still be on top.
        shadowOf(cm).setActiveNetworkInfo(null);
        oyna(m, () -> m.checkconndialog.isShowing());
        assertTrue(Surucu.metinler(m.checkconndialog.getWindow().getDecorView()).contains("Connection error"));
        assertFalse(s.ust() != m);
    }
}
