/*
 * Finds which view a tap hit, using only the raw touch events forwarded from activities. At
 * ACTION_DOWN the view under the finger is remembered, and at ACTION_UP the search runs again. A
 * callback is told only when both searches return the same view, so a press that slides off onto
 * another view reports nothing. The singleton keeps one downView for all activities, and every
 * callback is told about every tap.
 */
package com.bugtags.library.biz;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Turns the touches an activity passes to Bugtags.onDispatchTouchEvent into taps on views: the
 * deepest clickable view under the finger at touch-down is reported if the finger is lifted over
 * it again.
 */
public class ActivityLifecycle {

    /**
     * Told about each view the user tapped.
     */
    public interface ActivityCallback {
        void onViewClicked(View view);
    }

    private static ActivityLifecycle instance;
    private final ArrayList<ActivityCallback> callbacks = new ArrayList<ActivityCallback>();
    /**
     * The candidate from the last ACTION_DOWN. It is cleared at every ACTION_UP, and any other
     * action leaves it as it is.
     */
    private View downView;

    public static synchronized ActivityLifecycle getInstance() {
        if (instance == null) {
            instance = new ActivityLifecycle();
        }
        return instance;
    }

    public void addCallback(ActivityCallback callback) {
        // Duplicates are refused, so registering the same tracker twice does not report each tap
        // twice.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void dispatchTouchEvent(Activity activity, MotionEvent event) {
        // Raw screen coordinates are used because findClickable compares them with
        // getLocationOnScreen, not with window-relative positions.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        View root = activity.getWindow().getDecorView();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downView = findClickable(root, x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            View view = findClickable(root, x, y);
            // Only a press and release on the same clickable view count. A down on button A with
            // the up on button B reports nothing, and a down on nothing gives downView null, so no
            // up can match it.
            if (view != null && view == downView) {
                for (ActivityCallback callback : callbacks) {
                    callback.onViewClicked(view);
                }
            }
            downView = null;
        }
    }

    /**
     * The deepest visible clickable view containing the screen point, or null.
     */
    static View findClickable(View view, int x, int y) {
        // Both INVISIBLE and GONE views are skipped, together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect bounds = new Rect(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
        if (!bounds.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first because later children are drawn on top, so
            // an overlapping view that covers another wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findClickable(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A view counts only when none of its children was hit. For example, a tap on a clickable
        // button inside a non-clickable layout returns the button, and a tap on the layout's empty
        // space returns null.
        return view.isClickable() ? view : null;
    }
}
