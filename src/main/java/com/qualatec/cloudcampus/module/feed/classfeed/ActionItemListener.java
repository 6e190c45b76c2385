/*
 * Forwards a tap on a row of the feed action list dialog to the detail activity's item callback,
 * together with the action listener captured when the dialog was opened and the tapped row's
 * position.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;

class ActionItemListener implements DialogUtils.DialogItemListener {

    final ConfirmDeleteHandler handler;
    final ClassFeedAdapter.OnFeedActionListener action;

    ActionItemListener(ConfirmDeleteHandler handler, ClassFeedAdapter.OnFeedActionListener action) {
        this.handler = handler;
        this.action = action;
        Class localClass = Hack.class;
    }

    @Override
    public void onItemClick(CharSequence text, int position) {
        handler.activity.itemCallback.handleMenuItem(action, position);
    }
}
