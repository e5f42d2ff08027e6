package com.talravan.batak;

import com.google.android.gms.auth.api.Auth;
import com.talravan.sunucu.OyunSunucusu;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test gets a new stand-in game server with no accounts, and a device with no sign-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class UygulamaTesti {
    protected OyunSunucusu sunucu;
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

    protected void sunucuAc(String surumler) throws Exception {
        sunucuKapat();
        sunucu = new OyunSunucusu(surumler);
        sunucu.baslat(443);
    }

    protected void sunucuKapat() {
        if (sunucu != null) {
            sunucu.durdur();
            sunucu = null;
        }
    }
}
