/*
 * Shows a titled list through DialogUtils.showItems and reports only the zero-based position of
 * the tapped row to a ListDialog.OnItemClickListener. The row's text and view are dropped.
 */
package com.qualatec.appframework.util;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A list dialog that reports the picked index to a ListDialog listener, through DialogUtils.
 */
public class ItemDialogUtils {

    public static MaterialDialog showItemDialog(Context context, CharSequence title,
            CharSequence[] items, final ListDialog.OnItemClickListener listener) {
        return DialogUtils.showItems(context, title, items, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which,
                    CharSequence text) {
                listener.onItemClick(which);
            }
        });
    }
}
