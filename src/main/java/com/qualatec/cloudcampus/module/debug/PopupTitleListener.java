/*
 * Handles the title popup. Binding tints the row of the current title. A click on another title
 * sets the title text and currentTitle, then reloads the list from the source that title selects.
 */
package com.qualatec.cloudcampus.module.debug;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.PopupHelper;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

class PopupTitleListener implements PopupHelper.OnAdapterItemListener<String> {
    final RecentLogActivity activity;

    PopupTitleListener(RecentLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The title text and currentTitle are updated before the reload, because
        // reloadListForCurrentTitle chooses the source from currentTitle.
        if(activity.currentTitle != activity.titles.get(position)) {
            activity.setTitleText(activity.titles.get(position));
            activity.currentTitle = activity.titles.get(position);
            activity.reloadListForCurrentTitle();
        }
    }

    @Override
    public void onBindItem(ViewHolder viewHolder, String s) {
        viewHolder.setText(R.id.work_text, s);
        // indexOf returns the first match, so the highlight depends on titles holding no
        // duplicates.
        int pos = activity.titles.indexOf(s);
        // Both tests must hold: the row position equals the title's index, and s is the same
        // object as currentTitle.
        if(viewHolder.getPosition() == pos && s == activity.currentTitle) {
            viewHolder.getConvertView().setBackgroundColor(activity.getResources().getColor(R.color.pop_selected_color));
        } else {
            viewHolder.getConvertView().setBackgroundColor(activity.getResources().getColor(R.color.pop_item_nor));
        }
    }
}
