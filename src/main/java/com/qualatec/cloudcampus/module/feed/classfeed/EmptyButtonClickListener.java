/*
 * Click handler that calls ClassFeedFragment.openPublish on every tap and keeps no state beyond
 * the fragment it was built for.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * The button of the empty class feed opens the publish screen.
 */
class EmptyButtonClickListener implements View.OnClickListener {

    final ClassFeedFragment fragment;

    EmptyButtonClickListener(ClassFeedFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        fragment.openPublish();
    }
}
