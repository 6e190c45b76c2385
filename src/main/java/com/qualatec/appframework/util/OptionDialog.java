/*
 * Declares the single callback that an option dialog uses to report the picked position.
 */
package com.qualatec.appframework.util;

/**
 * Callback type of an option dialog.
 */
public interface OptionDialog {

    /** The position of the option the user picked. */
    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
