/*
 * Maps a touch to a character offset in the text view's layout and passes the touch to
 * LinkMovementMethod only when a ClickableSpan sits there; returning false leaves the touch
 * unconsumed. One shared instance serves every text view.
 */
package com.qualatec.cloudcampus.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that handles only touches on a link: a touch elsewhere in the text is
 * left to the text view's parent, so a list row around the text still gets its click.
 */
public class LinkMovementHelper extends LinkMovementMethod {
    private static LinkMovementHelper instance;

    public static LinkMovementHelper getInstance() {
        if (instance == null) {
            instance = new LinkMovementHelper();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Subtracting the padding and adding the scroll turns view coordinates into layout
        // coordinates.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        // getOffsetForHorizontal snaps to the nearest character, so without the line-end check a
        // tap in the blank space after a line would land on a link that ends that line.
        if (links.length == 0 || x > layout.getLineRight(line)) {
            return false;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
