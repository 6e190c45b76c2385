/*
 * Item-dialog callback that forwards the chosen position to handleMenuItem on the activity's
 * feedListener, together with the feed listener captured when the dialog opened; the clicked text
 * is ignored.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter;

class MenuItemSelectCallback implements DialogUtils.DialogItemListener {

    final ClassAmusementItemActions parent;
    final ClassFeedAdapter.OnFeedActionListener item;

    MenuItemSelectCallback(ClassAmusementItemActions parent,ClassFeedAdapter.OnFeedActionListener feedListener){
        this.parent = parent;
        this.item = feedListener;
    }

    @Override
    public void onItemClick(CharSequence text, int position) {
        parent.activity.feedListener.handleMenuItem(this.item, position);
    }
}
