/*
 * Asks the system input method manager to open or close the soft keyboard. It prefers the focused
 * view of an activity, so the keyboard attaches to the right field.
 */
package com.qualatec.appframework.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard. The show names share showSoftInput, the close names
 * hideSoftInput.
 */
public class KeyboardUtils {

    /**
     * Shows the keyboard for the focused view of an activity, or for any focused field otherwise.
     */
    public static void showSoftInput(Context context) {
        InputMethodManager manager = inputMethodManager(context);
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system
            // may decline it.
            manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // With no focused view known there is nothing to target, so the keyboard is toggled at
            // window level instead.
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /** Hides the keyboard from the activity's focused view, if it has one. */
    public static void hideSoftInput(Context context) {
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        // Hiding needs a window token, which only a focused view gives; for a non-activity context
        // or no focus the call does nothing.
        if (focus != null) {
            inputMethodManager(context).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context) {
        showSoftInput(context);
    }

    public static void openKeyboard(Context context) {
        showSoftInput(context);
    }

    public static void closeKeyboard(Context context) {
        hideSoftInput(context);
    }

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
