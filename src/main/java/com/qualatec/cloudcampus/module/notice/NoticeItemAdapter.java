/*
 * Binds one NoticeBean to an item_notice row. It shows the attachment list, photo grid and text
 * only when the notice has them. The confirm-state button's label, enabled state, listener and tag
 * are chosen from the notice's confirm state. The footer text and the delete button depend on
 * whether the current user created the notice. The row listeners come from the owning fragment and
 * read the tags set here, so the tag types must match: a Long for confirm and delete, and a
 * ClassInfoGroup for feedback.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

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
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.NoticeConfirmState;

import java.util.ArrayList;
import java.util.List;

class NoticeItemAdapter extends SingleLayoutListAdapter<NoticeBean> {
    final NoticeListFragment owner;
    /**
     * Expanded/collapsed text state is keyed by adapter position, so a reused row view gets the
     * state of the notice it now shows.
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();

    NoticeItemAdapter(NoticeListFragment noticeListFragment, Context context, int itemLayoutId, List<NoticeBean> items) {
        super(context, itemLayoutId, items);
        this.owner = noticeListFragment;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Row views are reused, so the attachment, photo, text and delete sections each set visibility
     * both ways; otherwise they would keep the previous notice's state.
     */
    protected void convert(ViewHolder holder, NoticeBean entity) {
        ExpandableTextView expandTextView = (ExpandableTextView) holder.getView(R.id.expand_text_view);
        TextView linkTextView = (TextView) holder.getView(R.id.expandable_text);
        TextView tvNoticeInformation = (TextView) holder.getView(R.id.tv_notice_information);
        ImageGridViewLinearLayout lvNoticePhotosStub = (ImageGridViewLinearLayout) holder.getView(R.id.lv_notice_photos_stub);
        ListView attachmentList = (ListView) holder.getView(R.id.lv_notice_attach);
        // A null list and an empty list are both treated as "no attachments".
        if (entity.noticeFeed.attachmentList == null || entity.noticeFeed.attachmentList.size() <= 0) {
            attachmentList.setVisibility(View.GONE);
        } else {
            attachmentList.setVisibility(View.VISIBLE);
            attachmentList.setAdapter(new NoticeItemAttachmentAdapter(this, this.owner.activity, R.layout.item_attach, entity.noticeFeed.attachmentList));
            // This branch runs only with at least one attachment, so count - 1 is never negative;
            // with 1 row the height is just one 34dp row and no divider.
            ViewGroup.LayoutParams params = attachmentList.getLayoutParams();
            // Fixed height covering every row. Each row is 34dp tall and a divider sits
            // between rows. For example, 3 rows give 2 dividers plus 3 row heights.
            params.height = ((attachmentList.getCount() - 1) * attachmentList.getDividerHeight()) + (AppUtils.dpToPx(this.owner.activity.getApplicationContext(), 34) * attachmentList.getCount());
            attachmentList.setLayoutParams(params);
        }
        if (entity.noticeFeed.photoURLs != null && entity.noticeFeed.photoURLs.size() > 0) {
            lvNoticePhotosStub.setVisibility(View.VISIBLE);
            // The same URL list serves as both the shown and the original image URLs.
            lvNoticePhotosStub.setImageUrls((ArrayList) entity.noticeFeed.photoURLs);
            lvNoticePhotosStub.setOriginalImageUrls((ArrayList) entity.noticeFeed.photoURLs);
        } else {
            lvNoticePhotosStub.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(entity.noticeFeed.content)) {
            expandTextView.setVisibility(View.GONE);
        } else {
            expandTextView.setVisibility(View.VISIBLE);
            // The row position is passed so the view can look up and record its state in
            // expandedStates.
            expandTextView.setText(entity.noticeFeed.content, this.expandedStates, holder.getPosition());
            expandTextView.setOnExpandStateChangeListener(new NoticeItemExpandStateListener(this));
            // Links in the text become clickable, and a long press opens the copy dialog through
            // TextLongClickListener.
            SpanUtils.linkify(linkTextView);
            linkTextView.setOnLongClickListener(new TextLongClickListener(this));
        }
        AccountManager.getInstance().getRole();
        // equals is called on the constants, so a null state never throws and falls through to the
        // final branch. NeedComfirm shows an enabled "confirm read" button tagged with the notice
        // id. Check shows "check feedback" tagged with the classes. Finished shows a disabled
        // "confirmed" label. None and null hide the button.
        if (NoticeConfirmState.NeedComfirm.equals(entity.noticeFeed.state)) {
            holder.setVisible(R.id.tv_notice_state, true);
            holder.getView(R.id.tv_notice_state).setEnabled(true);
            holder.setText(R.id.tv_notice_state, ResourceUtils.getString((int) R.string.confirm_read));
            holder.setOnClickListener(R.id.tv_notice_state, this.owner.confirmReadClickListener);
            holder.setTag(R.id.tv_notice_state, Long.valueOf(entity.noticeId));
        } else if (NoticeConfirmState.Check.equals(entity.noticeFeed.state)) {
            holder.setVisible(R.id.tv_notice_state, true);
            holder.getView(R.id.tv_notice_state).setEnabled(true);
            holder.setText(R.id.tv_notice_state, ResourceUtils.getString((int) R.string.check_feedback));
            holder.setOnClickListener(R.id.tv_notice_state, this.owner.checkFeedbackClickListener);
            holder.setTag(R.id.tv_notice_state, this.owner.new ClassInfoGroup(entity.noticeId, entity.noticeFeed.classInfos));
        } else if (NoticeConfirmState.Finished.equals(entity.noticeFeed.state)) {
            holder.getView(R.id.tv_notice_state).setEnabled(false);
            holder.setVisible(R.id.tv_notice_state, true);
            holder.setText(R.id.tv_notice_state, ResourceUtils.getString((int) R.string.confirmed));
        } else if (NoticeConfirmState.None.equals(entity.noticeFeed.state)) {
            holder.setVisible(R.id.tv_notice_state, false);
        } else if (entity.noticeFeed.state == null) {
            holder.setVisible(R.id.tv_notice_state, false);
        }
        // For the creator, the class names are joined with "、" and the trailing separator is cut
        // off, so classes A and B give "A、B". The footer becomes the time plus " 发送给 A、B", and the
        // delete button is enabled. With no classes, only the time is shown.
        if (entity.noticeFeed.creator.userId == AccountManager.getInstance().getUserId()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (ClassInfo classInfo : entity.noticeFeed.classInfos) {
                stringBuilder.append(classInfo.className + "、");
            }
            String information = "" + AppUserConfig.formatTime(entity.noticeFeed.createTime);
            if (StringUtils.isNotEmpty(stringBuilder)) {
                information = information + " 发送给 " + stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            holder.setVisible(R.id.tv_notice_operate_delete, true);
            holder.setVisible(R.id.line_divider, true);
            holder.setOnClickListener(R.id.tv_notice_operate_delete, this.owner.deleteClickListener);
            holder.setTag(R.id.tv_notice_operate_delete, Long.valueOf(entity.noticeId));
            tvNoticeInformation.setText(information);
            return;
        }
        // For other users, the footer shows the creator's display name and the publish time, and
        // the delete button and divider are hidden.
        String information = "" + UserNicknameUtils.getDisplayName(entity.noticeFeed.creator);
        tvNoticeInformation.setText(information + " 发布于 " + AppUserConfig.formatTime(entity.noticeFeed.createTime));
        holder.setVisible(R.id.line_divider, false);
        holder.setVisible(R.id.tv_notice_operate_delete, false);
    }
}
