/*
 * Binds each SchoolNoticeBean to one row of the school notice list. For every row it shows or
 * hides and fills the attachment list, the photo grid and the expandable body. It writes either a
 * time/scope line or a sender line, depending on whether the current user created the notice. It
 * then sets up the state button according to the confirm state. The click handlers come from the
 * owning SchoolNoticeListPage and read the notice id from view tags, while expandedStates keeps
 * each position's expanded flag across binds.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.util.AppUtils;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.util.UserNicknameUtils;
import com.qualatec.cloudcampus.view.ExpandableTextView;
import com.qualatec.cloudcampus.view.ImageGridViewLinearLayout;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.NoticeConfirmState;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校通知Adapter
 */
class SchoolNoticeAdapter extends SingleLayoutListAdapter<SchoolNoticeBean> {
    /**
     * The owning page supplies the activity, the list view used when a body collapses, and the
     * click listeners shared by all rows.
     */
    final SchoolNoticeListPage page;

    /**
     * 全文状态
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();

    SchoolNoticeAdapter(SchoolNoticeListPage page, Context context, int layoutId, List<SchoolNoticeBean> items) {
        super(context, layoutId, items);
        this.page = page;
    }

    /**
     * Visibility is set in both branches of each check, so a reused row does not keep the previous
     * notice's layout.
     */
    @Override
    protected void convert(ViewHolder viewHolder, SchoolNoticeBean schoolNoticeBean) {
        ImageGridViewLinearLayout multiImageView = viewHolder.getView(R.id.lv_notice_photos_stub);
        TextView tvInfo = viewHolder.getView(R.id.tv_notice_information);
        ListView lvAttach = viewHolder.getView(R.id.lv_notice_attach);
        // A null attachment list and an empty one both hide the attachment list.
        if (schoolNoticeBean.noticeFeed.attachmentList != null && schoolNoticeBean.noticeFeed.attachmentList.size() > 0) {
            lvAttach.setVisibility(View.VISIBLE);
            lvAttach.setAdapter(new SchoolNoticeAttachmentAdapter(this, page.activity, R.layout.item_attach, schoolNoticeBean.noticeFeed.attachmentList));
            //预先计算附件列表的高度
            int totalHeight = (lvAttach.getCount() - 1) * lvAttach.getDividerHeight();
            // The height is set explicitly from the count: (count − 1) dividers plus 34dp per row.
            // For example, 3 attachments with 2px dividers give 4px + 3 × 34dp.
            totalHeight += AppUtils.dpToPx(page.activity.getApplicationContext(), 34) * lvAttach.getCount();
            ViewGroup.LayoutParams layoutParams = lvAttach.getLayoutParams();
            layoutParams.height = totalHeight;
            lvAttach.setLayoutParams(layoutParams);
        } else {
            lvAttach.setVisibility(View.GONE);
        }

        TextView tvNoticeTitle = viewHolder.getView(R.id.expandable_text);//通知内容
        ExpandableTextView expandText = viewHolder.getView(R.id.expand_text_view);//全文-展开层文本

        //通知图片
        if (schoolNoticeBean.noticeFeed.photoURLs != null && schoolNoticeBean.noticeFeed.photoURLs.size() > 0) {
            // photoURLs is cast to a raw ArrayList, so it must be an ArrayList at runtime; the
            // same list serves as both the display URLs and the original URLs.
            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setImageUrls((ArrayList) schoolNoticeBean.noticeFeed.photoURLs);
            multiImageView.setOriginalImageUrls((ArrayList) schoolNoticeBean.noticeFeed.photoURLs);
        } else {
            multiImageView.setVisibility(View.GONE);
        }

        //通知内容
        if (TextUtils.isEmpty(schoolNoticeBean.noticeFeed.content)) {
            // Empty or null content hides the whole expandable block.
            expandText.setVisibility(View.GONE);
        } else {
            expandText.setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.expand_text).setVisibility(View.VISIBLE);

            // The row position keys the expanded flag in expandedStates, so a reused view shows
            // the expanded state of the notice it now holds.
            expandText.setText(schoolNoticeBean.noticeFeed.content,expandedStates, viewHolder.getPosition());
            // A new listener is created on each bind; on collapse it scrolls the list back to this
            // row.
            expandText.setOnExpandStateChangeListener(new ExpandStateListener(this));
            // Links and the long-press copy handler are applied to the inner body text view.
            SpanUtils.linkify(tvNoticeTitle);
            tvNoticeTitle.setOnLongClickListener(new SchoolNoticeTextLongClickListener(this));
        }

        //通知创建人
        if (schoolNoticeBean.noticeFeed.creator.userId == AccountManager.getInstance().getUserId()) {


            // The creator's own view shows the formatted time, plus " 发送给 " and the scope when
            // scopeInfo is non-empty. The creator must be non-null, and user ids are compared with
            // ==.
            String msg = "";
            msg += AppUserConfig.formatTime(schoolNoticeBean.noticeFeed.createTime);
            if (StringUtils.isNotEmpty(schoolNoticeBean.noticeFeed.scopeInfo)) {
                msg += " 发送给 " + schoolNoticeBean.noticeFeed.scopeInfo;
            }
            tvInfo.setText(msg);


            //界面分隔显示
            viewHolder.setVisible(R.id.line_divider, true);
            // Only the creator gets the delete action; its tag holds the notice id, which
            // SchoolNoticeDeleteClickListener casts to long.
            viewHolder.setVisible(R.id.tv_notice_operate_delete, true);
            viewHolder.setOnClickListener(R.id.tv_notice_operate_delete, page.deleteClickListener);
            viewHolder.setTag(R.id.tv_notice_operate_delete, schoolNoticeBean.noticeId);
        } else {
            // Other users see "name 发布于 time", with the delete action and the divider hidden.
            String msg = "";
            msg += UserNicknameUtils.getDisplayName(schoolNoticeBean.noticeFeed.creator);
            msg += " 发布于 " + AppUserConfig.formatTime(schoolNoticeBean.noticeFeed.createTime);

            tvInfo.setText(msg);

            viewHolder.setVisible(R.id.tv_notice_operate_delete, false);
            viewHolder.setVisible(R.id.line_divider,false);
        }
        //通知是否是需要确认
        if (NoticeConfirmState.None.equals(schoolNoticeBean.noticeFeed.state)) {
            // None hides the state button.
            viewHolder.setVisible(R.id.tv_notice_state, false);
        } else if (NoticeConfirmState.NeedComfirm.equals(schoolNoticeBean.noticeFeed.state)) {
            // Enabled is reset because a reused row may have shown a Finished notice, which
            // disables the button.
            viewHolder.getView(R.id.tv_notice_state).setEnabled(true);
            viewHolder.setVisible(R.id.tv_notice_state, true);
            viewHolder.setText(R.id.tv_notice_state, ResourceUtils.getString(R.string.confirm_read));
            // The tag holds the notice id, which SchoolNoticeConfirmClickListener casts to long.
            viewHolder.setOnClickListener(R.id.tv_notice_state, page.confirmReadClickListener);
            viewHolder.setTag(R.id.tv_notice_state, schoolNoticeBean.noticeId);
        } else if (NoticeConfirmState.Check.equals(schoolNoticeBean.noticeFeed.state)) {//响应Item中的Check
            viewHolder.getView(R.id.tv_notice_state).setEnabled(true);
            viewHolder.setVisible(R.id.tv_notice_state, true);
            viewHolder.setText(R.id.tv_notice_state, ResourceUtils.getString(R.string.check_feedback));
            // Check shows the feedback label; the tap opens the feedback screen for the tagged id.
            viewHolder.setOnClickListener(R.id.tv_notice_state, page.feedbackClickListener);
            viewHolder.setTag(R.id.tv_notice_state, schoolNoticeBean.noticeId);
        } else if (NoticeConfirmState.Finished.equals(schoolNoticeBean.noticeFeed.state)) {
            // Finished shows a disabled 'confirmed' label and sets no click listener or tag.
            viewHolder.setVisible(R.id.tv_notice_state, true);
            viewHolder.setText(R.id.tv_notice_state, ResourceUtils.getString(R.string.confirmed));
            viewHolder.getView(R.id.tv_notice_state).setEnabled(false);
        } else if (schoolNoticeBean.noticeFeed.state == null) {
            // A null state hides the button, the same as None.
            viewHolder.setVisible(R.id.tv_notice_state, false);
        }
    }
}
