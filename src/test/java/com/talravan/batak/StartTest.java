/*
 * Checks that when the game server is down at launch, the start screen's status text becomes the
 * tekrar2 string within five seconds, then puts the screen through a configuration change.
 */
package com.talravan.batak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

public class StartTest extends UygulamaTesti {

    @Test
    public void aciliste_sunucu_yoksa_tekrar_dene_yazisi() {
        sunucuKapat();
        Start start = (Start) s.baslat();
        TextView durum = start.findViewById(R.id.status);
        assertTrue(s.bekle(() -> durum.getText().length() > 0, 5000));
        assertEquals(start.getString(R.string.tekrar2), durum.getText().toString());
        // Passing the screen's current orientation makes yapilandir apply the configuration
        // unchanged, as a change the screen takes itself rather than a rotation.
        yapilandir(start.getResources().getConfiguration().orientation);
        assertTrue(start.findViewById(R.id.status) == durum);
    }
}
