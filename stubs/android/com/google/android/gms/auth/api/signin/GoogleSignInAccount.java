/* Stand-in for Google Play services sign-in, which is not rebuilt here: no Google account is reached; the account comes back in the result Intent. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

/** The account read from the extras of the Intent that the sign-in screen hands back. */
public class GoogleSignInAccount {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_GIVEN_NAME = "givenName";
    public static final String EXTRA_FAMILY_NAME = "familyName";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    private final Intent data;

    GoogleSignInAccount(Intent data) {
        this.data = data;
    }

    public String getId() {
        return data.getStringExtra(EXTRA_ID);
    }

    public String getDisplayName() {
        return data.getStringExtra(EXTRA_DISPLAY_NAME);
    }

    public String getGivenName() {
        return data.getStringExtra(EXTRA_GIVEN_NAME);
    }

    public String getFamilyName() {
        return data.getStringExtra(EXTRA_FAMILY_NAME);
    }

    public String getEmail() {
        return data.getStringExtra(EXTRA_EMAIL);
    }

    public Uri getPhotoUrl() {
        String url = data.getStringExtra(EXTRA_PHOTO_URL);
        return url == null ? null : Uri.parse(url);
    }
}
