/*
 * Lets the content editor scroll inside scrolling parents: each touch on it asks the parent not to
 * intercept, and lifting the finger (ACTION_UP) hands interception back. Returning false leaves
 * the event to the view's own handling.
 */
package com.qualatec.cloudcampus.ui.common;

import android.view.MotionEvent;
import android.view.View;

import com.qualatec.cloudcampus.R;

class WorkTouchListener implements View.OnTouchListener {

    final PublishActivity activity;

    WorkTouchListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.webView_publish_work) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }
}
