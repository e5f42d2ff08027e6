package com.talravan.batak;

import android.app.Activity;
import android.content.res.Configuration;

import com.google.android.gms.auth.api.Auth;
import com.sun.net.httpserver.HttpsServer;
import com.talravan.sunucu.OyunSunucusu;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Each test gets a new stand-in game server with no accounts, and a device with no sign-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class UygulamaTesti {
    protected OyunSunucusu sunucu;
    private HttpsServer bozuk;
    protected Surucu s;

    @Before
    public void hazirla() throws Exception {
        sunucuAc(OyunSunucusu.manifestSurumu());
        Auth.GoogleSignInApi.signOut(null);
        s = new Surucu();
    }

    @After
    public void bitir() {
        sunucuKapat();
    }

    /** Opens the app from its launcher and waits for the lobby. */
    protected final TopActivity lobiyeGir() {
        s.baslat();
        return s.bekle(TopActivity.class, 10000);
    }

    /** Leaves the lobby and opens the app again, as the user does from the launcher. */
    protected final TopActivity yenidenAc(TopActivity top) {
        if (Surucu.dialog() != null) {
            Surucu.dialog().dismiss();
        }
        top.finish();
        s.yonlendir();
        return lobiyeGir();
    }

    /**
     * The top screen's configuration changes as Android changes it: turned to the orientation
     * given (Configuration.ORIENTATION_*), or, given its own orientation, a change that the screen
     * takes itself (such as its window resized within its size class).
     */
    protected final Activity yapilandir(int yon) {
        ActivityController<? extends Activity> c = s.yigin.get(s.yigin.size() - 1);
        Configuration yeni = new Configuration(c.get().getResources().getConfiguration());
        if (yeni.orientation != yon) {
            yeni.orientation = yon;
            yeni.screenWidthDp = yeni.screenHeightDp;
            yeni.screenHeightDp = c.get().getResources().getConfiguration().screenWidthDp;
        }
        c.configurationChange(yeni);
        s.ilerle(100);
        return c.get();
    }

    protected void sunucuAc(String surumler) throws Exception {
        sunucuKapat();
        sunucu = new OyunSunucusu(surumler);
        sunucu.baslat(443);
    }

    /** Stops the game server, which keeps its accounts for sunucuDevam. */
    protected void sunucuKapat() {
        if (sunucu != null) {
            sunucu.durdur();
        }
        if (bozuk != null) {
            bozuk.stop(0);
            bozuk = null;
        }
    }

    protected void sunucuDevam() throws Exception {
        sunucuKapat();
        sunucu.baslat(443);
    }

    /** In place of the game server: one that answers every page with a page that is not JSON. */
    protected void bozukSunucuAc() throws Exception {
        sunucuKapat();
        bozuk = OyunSunucusu.httpsSunucu(443);
        bozuk.createContext("/", ex -> {
            byte[] govde = "<html>sonuc: down for maintenance</html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, govde.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(govde);
            }
        });
        bozuk.start();
    }

    /** Asks the game server for a page, as another device would. */
    protected static String istek(String yol) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://games.example/batak/" + yol).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
