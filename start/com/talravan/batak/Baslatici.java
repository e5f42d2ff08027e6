package com.talravan.batak;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.talravan.sunucu.OyunSunucusu;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * Starts the app as a device would: the stand-in game server, then Robolectric as the Android
 * host, the launcher activity and every screen the app opens. For each screen reached it prints
 * the activity and its visible texts and saves target/ekran-NN-Activity.png; it ends when the
 * app waits for the user. -Dsunucu=yok leaves the game server out.
 */
public class Baslatici {

    public static void main(String[] args) throws Exception {
        Result r = JUnitCore.runClasses(Cihaz.class);
        for (Failure f : r.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Cihaz {
        @Test
        public void calistir() throws Exception {
            // started once Robolectric has set up the host's TLS provider, which the server then shares
            if (!"yok".equals(System.getProperty("sunucu"))) {
                new OyunSunucusu(OyunSunucusu.manifestSurumu()).baslat(443);
            }
            Surucu s = new Surucu();
            Activity ilk = s.baslat();
            goster(ilk, null, 1);
            String yazilan = ilk.getClass().getSimpleName() + Surucu.metinler(ilk.getWindow().getDecorView());
            String onceki = "";
            String sonToast = null;
            int sabit = 0;
            int sira = 1;
            for (int adim = 0; adim < 2400 && sabit < 60; adim++) {
                s.ilerle(50);
                Activity a = s.ust();
                Dialog d = Surucu.dialog();
                String toast = ShadowToast.getTextOfLatestToast();
                if (toast != null && !toast.equals(sonToast)) {
                    System.out.println("  toast: " + toast);
                    sonToast = toast;
                }
                String simdi = a.getClass().getSimpleName() + Surucu.metinler(a.getWindow().getDecorView())
                        + (d == null ? "" : Surucu.metinler(d.getWindow().getDecorView()));
                sabit = simdi.equals(onceki) ? sabit + 1 : 0;
                onceki = simdi;
                boolean yeniEkran = !yazilan.startsWith(a.getClass().getSimpleName() + "[");
                if ((sabit == 10 || yeniEkran) && !simdi.equals(yazilan)) {
                    yazilan = simdi;
                    goster(a, d, ++sira);
                }
            }
            System.out.println("The app waits for the user on " + s.ust().getClass().getSimpleName() + ".");
        }

        /** Prints the screen's activity and texts, and saves it as target/ekran-NN-Activity.png. */
        private static void goster(Activity a, Dialog d, int sira) throws Exception {
            String ad = String.format("target/ekran-%02d-%s", sira, a.getClass().getSimpleName());
            System.out.println("== " + a.getClass().getName());
            yaz("   ", Surucu.metinler(a.getWindow().getDecorView()));
            Surucu.kaydet(a.getWindow().getDecorView(), new File(ad + ".png"));
            if (d != null) {
                View dv = d.getWindow().getDecorView();
                System.out.println("   dialog:");
                yaz("     ", Surucu.metinler(dv));
                Surucu.kaydet(dv, new File(ad + "-dialog.png"));
            }
            System.out.println("   saved " + ad + ".png");
        }

        private static void yaz(String girinti, List<String> metinler) {
            for (String m : metinler) {
                System.out.println(girinti + m.replace("\n", " "));
            }
        }
    }
}
