/*
 * Opens the comment menu on a long press of a comment line or the expandable text, using the
 * RichTextView and holder bound at construction.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.view.View;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.ViewHolder;
import com.qualatec.cloudcampus.view.RichTextView;

/**
 * @ClassName: FeedLongClickListener
 * @Description:长按事件
 */
class FeedLongClickListener implements View.OnLongClickListener {

    final RichTextView        textView;
    final ViewHolder          holder;
    final ClassFeedAdapter    adapter;

    FeedLongClickListener(ClassFeedAdapter adapter, RichTextView view, ViewHolder holder) {
        this.adapter = adapter;
        this.textView = view;
        this.holder = holder;
    }


    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.expandable_text:
            case R.id.fragment_class_group_item_itv:
                adapter.showCommentMenu(textView, holder);
                break;
        }
        // Returns true for every id, so the long press is always consumed and no ordinary click
        // follows, even for ids that do nothing.
        return true;
    }
}
