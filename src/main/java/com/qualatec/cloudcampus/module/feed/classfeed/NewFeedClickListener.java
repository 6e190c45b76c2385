/*
 * Click handler that starts MineMessageActivity from the fragment's activity with an explicit
 * intent and no extras.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Intent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * Opens the message list from the new-message hint above the class feed.
 */
class NewFeedClickListener implements View.OnClickListener {

    /**
     * The fragment must be attached at click time, since getActivity supplies the intent's
     * context.
     */
    final ClassFeedFragment fragment;

    NewFeedClickListener(ClassFeedFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        // MineMessageActivity clears the "feed.newMyFeed" count, so the hint is hidden on return.
        fragment.startActivity(new Intent(fragment.getActivity(), MineMessageActivity.class));
    }
}
