/*
 * Copies text onto the system clipboard through the application context. The text goes in as
 * plain, unlabelled clip data and replaces whatever clip was there.
 */
package com.qualatec.appframework.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.qualatec.appframework.BaseApplication;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardUtil {

    public static void copy(CharSequence text) {
        Context context = BaseApplication.getContext();
        // Before the application has a context, the copy is silently skipped.
        if (context != null) {
            ClipboardManager manager = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static void copyText(CharSequence text) {
        copy(text);
    }
}
