/*
 * Saves each new messaging token under "FirebaseToken" in the private "SuperBatakUserDataNew"
 * preferences, the same file HowToPlay reads its screen setting from.
 */
package com.talravan.batak;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {


    @Override
    public void onNewToken(@NonNull String s) {
        SharedPreferences prefs = this.getSharedPreferences("SuperBatakUserDataNew", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("FirebaseToken", s);
        // apply writes in the background and replaces any earlier token.
        editor.apply();
    }

}
