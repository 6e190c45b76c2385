/*
 * Handles the choice made in a comment's menu. Item 0 copies the comment view's displayed text to
 * the clipboard, item 1 asks the feed view's operate listener to delete the comment, and other
 * items do nothing.
 */
package com.qualatec.cloudcampus.module.feed.activities.view;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ClipboardUtil;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.thrift.cloudcampus.Comment;

class CommentItemListener implements DialogUtils.DialogItemListener{
    final AmusementFeedView feedView;
    final RichTextView textView;
    final Comment comment;

    CommentItemListener(AmusementFeedView feedView, RichTextView itv, Comment comment){
        this.feedView = feedView;
        this.textView = itv;
        this.comment = comment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onItemClick(CharSequence s, int which){
        // Items are matched only by position, so the menu must list copy at index 0 and delete at
        // index 1.
        switch(which){
            case 0:
                {
                    // 拷贝
                    AppLogger.debug(AmusementFeedView.TAG, "copy: " + textView.getText().toString());
                    ClipboardUtil.copy(textView.getText().toString());
                    break;
                }
            case 1:
                // With no operate listener set, choosing delete does nothing instead of throwing.
                if(feedView.operateListener != null){
                    feedView.operateListener.deleteComment(comment, feedView, textView);
                }
                break;
            default:
                break;
        }
    }
}
