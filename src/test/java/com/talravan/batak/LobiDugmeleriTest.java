/*
 * Robolectric tests of the lobby buttons: the rewarded ad, the invite share, the how-to-play page,
 * the winnings dialog after a table, and the rating request on the fifth opening. lobi() opens a
 * guest lobby and waits until the ad button is enabled. dialogMetni() flattens the showing dialog
 * into one string for the text checks.
 */
package com.talravan.batak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class LobiDugmeleriTest extends UygulamaTesti {

    private TopActivity lobi() {
        TopActivity top = lobiyeGir();
        assertTrue(s.bekle(() -> top.rewbutton.isEnabled(), 5000));
        return top;
    }

    private String dialogMetni() {
        // Joins every text in the dialog with single spaces; that is how "Congratulations You won
        // 500 chips. OK" is built.
        return String.join(" ", Surucu.metinler(Surucu.dialog().getWindow().getDecorView()));
    }

    @Test
    public void odullu_reklam_cipi_bese_bir_artirir_ve_yenisi_yuklenir() {
        TopActivity top = lobi();
        top.rewbutton.performClick();
        // The reward is a fifth of the 1000 chips, 200, which gives 1200. The button then offers
        // 1200 / 5 = 240, and the stake becomes half of 1200, which is 600.
        assertTrue(s.bekle(() -> top.Hazine.intValue() == 1200, 2000));
        assertEquals("1.2K", top.hazinetext.getText().toString());
        assertEquals("1200", s.app.getSharedPreferences("SuperBatakUserDataNew", 0).getString("Hazine", ""));
        assertEquals("Watch an ad: +240 chips", top.rewbutton.getText().toString());
        assertEquals("Play (stake 600)", top.gamebutton.getText().toString());
        assertTrue(s.bekle(() -> top.rewbutton.isEnabled(), 2000));

        // at 250 chips or less the reward is 50
        sunucu.hesap(top.KullaniciAdim).cip = 200;
        // Reopening makes the lobby read the 200 chips set on the server; 200 + 50 gives 250.
        TopActivity az = yenidenAc(top);
        assertTrue(s.bekle(() -> az.rewbutton.isEnabled(), 5000));
        az.rewbutton.performClick();
        assertTrue(s.bekle(() -> az.Hazine.intValue() == 250, 2000));
        assertEquals("250", az.hazinetext.getText().toString());
    }

    @Test
    public void davet_dugmesi_kisa_baglantiyi_paylasir() {
        TopActivity top = lobi();
        assertTrue(s.bekle(() -> top.invbutton.getVisibility() == View.VISIBLE, 2000));
        top.invbutton.performClick();
        s.yonlendir();
        Intent paylas = s.disIstekler.get(s.disIstekler.size() - 1);
        assertEquals(Intent.ACTION_SEND, paylas.getAction());
        // The shared text is the teklif string, a blank line, and then the short link.
        assertEquals(top.getString(R.string.teklif) + "\n\n" + top.existingShortLink, paylas.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(top.existingShortLink.startsWith("https://invite.example/"));
    }

    @Test
    public void nasil_oynanir_cihaz_dilindeki_sayfayi_acar_geri_doner() throws Exception {
        Locale onceki = Locale.getDefault();
        // A tr locale selects oyunkurallari_tr.html; the old locale is put back in finally so that
        // other tests keep theirs.
        Locale.setDefault(new Locale("tr"));
        try {
            TopActivity top = lobi();
            top.findViewById(R.id.htoplaybutton).performClick();
            HowToPlay nasil = s.bekle(HowToPlay.class, 2000);
            WebView web = nasil.findViewById(R.id.webView1);
            assertEquals("file:///android_asset/oyunkurallari_tr.html", shadowOf(web).getLastLoadedUrl());
            // After the configuration change the same WebView must still be in place, so the
            // activity was not recreated.
            yapilandir(nasil.getResources().getConfiguration().orientation);
            assertTrue(nasil.findViewById(R.id.webView1) == web);
            try (InputStream in = nasil.getAssets().open("oyunkurallari_tr.html")) {
                // The file is read as UTF-8 so that the dotless ı in the phrase compares
                // correctly.
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("nasıl oynanır"));
            }
            // The back button is the first child of the WebView's parent.
            View geri = ((android.view.ViewGroup) web.getParent()).getChildAt(0);
            geri.performClick();
            assertTrue(s.bekle(() -> nasil.isDestroyed(), 1000));
            assertTrue(s.ust() == top);
        } finally {
            Locale.setDefault(onceki);
        }
    }

    @Test
    public void masadan_donuste_kazanc_dialogu() {
        TopActivity top = lobi();
        s.app.getSharedPreferences("SuperBatakUserDataNew", 0).edit().putString("Hazine", "1500").commit();
        top.finish();
        // A stored Hazine of 1500 against the extra eskihazine of 1000 gives the 500 chips shown
        // in the dialog.
        s.ac(new Intent(s.app, TopActivity.class).putExtra("eskihazine", "1000"));
        s.ilerle(100);
        assertEquals("Congratulations You won 500 chips. OK", dialogMetni());
    }

    @Test
    public void besinci_acilistan_sonra_puanlama_istegi() {
        TopActivity top = lobi();
        sunucu.hesap(top.KullaniciAdim).cip = 1200;
        // Openings two to four show no dialog. The fifth asks for a rating, and once that is
        // accepted the sixth opening does not ask again.
        for (int acilis = 2; acilis <= 4; acilis++) {
            top = yenidenAc(top);
            s.ilerle(200);
            assertNull(Surucu.dialog());
        }
        top = yenidenAc(top);
        s.ilerle(200);
        assertTrue(dialogMetni().contains(top.getString(R.string.oyver)));
        TopActivity besinci = top;
        assertTrue(s.bekle(() -> besinci.rewbutton.isEnabled(), 2000));
        ((AlertDialog) Surucu.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        s.ilerle(100);
        assertEquals("market://details?id=com.talravan.batak", s.disIstekler.get(s.disIstekler.size() - 1).getDataString());
        top = yenidenAc(top);
        s.ilerle(200);
        assertTrue(Surucu.dialog() == null || !dialogMetni().contains(top.getString(R.string.oyver)));
    }
}
