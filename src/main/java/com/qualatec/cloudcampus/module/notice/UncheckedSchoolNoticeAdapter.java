/*
 * convert runs for each row the list shows and fills every part from that row's SchoolNoticeBean,
 * reading only item.noticeFeed. Nested attachments get their own adapter and a height worked out
 * here. Photos go to the image grid, and the body text shares expandStates across rows. The
 * confirm button uses the activity's single confirmClickListener and finds its notice through the
 * view's tag, so the tag is set whenever the button is made clickable.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.AppUtils;
import com.qualatec.cloudcampus.util.UserNicknameUtils;
import com.qualatec.cloudcampus.view.ExpandableTextView;
import com.qualatec.cloudcampus.view.ImageGridViewLinearLayout;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.NoticeConfirmState;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one school notice per list row: attachments, photos, expandable body, author line and
 * confirm state. Rows are reused, so each optional part is set visible or gone on every bind.
 */
class UncheckedSchoolNoticeAdapter extends SingleLayoutListAdapter<SchoolNoticeBean> {

    /** 记录item的状态 */
    private final SparseBooleanArray expandStates = new SparseBooleanArray();
    /**
     * Supplies the confirm listener, the strings and the application context used on each bind.
     */
    final SchoolNoticeUnCheckedActivity activity;
    UncheckedSchoolNoticeAdapter(SchoolNoticeUnCheckedActivity activity, Context context, int resource, List<SchoolNoticeBean> objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, SchoolNoticeBean item) {
        // Fetched before the content check but only used when the notice has content.
        ExpandableTextView expandView = (ExpandableTextView) holder.getView(R.id.expand_text_view);
        ListView mLvAttachment = (ListView) holder.getView(R.id.lv_notice_attach);
        if(item.noticeFeed.attachmentList != null && item.noticeFeed.attachmentList.size() > 0){
            mLvAttachment.setVisibility(View.VISIBLE);
            // The attachment adapter keeps a reference back to this adapter so its click listeners
            // can reach the activity.
            mLvAttachment.setAdapter(new UncheckedSchoolNoticeAttachmentAdapter(UncheckedSchoolNoticeAdapter.this, activity.getApplicationContext(), R.layout.item_attach, item.noticeFeed.attachmentList));

            // The nested attachment list gets a hand-set height so all its rows show inside the
            // notice row. Each row is taken as 34dp, with dividers only between rows. Example: 3
            // attachments at 102px each (34dp at 3x density) and a 1px divider give 2*1 + 3*102 =
            // 308px.
            int countSize = mLvAttachment.getCount();
            // dpToPx scales by the device density, so the computed height matches the rows on any
            // screen.
            int itemTop = AppUtils.dpToPx(activity.getApplicationContext(), 34.0F);
            int dividerHeight = mLvAttachment.getDividerHeight();
            // countSize is at least 1 in this branch, so countSize - 1 is never negative.
            int totalHeight = (countSize  - 1) * dividerHeight + countSize *itemTop;
            // The returned params are changed and then set back, which asks the nested list to lay
            // out again at the new height.
            ViewGroup.LayoutParams layoutParams  = mLvAttachment.getLayoutParams();
            layoutParams.height = totalHeight;
            mLvAttachment.setLayoutParams(layoutParams);
        }else{
            // Without attachments the nested list takes no space in the row.
            mLvAttachment.setVisibility(View.GONE);
        }

        // The photo grid gets the same treatment: shown and filled only when the notice has photo
        // URLs.
        ImageGridViewLinearLayout gridView  = (ImageGridViewLinearLayout) holder.getView(R.id.lv_notice_photos_stub);
        if(item.noticeFeed.photoURLs != null && item.noticeFeed.photoURLs.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            // The casts require photoURLs to be an ArrayList; any other List type throws
            // ClassCastException here.
            gridView.setImageUrls((ArrayList<String>)item.noticeFeed.photoURLs);
            // The same URLs serve both as the images shown and as the originals.
            gridView.setOriginalImageUrls((ArrayList<String>)item.noticeFeed.photoURLs);
        }else{
            // Hidden so a reused row doesn't keep showing another notice's photos.
            gridView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.noticeFeed.content)) {
            // An empty or null body hides the text view; in that case no expand or long-click
            // listener is set.
            holder.setVisible(R.id.expand_text_view, false);
        } else {
            holder.setVisible(R.id.expand_text_view, true);
            // Passing expandStates and the row position lets a recycled row show the expanded
            // state of the notice it now holds.
            expandView.setText(item.noticeFeed.content, expandStates, holder.getPosition());

            // A new listener per bind ties collapses back to this adapter's list.
            expandView.setOnExpandStateChangeListener(new UncheckedSchoolNoticeExpandStateListener(UncheckedSchoolNoticeAdapter.this));

            // NoticeLongClickListener casts the view with id expandable_text to TextView.
            holder.setOnLongClickListener(R.id.expandable_text, new NoticeLongClickListener(UncheckedSchoolNoticeAdapter.this));
        }

        // The delete action and its divider are always hidden in this list.
        holder.setVisible(R.id.tv_notice_operate_delete, false);
        // Both are hidden on every bind, so a reused row never shows them.
        holder.setVisible(R.id.line_divider, false);

        // The author line joins the creator's display name, a fixed separator and the formatted
        // creation time.
        holder.setText(
                R.id.tv_notice_information,
                UserNicknameUtils.getDisplayName(item.noticeFeed.creator) +
                        " 发布于 " +
                        AppUserConfig.formatTime(item.noticeFeed.createTime)
        );

        // Only NeedComfirm rows get the click listener; the bean goes in the tag so
        // ConfirmClickListener can read it back from the view.
        if (NoticeConfirmState.NeedComfirm.equals(item.noticeFeed.state)) {
            // Enabled is reset to true because a reused row may have been disabled for a finished
            // notice.
            holder.getView(R.id.tv_notice_state).setEnabled(true);
            holder.setVisible(R.id.tv_notice_state, true);
            holder.setText(R.id.tv_notice_state, activity.getString(R.string.confirm_read));
            // Every clickable row shares the activity's one listener, which tells rows apart by
            // the tag set below.
            holder.setOnClickListener(R.id.tv_notice_state, activity.confirmClickListener);
            // The tag is stored with the same id the listener is attached to, so the clicked view
            // carries its own notice.
            holder.setTag(R.id.tv_notice_state, item);
        } else if (NoticeConfirmState.Finished.equals(item
                .noticeFeed.state)) {
            // A disabled view fires no clicks, so a confirmed notice can't be confirmed again.
            holder.getView(R.id.tv_notice_state).setEnabled(false);
            // The finished row shows the confirmed text on a disabled view.
            holder.setText(R.id.tv_notice_state, activity.getString(R.string.confirmed));
        }
    }
}
