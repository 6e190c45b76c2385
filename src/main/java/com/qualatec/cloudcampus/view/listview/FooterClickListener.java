package com.qualatec.cloudcampus.view.listview;

import android.view.View;

/**
 * Starts a load-more when the footer of an {@link XListView} is tapped.
 */
class FooterClickListener implements View.OnClickListener {
    final XListView listView;

    FooterClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.onFooterClick(v);
    }
}
