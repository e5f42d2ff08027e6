/*
 * A text view that paints a filled circle with a coloured ring behind its text. Colours are set
 * from colour strings and the ring width from dp; each draw squares the view to its larger side,
 * paints the ring colour as a full disc and the fill colour as a smaller disc on top, then lets
 * the text draw over both.
 */
package com.talravan.batak;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularTextView extends AppCompatTextView {

    int strokeColor;
    int solidColor;
    private float strokeWidth;

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint circlePaint = new Paint();
        circlePaint.setColor(solidColor);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getHeight();
        int w = this.getWidth();

        // The diameter is the larger side, so a 80x120 view gives 120 and a radius of 60.
        int diameter = ((h > w) ? h : w);

        int radius = diameter / 2;

        // Resizing to diameter by diameter makes the view square, so the circle is not clipped on
        // the shorter side.
        this.setHeight(diameter);
        this.setWidth(diameter);
        canvas.drawCircle(radius, radius, radius, strokePaint);
        // The inner disc is smaller by strokeWidth, so only a ring of that thickness shows in the
        // stroke colour; at 6 px and radius 60 the fill disc has radius 54.
        canvas.drawCircle(radius, radius, radius-strokeWidth, circlePaint);
        super.draw(canvas);
    }

    public void setStrokeWidth(int dp) {
        // Converts dp to pixels by screen density: 2 dp at density 3.0 gives 6 px.
        float scale = getContext().getResources().getDisplayMetrics().density;
        strokeWidth = dp*scale;
    }

    public void setStrokeColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        strokeColor = Color.parseColor(color);

    }

    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);

    }
}
