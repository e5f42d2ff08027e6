/*
 * Robolectric tests of the account flows: accounts already used on the device listed after a
 * reinstall, Google sign-in from Start and from the lobby, a server that refuses the stored token,
 * sign-out, the forced-update dialog, and where the messaging token and short link are stored.
 * yeniKurulum runs the app once to get a guest, wipes its preferences and reopens Start, leaving
 * ilkHesap set. girisYap then drives the sign-in dialog and answers the sign-in screen.
 */
package com.talravan.batak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.Permission;

public class HesapTest extends UygulamaTesti {

    /**
     * Username of the guest from the first run, saved by yeniKurulum before the preferences are
     * wiped; the refusal test writes it back with a wrong token.
     */
    private String ilkHesap;

    private SharedPreferences prefs() {
        return s.app.getSharedPreferences("SuperBatakUserDataNew", 0);
    }

    /** The Google account that the sign-in screen hands back. */
    private static Intent hesap(String id, String ad) {
        return new Intent().putExtra(GoogleSignInAccount.EXTRA_ID, id).putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, ad)
                .putExtra(GoogleSignInAccount.EXTRA_GIVEN_NAME, ad).putExtra(GoogleSignInAccount.EXTRA_FAMILY_NAME, "Test")
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, "ayse@example.com").putExtra(GoogleSignInAccount.EXTRA_PHOTO_URL, "https://photos.example/ayse");
    }

    /** Taps the sign-in dialog's Google button and answers the sign-in screen with data. */
    private void girisYap(Activity a, AlertDialog giris, Intent data) {
        assertTrue(giris.isShowing());
        View dugme = giris.findViewById(R.id.sign_in_button);
        assertEquals(View.VISIBLE, dugme.getVisibility());
        dugme.performClick();
        s.yonlendir();
        // Removes the newest entry of disIstekler, which must be the sign-in request the button
        // started, so later lookups do not see it again.
        Intent istek = s.disIstekler.remove(s.disIstekler.size() - 1);
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, istek.getAction());
        shadowOf(a).receiveResult(istek, Activity.RESULT_OK, data);
    }

    /** A new install on a device where the guest of the first run was used. */
    private Start yeniKurulum() {
        return yeniKurulum(1000, "1.0K");
    }

    /**
     * Order matters: the chip count is set on the server record before the preferences are
     * cleared, and commit clears them synchronously so the relaunched Start finds an empty file. A
     * row reads the old name, a newline and the formatted chips, so 1000 gives "Chips: 1.0K".
     */
    private Start yeniKurulum(long cip, String cipYazisi) {
        TopActivity top = lobiyeGir();
        String eski = prefs().getString("Adim", "");
        ilkHesap = prefs().getString("Username", "");
        sunucu.hesap(ilkHesap).cip = cip;
        prefs().edit().clear().commit();
        top.finish();
        s.yonlendir();
        Start start = (Start) s.baslat();
        assertTrue(s.bekle(() -> start.findViewById(R.id.oldusersscroll).getVisibility() == View.VISIBLE, 5000));
        assertTrue(Surucu.metinler(start.findViewById(R.id.oldusers)).contains(eski + "\nChips: " + cipYazisi));
        return start;
    }

    @Test
    public void milyarlarca_cipli_eski_hesap_de_listelenir() {
        // 3000000000 is above the int maximum of 2147483647; the row must still read 3000.0M.
        Start start = yeniKurulum(3000000000L, "3000.0M");
        // Child 1 of the list holds the New account button and child 2 is the first account row;
        // inside a row, child 0 is the avatar and child 2 the Sign in button.
        LinearLayout satir = (LinearLayout) ((LinearLayout) start.findViewById(R.id.oldusers)).getChildAt(2);
        // The avatar follows the chip count: this balance shows profile5, while the 1000-chip
        // account of the next test shows profile1.
        assertEquals(R.drawable.profile5, shadowOf(((ImageView) satir.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cihazda_once_kullanilan_hesaplar_listelenir_yeni_hesap_giris_dialogu() {
        Start start = yeniKurulum();
        LinearLayout liste = start.findViewById(R.id.oldusers);
        LinearLayout satir = (LinearLayout) liste.getChildAt(2);
        assertEquals(R.drawable.profile1, shadowOf(((ImageView) satir.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals("Sign in", ((Button) satir.getChildAt(2)).getText().toString());
        Button yeni = (Button) ((LinearLayout) liste.getChildAt(1)).getChildAt(0);
        assertEquals("New account", yeni.getText().toString());
        yeni.performClick();
        assertTrue(start.LoginAlert.isShowing());
    }

    @Test
    public void starttan_google_girisi_hesabi_kaydeder_ve_lobiyi_acar() {
        Start start = yeniKurulum();
        ((LinearLayout) ((LinearLayout) start.findViewById(R.id.oldusers)).getChildAt(1)).getChildAt(0).performClick();
        girisYap(start, start.LoginAlert, hesap("1234", "Ayse"));
        TopActivity top = s.bekle(TopActivity.class, 10000);
        // The stored username is "google_" plus the account id, so id 1234 becomes google_1234.
        assertEquals("google_1234", prefs().getString("Username", ""));
        assertEquals("Ayse", prefs().getString("Adim", ""));
        assertEquals("https://photos.example/ayse", prefs().getString("Photo", ""));
        assertEquals(sunucu.hesap("google_1234").fbetoken, prefs().getString("FBEToken", ""));
        assertEquals("Ayse", top.kuladitext.getText().toString());
    }

    @Test
    public void hesapsiz_giris_sonucu_oturumu_acmaz() {
        Start start = yeniKurulum();
        ((LinearLayout) ((LinearLayout) start.findViewById(R.id.oldusers)).getChildAt(1)).getChildAt(0).performClick();
        girisYap(start, start.LoginAlert, new Intent());
        s.ilerle(1000);
        // The flag stays 0, no Username was written (the null default proves the key is absent),
        // and Start is still the top activity.
        assertEquals(0, start.GoogleGirisYapildi);
        assertNull(prefs().getString("Username", null));
        assertTrue(s.ust() == start);
    }

    @Test
    public void sunucu_reddederse_hesap_sifirlanir_ve_start_yeniden_acilir() {
        Start start = yeniKurulum();
        // Puts back the first-run id with a token the server does not hold, both in the
        // preferences and in Start's fields, so that the server refuses the sign-in.
        prefs().edit().putString("Username", ilkHesap).putString("FBEToken", "yanlis").commit();
        start.KullaniciAdim = ilkHesap;
        start.FBEToken = "yanlis";
        ((LinearLayout) ((LinearLayout) start.findViewById(R.id.oldusers)).getChildAt(1)).getChildAt(0).performClick();
        girisYap(start, start.LoginAlert, hesap("99", "Mehmet"));
        // After the refusal this Start must be destroyed, both stored keys removed, and a new
        // Start opened in its place.
        assertTrue(s.bekle(() -> start.isDestroyed(), 5000));
        assertNull(prefs().getString("FBEToken", null));
        assertNull(prefs().getString("Username", null));
        assertTrue(s.ust() instanceof Start && s.ust() != start);
    }

    @Test
    public void lobide_giris_dialogu_yarim_saatte_bir_isim_degisir_ve_cikis() {
        TopActivity top = lobiyeGir();
        assertTrue(s.bekle(() -> top.LoginAlert.isShowing(), 5000));
        girisYap(top, top.LoginAlert, hesap("555", "Zeynep"));
        assertTrue(s.bekle(() -> top.kuladitext.getText().toString().equals("Zeynep"), 5000));
        assertEquals("google_555", prefs().getString("Username", ""));

        // the next opening signs in silently, and the dialog does not come back within the half hour
        top.finish();
        s.yonlendir();
        TopActivity ikinci = (TopActivity) s.ac(new Intent(s.app, TopActivity.class));
        s.ilerle(2000);
        assertEquals(1, ikinci.GoogleGirisYapildi);
        assertFalse(ikinci.LoginAlert.isShowing());

        // Tapping PuanimAlani shows LoginAlert again, and its positive button now signs out:
        // Username is removed, the lobby is destroyed and the flag goes back to 0.
        ikinci.PuanimAlani.performClick();
        ikinci.LoginAlert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        s.ilerle(100);
        assertNull(prefs().getString("Username", null));
        assertTrue(ikinci.isDestroyed());
        assertEquals(0, ikinci.GoogleGirisYapildi);
    }

    @Test
    public void sunucu_bu_surumu_listelemezse_guncelleme_dialogu_magazayi_acar() throws Exception {
        // The server is started with the version list ",1,", and the update dialog expected next
        // shows that this build is not in it.
        sunucuAc(",1,");
        Start start = (Start) s.baslat();
        assertTrue(s.bekle(() -> Surucu.dialog() != null, 5000));
        AlertDialog d = (AlertDialog) Surucu.dialog();
        assertTrue(Surucu.metinler(d.getWindow().getDecorView()).contains(start.getString(R.string.yeniver)));
        // The positive button ends in System.exit. This manager turns checkExit into a
        // SecurityException so that the test JVM keeps running. Its empty checkPermission lets
        // every other check pass, including putting the old manager back.
        SecurityManager onceki = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the queued main-looper work, since the exit may come from a posted task rather
            // than from the click itself.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } catch (SecurityException cikis) {
            assertEquals("exit 0", cikis.getMessage());
        } finally {
            // Restored even when an assertion fails, so later tests do not run under the
            // exit-blocking manager.
            System.setSecurityManager(onceki);
        }
        Intent magaza = shadowOf(s.app).getNextStartedActivity();
        assertEquals("market://details?id=com.talravan.batak", magaza.getDataString());
        assertTrue(start.isFinishing());
    }

    @Test
    public void yeni_bildirim_tokeni_starta_ulasir() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onNewToken("token-1");
        // Only create() is run, so the token from onNewToken must already be in firebasetoken when
        // onCreate ends.
        assertEquals("token-1", Robolectric.buildActivity(Start.class).create().get().firebasetoken);
    }

    @Test
    public void mesajlasma_tokeni_ve_kisa_baglanti_startin_okudugu_dosyaya_yazilir() {
        TopActivity top = lobiyeGir();
        top.finish();
        s.yonlendir();
        Start start = (Start) s.baslat();
        s.bekle(TopActivity.class, 10000);
        // The relaunched Start writes the messaging token under FirebaseToken and its short link
        // under ShortLink in the same preferences file.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), prefs().getString("FirebaseToken", ""));
        assertEquals(start.existingShortLink, prefs().getString("ShortLink", ""));
        assertTrue(start.existingShortLink.startsWith("https://invite.example/"));
    }
}
