/*
 * Renders each notice feed in the unchecked-notices list. Attachments go in a nested list sized to
 * show every row, photos go in an image grid, and content appears in an expandable text with links
 * and a long-press copy. Each row also shows an author-and-time line and a state button driven by
 * the feed's confirmation state. The expanded state is kept per row position in one
 * SparseBooleanArray shared by all rows. Confirm clicks go to the activity's clickListener, which
 * finds the feed through the view's tag.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.AppUtils;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.util.UserNicknameUtils;
import com.qualatec.cloudcampus.view.ExpandableTextView;
import com.qualatec.cloudcampus.view.ImageGridViewLinearLayout;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.NoticeConfirmState;
import com.qualatec.thrift.cloudcampus.NoticeFeed;

import java.util.ArrayList;
import java.util.List;

class NoticeUnCheckedAdapter extends
        SingleLayoutListAdapter<NoticeFeed> {

    /**
     * Passed with the row position to ExpandableTextView.setText, so the expanded state is stored
     * by position, not by feed.
     */
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();
    final NoticeUnCheckedActivity activity;

    NoticeUnCheckedAdapter(NoticeUnCheckedActivity activity, Context context,
            int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder vh, NoticeFeed feed) {
        TextView textView = (TextView) vh.getView(R.id.expandable_text);
        ListView attachList = (ListView) vh.getView(R.id.lv_notice_attach);
        // A null or empty attachment list hides the nested list.
        if (feed.attachmentList != null && feed.attachmentList.size() > 0) {
            attachList.setVisibility(View.VISIBLE);
            attachList.setAdapter(new AttachmentAdapter(this, activity
                    .getApplicationContext(), R.layout.item_attach,
                    feed.attachmentList));
            // The attachment list is sized to fit every row: one divider between each pair of rows
            // plus 34dp in pixels per row. For example, 3 attachments give 2 dividers plus 3 row
            // heights.
            int newHeight = (attachList.getCount() - 1) * attachList.getDividerHeight() + attachList.getCount()
                    * AppUtils.dpToPx(activity.getApplicationContext(), 34);
            // The existing layout params are reused and set again so the new fixed height takes
            // effect.
            ViewGroup.LayoutParams params = attachList.getLayoutParams();
            params.height = newHeight;
            attachList.setLayoutParams(params);
        } else {
            attachList.setVisibility(View.GONE);
        }

        ExpandableTextView expandableTextView = (ExpandableTextView) vh
                .getView(R.id.expand_text_view);
        ImageGridViewLinearLayout imageGridViewLinearLayout = (ImageGridViewLinearLayout) vh
                .getView(R.id.lv_notice_photos_stub);
        if (feed.photoURLs != null && feed.photoURLs.size() > 0) {
            imageGridViewLinearLayout.setVisibility(View.VISIBLE);
            // The cast requires photoURLs to be an ArrayList at runtime. Any other List type
            // throws ClassCastException here.
            imageGridViewLinearLayout.setImageUrls((ArrayList<String>) feed.photoURLs);
            imageGridViewLinearLayout
                    .setOriginalImageUrls((ArrayList<String>) feed.photoURLs);
        } else {
            imageGridViewLinearLayout.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both null and "" as empty content.
        if (TextUtils.isEmpty(feed.content)) {
            expandableTextView.setVisibility(View.GONE);
        } else {
            expandableTextView.setVisibility(View.VISIBLE);
            expandableTextView.setText(
                    feed.content, checkedPositions, vh.getPosition());
            // Links are applied to the inner text view after its text is set.
            SpanUtils.linkify(textView);
            textView.setOnLongClickListener(new NoticeTextCopyListener(this));
        }

        // The delete button and the divider are always hidden in this list.
        vh.setVisible(R.id.tv_notice_operate_delete, false);
        vh.setVisible(R.id.line_divider, false);
        // 发布作者、时间
        vh.setText(R.id.tv_notice_information, UserNicknameUtils
                .getDisplayName(feed.creator)
                + " 发布于 "
                + AppUserConfig.formatTime(feed.createTime));

        // Only NeedComfirm and Finished change the state view. Any other state leaves it as the
        // recycled row last had it. The Finished branch sets neither visibility nor a click
        // listener.
        if (NoticeConfirmState.NeedComfirm.equals(feed.state)) {
            vh.getView(R.id.tv_notice_state).setEnabled(true);
            vh.setVisible(R.id.tv_notice_state, true);
            vh.setText(R.id.tv_notice_state, activity.getString(R.string.confirm_read));
            vh.setOnClickListener(R.id.tv_notice_state,
                    activity.clickListener);
            // The feed is stored as the tag so the shared activity listener can tell which notice
            // was clicked.
            vh.setTag(R.id.tv_notice_state, feed);
        }else if (NoticeConfirmState.Finished.equals(feed.state)) {
            vh.getView(R.id.tv_notice_state).setEnabled(false);
            vh.setText(R.id.tv_notice_state, activity.getString(R.string.confirmed));
        }
    }
}
