/*
 * Adapts the library's list callback to two listener shapes: one receives the picked item's view
 * and position, the other only its index. Both leave the dialog building to DialogUtils.showItems,
 * so titles and dismissal behave as in every other list.
 */
package com.qualatec.appframework.util;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * List dialogs over arrays of text, for the callers that name the picked item by its view or
 * index. They show their items through DialogUtils.
 */
public class DialogUtil {

    /** The item view and position the user picked. */
    public interface DialogItemChooseListener {
        void onClick(View view, int position);
    }

    /** Shows items; a null listener makes a list that only shows. */
    public static MaterialDialog showChoiceDialog(Context context, CharSequence title,
            CharSequence[] items, final DialogItemChooseListener listener) {
        return DialogUtils.showItems(context, title, items, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which,
                    CharSequence text) {
                // Checking here lets callers pass null for a read-only list while the dialog still
                // closes on a tap.
                if (listener != null) {
                    listener.onClick(itemView, which);
                }
            }
        });
    }

    public static MaterialDialog showListDialog(Context context, CharSequence title,
            CharSequence[] items, final NavTextView.OnNavButtonClickListener listener) {
        return DialogUtils.showItems(context, title, items, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which,
                    CharSequence text) {
                // The item's position is passed on as the navigation button index, so the order of
                // the items decides which button is meant.
                listener.onNavButtonClick(which);
            }
        });
    }
}
