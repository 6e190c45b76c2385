/*
 * Shows toasts from any thread by funnelling every text through show(CharSequence), which reads
 * the application context and shows the toast on the main thread. The resource-id names resolve
 * their text first, and showFormat formats first. The custom-layout pair instead inflates a given
 * layout on the caller's context.
 */
package com.qualatec.appframework.util;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatec.appframework.BaseApplication;

/**
 * Short toasts on the application context, from any thread. Every show* name shows its text
 * through show(CharSequence); showDebug only does so in a debug build.
 */
public class ToastUtil {

    public static void show(CharSequence text) {
        final Context context = BaseApplication.getContext();
        // With no context yet or null text, nothing is shown and nothing is reported.
        if (context == null || text == null) {
            return;
        }
        final CharSequence message = text;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(int resId) {
        Context context = BaseApplication.getContext();
        // The text is resolved on the calling thread, before the switch to the main thread.
        if (context != null) {
            show(context.getText(resId));
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShortToast(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showStatusToast(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showErrorToast(CharSequence text) {
        show(text);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showInfo(int resId) {
        show(resId);
    }

    public static void showNotice(int resId) {
        show(resId);
    }

    public static void showWarning(int resId) {
        show(resId);
    }

    /** Shows String.format(format, args). */
    public static void showFormat(String format, Object... args) {
        // String.format uses the default locale, so showFormat("%d files", 3) shows 3 files. A
        // format that does not match its arguments throws before anything is shown.
        show(String.format(format, args));
    }

    /** Only a debug build shows these. */
    public static void showDebug(CharSequence text) {
        if (DebugUtil.isDebug()) {
            show(text);
        }
    }

    /**
     * Shows layoutId as a centred toast, with text in its TextView textId.
     */
    public static void showCustom(Context context, int layoutId, int textId, CharSequence text) {
        // Passing titleId 0 with a null title reuses the titled version without touching a title
        // view.
        showCustomWithTitle(context, layoutId, textId, text, 0, null);
    }

    /**
     * As showCustom, and puts title into the TextView titleId when titleId is not 0.
     */
    public static void showCustomWithTitle(final Context context, final int layoutId,
            final int textId, final CharSequence text, final int titleId,
            final CharSequence title) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Inflating with a null parent ignores the layout parameters of the layout's root
                // view.
                View view = LayoutInflater.from(context).inflate(layoutId, null);
                ((TextView) view.findViewById(textId)).setText(text);
                // Resource ids are never 0, so 0 can stand for no title view.
                if (titleId != 0) {
                    ((TextView) view.findViewById(titleId)).setText(title);
                }
                // A Toast built directly and given a view lets the layout replace the standard
                // text toast.
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                // The toast is centred on screen with no x or y offset, unlike the default
                // position of the plain toasts.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    private static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once, so toasts keep their call order. From
        // other threads it is posted to the application's main handler, since a toast needs a
        // thread with a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            BaseApplication.getMainHandler().post(runnable);
        }
    }
}
