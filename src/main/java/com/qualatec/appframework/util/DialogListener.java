/*
 * Holds the single-method callback that selection dialogs use to report a picked index.
 */
package com.qualatec.appframework.util;

/**
 * Callback types of the selection dialogs.
 */
public interface DialogListener {

    /** The index of the choice the user picked. */
    interface OnSelectListener {
        void onSelect(int which);
    }
}
