/*
 * Builds dialogs with the Material Dialogs builder, and every method returns the dialog already on
 * screen, so callers keep it only to dismiss it. Message dialogs funnel into createDialog and item
 * lists into showItems, which DialogUtil and ItemDialogUtils use too. Progress dialogs funnel into
 * createProgressDialog. The two show overloads differ in kind: show with a title and a message
 * gives a message dialog, while show with only a message gives a progress dialog.
 */
package com.qualatec.appframework.util;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The app's dialogs, all shown at once: message dialogs with OK (and Cancel when there is a
 * callback), item lists, and progress dialogs. Each group has one implementation (createDialog,
 * showItems, createProgressDialog); the other names delegate to it.
 */
public class DialogUtils {

    /** Answer of a message dialog. */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /** The item the user picked in a list dialog, by text and position. */
    public interface DialogItemListener {
        void onItemClick(CharSequence text, int position);
    }

    /**
     * Shows title (left out when null) and message with an OK button, and a Cancel button when
     * callback is not null. OK calls onConfirm, Cancel onCancel.
     */
    public static MaterialDialog createDialog(Context context, CharSequence title,
            CharSequence message, final DialogCallback callback, boolean cancelable) {
        // OK is always present; cancelable decides whether the back key or a touch outside may
        // close the dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(android.R.string.ok)
                .cancelable(cancelable);
        if (title != null) {
            builder.title(title);
        }
        // Without a callback there is no Cancel button, and OK runs none of the app's code.
        if (callback != null) {
            builder.negativeText(android.R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            callback.onConfirm();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // onCancel fires only for the Cancel button; closing a cancelable
                            // dialog with back or an outside touch calls neither method.
                            callback.onCancel();
                        }
                    });
        }
        return builder.show();
    }

    public static MaterialDialog showDialog(Context context, CharSequence title,
            CharSequence message, DialogCallback callback) {
        // Every showDialog path passes cancelable true; only a direct createDialog call makes a
        // dialog the user must answer with a button.
        return createDialog(context, title, message, callback, true);
    }

    public static MaterialDialog showDialog(Context context, CharSequence title,
            CharSequence message) {
        return createDialog(context, title, message, null, true);
    }

    public static MaterialDialog show(Context context, CharSequence title, CharSequence message) {
        return showDialog(context, title, message);
    }

    public static MaterialDialog showMessageDialog(Context context, CharSequence title,
            CharSequence message) {
        return showDialog(context, title, message);
    }

    public static MaterialDialog showConfirmDialog(Context context, CharSequence message,
            DialogCallback callback) {
        // A null title gives a dialog with only the message and its two buttons.
        return showDialog(context, null, message, callback);
    }

    public static MaterialDialog showConfirmDialog(Context context, CharSequence title,
            CharSequence message, DialogCallback callback) {
        return showDialog(context, title, message, callback);
    }

    /** Shows a list of items; a pick closes the list and goes to callback. */
    static MaterialDialog showItems(Context context, CharSequence title, CharSequence[] items,
            MaterialDialog.ListCallback callback) {
        // The which value the callback gets is the zero-based index into items, and text is that
        // entry. With items {Camera, Gallery}, a tap on the second row reports 1 with Gallery.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .items(items)
                .itemsCallback(callback);
        if (title != null) {
            builder.title(title);
        }
        return builder.show();
    }

    /** Shows the items of the string array arrayId. */
    public static MaterialDialog showListDialog(Context context, int arrayId,
            final DialogItemListener listener) {
        // getTextArray keeps any styling from the array resource, and the list is shown without a
        // title.
        return showItems(context, null, context.getResources().getTextArray(arrayId),
                new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which,
                            CharSequence text) {
                        listener.onItemClick(text, which);
                    }
                });
    }

    public static MaterialDialog showItemDialog(Context context, int arrayId,
            DialogItemListener listener) {
        // showItemDialog and showItemsDialog make the same call as showListDialog under other
        // names.
        return showListDialog(context, arrayId, listener);
    }

    public static MaterialDialog showItemsDialog(Context context, int arrayId,
            DialogItemListener listener) {
        return showListDialog(context, arrayId, listener);
    }

    /** An indeterminate progress dialog with message, already showing. */
    public static MaterialDialog createProgressDialog(Context context, CharSequence message) {
        // progress(true, 0) asks for an indeterminate spinner, so the maximum is not used; the
        // dialog stays until the caller dismisses it.
        return new MaterialDialog.Builder(context)
                .content(message)
                .progress(true, 0)
                .show();
    }

    public static MaterialDialog createProgressDialog(Context context, int messageId) {
        // getText keeps styled text from the string resource.
        return createProgressDialog(context, context.getText(messageId));
    }

    public static MaterialDialog showLoadingDialog(Context context, CharSequence message) {
        return createProgressDialog(context, message);
    }

    public static MaterialDialog show(Context context, CharSequence message) {
        // Takes only a message, so unlike the three-argument show it opens a progress dialog.
        return createProgressDialog(context, message);
    }

    /**
     * Shows the result of a finished job: messageId with the icon iconId. The caller dismisses it
     * after a moment.
     */
    public static MaterialDialog createDelayedDialog(Context context, int messageId, int iconId) {
        // There are no buttons and no callback; the builder resolves content and icon from their
        // resource ids.
        return new MaterialDialog.Builder(context)
                .content(messageId)
                .iconRes(iconId)
                .show();
    }
}
