/*
 * Holds the one-method listener through which DialogUtil.showListDialog reports the tapped row's
 * position as a button index.
 */
package com.qualatec.appframework.util;

/**
 * Callback type of the navigation choices (menu, back, close) that DialogUtil.showListDialog
 * offers.
 */
public interface NavTextView {

    /** The index of the navigation button the user picked. */
    interface OnNavButtonClickListener {
        void onNavButtonClick(int index);
    }
}
