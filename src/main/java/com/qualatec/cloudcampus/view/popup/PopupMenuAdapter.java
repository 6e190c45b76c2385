/*
 * Binds popup menu strings into rows. The row whose position equals the menu's selectedPosition
 * gets the primary color, and every other row is grey.
 */
package com.qualatec.cloudcampus.view.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class PopupMenuAdapter extends SingleLayoutListAdapter<String> {
    final PopupMenu popupMenu;
    /**
     * Position passed to the latest getView call. convert reads it because convert receives only
     * the item, not its index.
     */
    private int currentPosition;

    PopupMenuAdapter(PopupMenu popupMenu, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.popupMenu = popupMenu;
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        TextView txt = (TextView) helper.getView(R.id.tv_item);
        txt.setText(item);
        // Both branches set a color so that a reused row view does not keep the color of the item
        // it showed before.
        if(popupMenu.selectedPosition==currentPosition){
            txt.setTextColor(popupMenu.getResources().getColor(R.color.primary));
        }
        else{
            txt.setTextColor(popupMenu.getResources().getColor(R.color.grey));
        }
    }

    // Remembers the position being bound so convert can highlight the selected item
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentPosition=position;
        return super.getView(position, convertView, parent);
    }
}
