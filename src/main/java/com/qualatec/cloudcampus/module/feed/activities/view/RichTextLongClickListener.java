/*
 * Opens the feed view's copy (or copy-and-delete) menu for its bound RichTextView when the
 * long-pressed view is the post text or a comment row.
 */
package com.qualatec.cloudcampus.module.feed.activities.view;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.RichTextView;

class RichTextLongClickListener implements View.OnLongClickListener {
    final AmusementFeedView feedView;
    final RichTextView textView;

    RichTextLongClickListener(AmusementFeedView container, RichTextView tv) {
        this.feedView = container;
        this.textView = tv;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.expandable_text:
            case R.id.fragment_class_group_item_itv:  //长按评论
                //复制或者(删除)
                feedView.showCommentMenu(textView);
                break;
            default:
                break;
        }
        // Returns true for every id, so the long press is consumed even when no menu opens.
        return true;
    }
}
