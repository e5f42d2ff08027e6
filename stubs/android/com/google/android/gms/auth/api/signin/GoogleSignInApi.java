/* Stand-in for Google Play services sign-in, which is not rebuilt here: no Google account is reached; the account comes back in the result Intent. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * The sign-in screen is asked for with ACTION_SIGN_IN and hands the account back as extras
 * (GoogleSignInAccount.EXTRA_*); silent sign-in gives the last account signed in until sign-out.
 */
public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private static GoogleSignInAccount sonHesap;

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN).setPackage(client.getContext().getPackageName());
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(GoogleSignInAccount.EXTRA_ID) == null) {
            return new GoogleSignInResult(null, Status.RESULT_SIGN_IN_REQUIRED);
        }
        sonHesap = new GoogleSignInAccount(new Intent(data));
        return new GoogleSignInResult(sonHesap, Status.RESULT_SUCCESS);
    }

    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        if (sonHesap == null) {
            return new OptionalPendingResult<GoogleSignInResult>(new GoogleSignInResult(null, Status.RESULT_SIGN_IN_REQUIRED));
        }
        return new OptionalPendingResult<GoogleSignInResult>(new GoogleSignInResult(sonHesap, Status.RESULT_SUCCESS));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        sonHesap = null;
        return new PendingResult<Status>(Status.RESULT_SUCCESS);
    }
}
