/*
 * Adds insertEmojicon to an EditText; it writes an emoji's text into the editable at the
 * selection.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.qualatec.cloudcampus.view.emoji.Emojicon;

/**
 * An EditText that takes emoji picked from an emoji panel.
 */
public class RichEditText extends EditText {
    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the emoji at the cursor, in place of any selected text. */
    public void insertEmojicon(Emojicon emojicon) {
        if (emojicon == null) {
            return;
        }
        Editable text = getText();
        // The selection ends may come in either order and are -1 when there is no selection, so
        // they are sorted and clamped to 0; ends of 5 and 2 replace the range 2 to 5.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        text.replace(start, end, emojicon.getEmoji());
    }
}
