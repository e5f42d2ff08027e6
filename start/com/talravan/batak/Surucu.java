package com.talravan.batak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays Android's part for the app under Robolectric: opens the launcher activity, runs the main
 * looper while the app's own threads work, starts each activity the app asks for and closes each
 * one that finishes, the way Android would. Intents for other apps are kept in disIstekler.
 */
public class Surucu {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> yigin = new ArrayList<>();
    public final List<Intent> disIstekler = new ArrayList<>();

    /** Opens the activity that the manifest names as launcher. */
    public Activity baslat() {
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return ac(i);
    }

    /** Opens an activity of the app from the given intent. */
    public Activity ac(Intent i) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> sinif = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            Activity ust = ust();
            if (ust != null) {
                yigin.get(yigin.size() - 1).pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(sinif, i).setup();
            if (ust != null) {
                yigin.get(yigin.size() - 1).stop();
            }
            yigin.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity ust() {
        return yigin.isEmpty() ? null : yigin.get(yigin.size() - 1).get();
    }

    /** Runs the app for ms of its clock, giving its threads real time to work. */
    public void ilerle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            yonlendir();
        }
    }

    /** Runs the app until the condition holds, at most ms of its clock. */
    public boolean bekle(BooleanSupplier kosul, long ms) {
        for (long t = 0; t < ms; t += 50) {
            if (kosul.getAsBoolean()) {
                return true;
            }
            ilerle(50);
        }
        return kosul.getAsBoolean();
    }

    /** Runs the app until an activity of that class is on top, at most ms of its clock. */
    public <T extends Activity> T bekle(Class<T> sinif, long ms) {
        bekle(() -> sinif.isInstance(ust()), ms);
        if (!sinif.isInstance(ust())) {
            throw new AssertionError("expected " + sinif.getSimpleName() + " on top, found " + ust());
        }
        return sinif.cast(ust());
    }

    /** Starts what the app asked for and closes what finished. */
    public void yonlendir() {
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName cn = i.getComponent();
            if (cn != null && cn.getPackageName().equals(app.getPackageName())) {
                ac(i);
            } else {
                disIstekler.add(i);
            }
        }
        boolean ustKapandi = false;
        for (int k = yigin.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = yigin.get(k);
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                if (k == yigin.size() - 1) {
                    c.pause().stop();
                    ustKapandi = true;
                }
                c.destroy();
                yigin.remove(k);
            }
        }
        if (ustKapandi && !yigin.isEmpty()) {
            yigin.get(yigin.size() - 1).restart().resume();
        }
    }

    /** The dialog shown last and still showing, or null. */
    public static Dialog dialog() {
        List<Dialog> acik = ShadowDialog.getShownDialogs();
        for (int k = acik.size() - 1; k >= 0; k--) {
            if (acik.get(k).isShowing()) {
                return acik.get(k);
            }
        }
        return null;
    }

    /** The texts that a person sees in the view and below it, in order. */
    public static List<String> metinler(View v) {
        List<String> out = new ArrayList<>();
        topla(v, out);
        return out;
    }

    private static void topla(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                topla(g.getChildAt(i), out);
            }
        }
    }

    /** Saves what the view shows as a PNG. */
    public static void kaydet(View v, File dosya) throws IOException {
        int w = Math.max(v.getWidth(), 1);
        int h = Math.max(v.getHeight(), 1);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.BLACK);
        v.draw(c);
        dosya.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(dosya)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
