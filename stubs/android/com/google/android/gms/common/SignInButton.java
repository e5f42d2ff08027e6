/* Stand-in for Google Play services sign-in, which is not rebuilt here: no Google account is reached; the account comes back in the result Intent. */
package com.google.android.gms.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/** A plain blue button that says "Sign in". */
public class SignInButton extends Button {
    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(66, 133, 244));
    }
}
