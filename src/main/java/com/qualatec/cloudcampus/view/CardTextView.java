/*
 * Horizontal LinearLayout that rebuilds its children on each setTexts call, one styled TextView
 * for each char of the text.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a short text as a row of cards, one character per card (a rank title).
 */
public class CardTextView extends LinearLayout {
    public CardTextView(Context context) {
        this(context, null);
    }

    public CardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTexts(String text) {
        // Old cards go first, so null or empty text leaves the row empty.
        removeAllViews();
        if (text == null) {
            return;
        }
        // 2 dp in pixels, truncated; used as the card padding, the corner radius and the gap
        // between cards.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        // Iterates by char, so a character outside the Basic Multilingual Plane is split over two
        // cards, each holding half of a surrogate pair.
        for (int i = 0; i < text.length(); i++) {
            TextView card = new TextView(getContext());
            card.setText(String.valueOf(text.charAt(i)));
            card.setTextColor(Color.WHITE);
            card.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            card.setGravity(Gravity.CENTER);
            card.setPadding(gap, 0, gap, 0);
            // Each card gets its own drawable with the same colour and radius.
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#FFF5A623"));
            background.setCornerRadius(gap);
            card.setBackgroundDrawable(background);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // No margin before the first card, so the row starts flush; three characters give gaps
            // only before the second and third cards.
            params.leftMargin = i == 0 ? 0 : gap;
            addView(card, params);
        }
    }
}
