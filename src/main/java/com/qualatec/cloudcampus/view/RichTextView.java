/*
 * Overrides the setText overload that plain setText(CharSequence) routes through, so every such
 * text passes the link check.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for user text: emoji show as written (Unicode), and when the text carries links
 * (clickable spans, such as user names or web links) they take taps through
 * {@link LinkMovementHelper}, while a tap elsewhere goes to the view as usual.
 */
public class RichTextView extends TextView {
    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The helper is set only when no movement method exists yet and the text has a clickable
        // span; once set, it stays for later texts, even texts without links.
        if (text instanceof Spanned && getMovementMethod() == null
                && ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length > 0) {
            setMovementMethod(LinkMovementHelper.getInstance());
        }
    }
}
