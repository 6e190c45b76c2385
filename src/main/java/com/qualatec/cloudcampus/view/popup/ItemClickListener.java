/*
 * Handles a tap on a popup menu row. It colors the row with the primary color, passes the row and
 * its position to the menu's listener if one is set, then dismisses the window.
 */
package com.qualatec.cloudcampus.view.popup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final PopupMenu popupMenu;

    ItemClickListener(PopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row view must be a TextView.
        TextView text=(TextView)view;
        text.setTextColor(popupMenu.getResources().getColor(R.color.primary));
        if (popupMenu.listener != null) {
            popupMenu.listener.onItemSelected(view, position);
        }
        if (popupMenu.popupWindow != null) {
            popupMenu.popupWindow.dismiss();
        }

    }
}
