package com.talravan.batak;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.gms.common.api.GoogleApiClient;

public class Masa extends AppCompatActivity  implements View.OnTouchListener, GoogleApiClient.OnConnectionFailedListener {
    int tasgenisligi, tasyuksekligi, custompopupleft, custompopuptop, custompopupwidth, custompopupheight;
    RelativeLayout.LayoutParams params;
    RelativeLayout CustomPopup;
    String Oyuncu1Taslari;
    int Oyuncu2Teklif = 4, Oyuncu3Teklif = 4, Oyuncu4Teklif = 4;
    CheckBox hizayari;
    Typeface tf;
    LinearLayout adViewLayout;
    int reklamyuksekligi = 80;

    public void TeklifSecimiPopupGoster(final String sonrakimlersececek) {
        adViewLayout.setVisibility(View.GONE);
        final String[] Tasarray = Oyuncu1Taslari.split(",");
        for (int i = 0; i < Tasarray.length; i++)
        {
            // split drops trailing empty strings but keeps a leading or doubled one, so empty
            // tokens are skipped here. Cards whose TasInt id has no view in the layout are skipped
            // too.
            if (Tasarray[i].toString().length() > 0) {
                if(findViewById(TasInt(Tasarray[i].toString())) != null) {
                    ImageView mImageView = (ImageView) findViewById(TasInt(Tasarray[i].toString()));
                    RelativeLayout.LayoutParams paramtemp = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
                    int left = paramtemp.leftMargin;
                    int top = paramtemp.topMargin;
                    RelativeLayout.LayoutParams paramtemp2 = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
                    // The top margin is read from the card's current params, so every call moves
                    // the card down by another reklamyuksekligi. New params of size tasgenisligi
                    // by tasyuksekligi replace the old ones, which drops any other rules they
                    // held.
                    paramtemp2.setMargins(left, top + reklamyuksekligi, 0, 0);
                    mImageView.setLayoutParams(paramtemp2);
                    // ImageView.setAlpha(int) takes 0 to 255, so this draws the card fully opaque.
                    mImageView.setAlpha(255);
                }
            }
        }
        hizayari.setVisibility(View.GONE);
        // The string chooses whose current bids the offer must top. "234" compares only against
        // the fixed 4, "23" against player 4, "2" against players 3 and 4, and "" against players
        // 2, 3 and 4.
        int[] teklifliste = new int[1];
        if(sonrakimlersececek.equals("234"))
        {
            teklifliste = new int[] { 4};
        }
        if(sonrakimlersececek.equals("23"))
        {
            teklifliste = new int[] { Oyuncu4Teklif};
        }
        if(sonrakimlersececek.equals("2"))
        {
            teklifliste = new int[] { Oyuncu3Teklif, Oyuncu4Teklif };
        }
        if(sonrakimlersececek.equals(""))
        {
            teklifliste = new int[] { Oyuncu2Teklif, Oyuncu3Teklif, Oyuncu4Teklif };
        }
        // teklifliste always has at least one element, so reading index 0 is safe. An unmatched
        // sonrakimlersececek leaves it as {0}, which gives the full list from 5.
        int max = teklifliste[0];
        for(int i = 0; i < teklifliste.length; i++) {
            if (teklifliste[i] > max) max = teklifliste[i];
        }
        // The lowest bid offered is one above the highest bid in teklifliste. A max of 4 or below,
        // or any value outside 5..13, keeps this full list. For example, max 9 offers 10 to 13 and
        // Pas, and max 13 offers only Pas. The leading and trailing commas make each contains()
        // check match a whole entry, so ",1," can never match inside ",10,".
        String gostelecekolanlar = ",5,6,7,8,9,10,11,12,13,Pas,";
        if(max == 5)
            gostelecekolanlar = ",6,7,8,9,10,11,12,13,Pas,";
        if(max == 6)
            gostelecekolanlar = ",7,8,9,10,11,12,13,Pas,";
        if(max == 7)
            gostelecekolanlar = ",8,9,10,11,12,13,Pas,";
        if(max == 8)
            gostelecekolanlar = ",9,10,11,12,13,Pas,";
        if(max == 9)
            gostelecekolanlar = ",10,11,12,13,Pas,";
        if(max == 10)
            gostelecekolanlar = ",11,12,13,Pas,";
        if(max == 11)
            gostelecekolanlar = ",12,13,Pas,";
        if(max == 12)
            gostelecekolanlar = ",13,Pas,";
        if(max == 13)
            gostelecekolanlar = ",Pas,";

        // Children are removed from the last index down so that each removal leaves the lower
        // indices unchanged.
        for(int i = CustomPopup.getChildCount() - 1; i >= 0; i--) {
            View child = CustomPopup.getChildAt(i);
            CustomPopup.removeView(child);
        }
        CustomPopupOlustur(0);
        // a1 is the side of one square button. a2 is four buttons across, and a3 is one of the
        // five gaps left around four columns. Height is four rows (the title and three button
        // rows) plus five gaps. For example, width 500 gives a1 100, a2 400, a3 20 and height 500.
        // Width 503 gives the same values, because integer division drops the remainder.
        int a1 = (custompopupwidth) / 5;
        int a2 = a1 * 4;
        int a3 = (custompopupwidth - a2) / 5;
        custompopupheight = a2 + a3 * 5;
        // This local params shadows the field of the same name, so the field is left unchanged.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(custompopupwidth, custompopupheight);
        params.setMargins(custompopupleft, custompopuptop, 0, 0);
        CustomPopup.setLayoutParams(params);

        TextView Teklif = new TextView(this);
        Teklif.setTypeface(tf);
        Teklif.setText(getString(R.string.teklifver));
        Teklif.setTextColor(Color.WHITE);
        Teklif.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The title fills the first row from the left gap, a2 + 3*a3 wide, which spans all four
        // columns and the three gaps between them.
        RelativeLayout.LayoutParams paramsTeklifText = new RelativeLayout.LayoutParams(a2 + a3 * 3, a1);
        paramsTeklifText.setMargins(a3, a3, 0, 0);
        Teklif.setLayoutParams(paramsTeklifText);
        CustomPopup.addView(Teklif);
        Button ScoreButton;
        // The theme is given through ContextThemeWrapper when the button is made, because a view
        // reads its style attributes only at construction. Gray buttons are also disabled, so bids
        // at or below max cannot be clicked.
        if(gostelecekolanlar.contains(",5,") == false) {
            ScoreButton = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton.setEnabled(false);
        }
        else {
            ScoreButton = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton.setEnabled(true);
        }
        ScoreButton.setTypeface(tf);
        ScoreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // sonrakimlersececek is final so that the anonymous listeners can capture it.
                // Every choice plays SesCal(5).
                TeklifSecimineTiklandi(sonrakimlersececek, 5);
                SesCal(5);
            }
        });
        ScoreButton.setText("5");
        ScoreButton.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor5Button = new RelativeLayout.LayoutParams(a1, a1);
        // Columns start at x = a3, a1 + 2*a3, 2*a1 + 3*a3 and 3*a1 + 4*a3. Rows start at y = a1 +
        // 2*a3, 2*a1 + 3*a3 and 3*a1 + 4*a3. Bids fill the grid row by row, four to a row, and 13
        // begins the last row.
        paramsSkor5Button.setMargins(a3, a3 * 2 + a1, 0, 0);
        ScoreButton.setLayoutParams(paramsSkor5Button);
        CustomPopup.addView(ScoreButton);

        Button ScoreButton2;
        if(gostelecekolanlar.contains(",6,") == false) {
            ScoreButton2 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton2.setEnabled(false);
        }
        else {
            ScoreButton2 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton2.setEnabled(true);
        }
        ScoreButton2.setTypeface(tf);
        ScoreButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 6);
                SesCal(5);
            }
        });
        ScoreButton2.setText("6");
        ScoreButton2.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor6Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor6Button.setMargins(a3 * 2 + a1, a3 * 2 + a1, 0, 0);
        ScoreButton2.setLayoutParams(paramsSkor6Button);
        CustomPopup.addView(ScoreButton2);

        Button ScoreButton3;
        if(gostelecekolanlar.contains(",7,") == false) {
            ScoreButton3 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton3.setEnabled(false);
        }
        else {
            ScoreButton3 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton3.setEnabled(true);
        }
        ScoreButton3.setTypeface(tf);
        ScoreButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 7);
                SesCal(5);
            }
        });
        ScoreButton3.setText("7");
        ScoreButton3.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor7Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor7Button.setMargins(a1 * 2 + a3 * 3, a3 * 2 + a1, 0, 0);
        ScoreButton3.setLayoutParams(paramsSkor7Button);
        CustomPopup.addView(ScoreButton3);

        Button ScoreButton4;
        if(gostelecekolanlar.contains(",8,") == false) {
            ScoreButton4 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton4.setEnabled(false);
        }
        else {
            ScoreButton4 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton4.setEnabled(true);
        }
        ScoreButton4.setTypeface(tf);
        ScoreButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 8);
                SesCal(5);
            }
        });
        ScoreButton4.setText("8");
        ScoreButton4.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor8Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor8Button.setMargins(a1 * 3 + a3 * 4, a3 * 2 + a1, 0, 0);
        ScoreButton4.setLayoutParams(paramsSkor8Button);
        CustomPopup.addView(ScoreButton4);

        Button ScoreButton5;
        if(gostelecekolanlar.contains(",9,") == false) {
            ScoreButton5 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton5.setEnabled(false);
        }
        else {
            ScoreButton5 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton5.setEnabled(true);
        }
        ScoreButton5.setTypeface(tf);
        ScoreButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 9);
                SesCal(5);
            }
        });
        ScoreButton5.setText("9");
        ScoreButton5.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor9Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor9Button.setMargins(a3, a1 * 2 + a3 * 3, 0, 0);
        ScoreButton5.setLayoutParams(paramsSkor9Button);
        CustomPopup.addView(ScoreButton5);

        Button ScoreButton6;
        if(gostelecekolanlar.contains(",10,") == false) {
            ScoreButton6 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton6.setEnabled(false);
        }
        else {
            ScoreButton6 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton6.setEnabled(true);
        }
        ScoreButton6.setTypeface(tf);
        ScoreButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 10);
                SesCal(5);
            }
        });
        ScoreButton6.setText("10");
        ScoreButton6.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor10Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor10Button.setMargins(a3 * 2 + a1, a1 * 2 + a3 * 3, 0, 0);
        ScoreButton6.setLayoutParams(paramsSkor10Button);
        CustomPopup.addView(ScoreButton6);

        Button ScoreButton7;
        if(gostelecekolanlar.contains(",11,") == false) {
            ScoreButton7 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton7.setEnabled(false);
        }
        else {
            ScoreButton7 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton7.setEnabled(true);
        }
        ScoreButton7.setTypeface(tf);
        ScoreButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 11);
                SesCal(5);
            }
        });
        ScoreButton7.setText("11");
        ScoreButton7.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor11Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor11Button.setMargins(a1 * 2 + a3 * 3, a1 * 2 + a3 * 3, 0, 0);
        ScoreButton7.setLayoutParams(paramsSkor11Button);
        CustomPopup.addView(ScoreButton7);

        Button ScoreButton8;
        if(gostelecekolanlar.contains(",12,") == false) {
            ScoreButton8 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton8.setEnabled(false);
        }
        else {
            ScoreButton8 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton8.setEnabled(true);
        }
        ScoreButton8.setTypeface(tf);
        ScoreButton8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 12);
                SesCal(5);
            }
        });
        ScoreButton8.setText("12");
        ScoreButton8.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor12Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor12Button.setMargins(a1 * 3 + a3 * 4, a1 * 2 + a3 * 3, 0, 0);
        ScoreButton8.setLayoutParams(paramsSkor12Button);
        CustomPopup.addView(ScoreButton8);

        Button ScoreButton9;
        if(gostelecekolanlar.contains(",13,") == false) {
            ScoreButton9 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            ScoreButton9.setEnabled(false);
        }
        else {
            ScoreButton9 = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            ScoreButton9.setEnabled(true);
        }
        ScoreButton9.setTypeface(tf);
        ScoreButton9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeklifSecimineTiklandi(sonrakimlersececek, 13);
                SesCal(5);
            }
        });
        ScoreButton9.setText("13");
        ScoreButton9.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams paramsSkor13Button = new RelativeLayout.LayoutParams(a1, a1);
        paramsSkor13Button.setMargins(a3, a1 * 3 + a3 * 4, 0, 0);
        ScoreButton9.setLayoutParams(paramsSkor13Button);
        CustomPopup.addView(ScoreButton9);

        Button PassButton;
        if(gostelecekolanlar.contains(",Pas,") == false) {
            PassButton = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyGrayButton));
            PassButton.setEnabled(false);
        }
        else {
            PassButton = new Button(new ContextThemeWrapper(this, R.style.ThemeOverlay_MyOrangeButton));
            PassButton.setEnabled(true);
        }
        PassButton.setTypeface(tf);
        PassButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // a pass is sent as bid 4
                TeklifSecimineTiklandi(sonrakimlersececek, 4);
                SesCal(5);
            }
        });
        PassButton.setText(getString(R.string.pas));
        PassButton.setGravity(Gravity.CENTER);
        // Pas takes the last three columns of the bottom row after 13, so its width is 3*a1 +
        // 2*a3.
        RelativeLayout.LayoutParams paramsPasSButton = new RelativeLayout.LayoutParams(a1 * 3 + a3 * 2, a1);
        paramsPasSButton.setMargins(a3 * 2 + a1, a1 * 3 + a3 * 4, 0, 0);
        PassButton.setLayoutParams(paramsPasSButton);
        CustomPopup.addView(PassButton);

        // The popup is raised above the card views before it is shown, so the cards do not cover
        // it.
        CustomPopup.bringToFront();
        CustomPopup.setVisibility(View.VISIBLE);
        SesCal(3);
    }
}
