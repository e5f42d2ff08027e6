/*
 * Robolectric tests of the first start and the lobby. A guest account is created and shown, and
 * broken answers offer a retry. The lobby list loads further pages when scrolled to its end, or
 * shows a Retry dialog when that fails. The message list opens a conversation and is left again
 * with the back key. lobi() waits for topsiralama to become positive, satirlar counts rows, and
 * tekrarDialogu waits for the Retry dialog.
 */
package com.talravan.batak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LobiTest extends UygulamaTesti {

    private TopActivity lobi() {
        TopActivity top = lobiyeGir();
        assertTrue(s.bekle(() -> top.topsiralama > 0, 5000));
        return top;
    }

    /** Scrolls the list to its end; the window's draw pass tells the scroll listeners. */
    static void sonaKaydir(android.widget.ScrollView liste) {
        liste.scrollTo(0, liste.getChildAt(0).getHeight());
        // dispatchOnScrollChanged is hidden from apps, so it is called through ReflectionHelpers.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(liste.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    private static int satirlar(ViewGroup liste) {
        // Each row takes two child views, so 20 children are 10 rows and row 13 starts at child
        // 24.
        return liste.getChildCount() / 2;
    }

    private static AlertDialog tekrarDialogu(Surucu s) {
        assertTrue(s.bekle(() -> Surucu.dialog() instanceof AlertDialog
                && Surucu.metinler(Surucu.dialog().getWindow().getDecorView()).contains("Retry"), 5000));
        return (AlertDialog) Surucu.dialog();
    }

    @Test
    public void acilista_misafir_hesap_alir_ve_lobiyi_acar() {
        TopActivity top = lobi();
        SharedPreferences p = top.getSharedPreferences("SuperBatakUserDataNew", 0);
        String id = p.getString("Username", "");
        // A guest id starts with g_, and the new guest holds 1000 chips, shown as 1.0K.
        assertTrue(id.startsWith("g_"));
        assertEquals(sunucu.hesap(id).ad, p.getString("Adim", ""));
        assertEquals("1000", p.getString("Hazine", ""));
        assertEquals(sunucu.hesap(id).fbetoken, p.getString("FBEToken", ""));
        assertEquals("Signed in as " + sunucu.hesap(id).ad, ShadowToast.getTextOfLatestToast());
        assertEquals(sunucu.hesap(id).ad, top.kuladitext.getText().toString());
        assertEquals("1.0K", top.hazinetext.getText().toString());
        // Rotation must leave the same Ekran view in place, so the lobby was not rebuilt.
        yapilandir(top.getResources().getConfiguration().orientation);
        assertTrue(top.findViewById(R.id.Ekran) == top.Ekran);
    }

    @Test
    public void bozuk_cevapta_tekrar_dene_yazisi_dokununca_yeniden_baslar() throws Exception {
        bozukSunucuAc();
        Start start = (Start) s.baslat();
        TextView durum = start.findViewById(R.id.status);
        // With broken answers the status line shows tekrar2. Once the server is fixed, tapping it
        // destroys this Start and the lobby opens.
        assertTrue(s.bekle(() -> durum.getText().toString().equals(start.getString(R.string.tekrar2)), 5000));
        sunucuDevam();
        durum.performClick();
        s.yonlendir();
        assertTrue(start.isDestroyed());
        s.bekle(TopActivity.class, 10000);
    }

    @Test
    public void lobi_listesi_sona_kayinca_sonraki_sayfayi_yukler() throws Exception {
        // Twelve more requests with different d values, together with the test's own guest, make
        // 13 lobby rows: 10 on the first page and 3 more after scrolling.
        for (int i = 0; i < 12; i++) {
            istek("versionnew2.php?pid=g_&d=baska" + i);
        }
        TopActivity top = lobi();
        assertEquals(10, satirlar(top.scrollviewsinner));
        assertEquals(View.VISIBLE, top.scrollview1.getVisibility());
        sonaKaydir(top.scrollview1);
        assertTrue(s.bekle(() -> satirlar(top.scrollviewsinner) == 13, 5000));
        // The 13th row is numbered "13.".
        assertEquals("13.", Surucu.metinler(top.scrollviewsinner.getChildAt(24)).get(0));
    }

    @Test
    public void lobi_listesi_hatasinda_tekrar_dialogu_ve_tekrar_yukleme() throws Exception {
        for (int i = 0; i < 12; i++) {
            istek("versionnew2.php?pid=g_&d=baska" + i);
        }
        TopActivity top = lobi();
        // The server breaks only after the first page, so the scroll fails into the Retry dialog
        // while the 10 rows stay; Retry after the repair loads the other 3.
        bozukSunucuAc();
        sonaKaydir(top.scrollview1);
        AlertDialog d = tekrarDialogu(s);
        assertEquals(10, satirlar(top.scrollviewsinner));
        sunucuDevam();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(s.bekle(() -> satirlar(top.scrollviewsinner) == 13, 5000));
    }

    @Test
    public void mesajlar_listesi_satir_mesajlasma_ve_geri_tusu() {
        TopActivity top = lobi();
        // The message button is the third child of PuanimAlani's first child.
        View mesajbtn = ((ViewGroup) top.PuanimAlani.getChildAt(0)).getChildAt(2);
        mesajbtn.performClick();
        MessengerList liste = s.bekle(MessengerList.class, 5000);
        // The list holds one row, the user's own account, labelled with the display name saved in
        // the preferences.
        assertTrue(s.bekle(() -> satirlar(liste.scrollviewsinner) == 1, 5000));
        String ad = top.getSharedPreferences("SuperBatakUserDataNew", 0).getString("Adim", "");
        assertTrue(Surucu.metinler(liste.scrollviewsinner).contains(ad));
        yapilandir(liste.getResources().getConfiguration().orientation);
        assertTrue(liste.findViewById(R.id.scrollviewsinner) == liste.scrollviewsinner);
        liste.scrollviewsinner.getChildAt(0).performClick();
        Messenger m = s.bekle(Messenger.class, 5000);
        // Messenger is opened with userid set to that name. Back returns to a new MessengerList,
        // and a second back returns to the lobby.
        assertEquals(ad, m.userid);
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MessengerList liste2 = s.bekle(MessengerList.class, 5000);
        assertTrue(s.bekle(() -> satirlar(liste2.scrollviewsinner) == 1, 5000));
        liste2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        s.bekle(TopActivity.class, 5000);
    }

    @Test
    public void oyuncusuz_mesajlasma_listeye_doner() {
        lobi();
        // A Messenger started without any extra goes back to the message list.
        s.ac(new Intent(s.app, Messenger.class));
        s.bekle(MessengerList.class, 5000);
    }

    @Test
    public void mesaj_listesi_sunucu_yokken_tekrar_dialogu() throws Exception {
        TopActivity top = lobi();
        // With the server stopped the list must show the Retry dialog, and Retry after the restart
        // loads the row.
        sunucuKapat();
        ((ViewGroup) top.PuanimAlani.getChildAt(0)).getChildAt(2).performClick();
        MessengerList liste = s.bekle(MessengerList.class, 5000);
        AlertDialog d = tekrarDialogu(s);
        sunucuDevam();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(s.bekle(() -> satirlar(liste.scrollviewsinner) == 1, 5000));
    }
}
