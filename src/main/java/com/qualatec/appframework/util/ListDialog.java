/*
 * Declares the callback that receives a tapped row's index from ItemDialogUtils.showItemDialog.
 */
package com.qualatec.appframework.util;

/**
 * Callback type of the item dialogs that ItemDialogUtils shows.
 */
public interface ListDialog {

    /** The index of the item the user picked. */
    interface OnItemClickListener {
        void onItemClick(int which);
    }
}
