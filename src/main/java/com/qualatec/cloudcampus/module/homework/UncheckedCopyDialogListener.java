/*
 * Item listener for the copy dialog opened by a long press in the unchecked list; it keeps the
 * long-click listener that created it.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.appframework.util.DialogUtils;

class UncheckedCopyDialogListener implements DialogUtils.DialogItemListener {

    final UncheckedLongClickListener parent;

    UncheckedCopyDialogListener(UncheckedLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(CharSequence dialog, int position) {
        // selecting an item does nothing here
    }
}
