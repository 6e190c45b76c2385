/*
 * Dismisses the popup window when the popup menu itself is clicked. The null check covers a menu
 * whose window was never created.
 */
package com.qualatec.cloudcampus.view.popup;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final PopupMenu popupMenu;

    DismissOnClickListener(PopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    @Override
    public void onClick(View v) {
        if (popupMenu.popupWindow != null) {
            popupMenu.popupWindow.dismiss();
        }

    }
}
