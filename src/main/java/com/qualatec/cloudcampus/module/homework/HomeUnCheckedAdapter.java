/*
 * Binds each homework row of the unchecked-homework list. Attachments go into a nested list sized
 * to fit all of them, photos into an image grid, and text into an expandable view with links and a
 * long-press copy menu. A line with the creator's name and time follows. The state button is set
 * up from the homework's confirm state, and the activity's click listener is wired only while
 * confirmation is still needed. Each part is shown or hidden on every bind because row views are
 * reused.
 */
package com.qualatec.cloudcampus.module.homework;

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
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.util.UserNicknameUtils;
import com.qualatec.cloudcampus.view.ExpandableTextView;
import com.qualatec.cloudcampus.view.ImageGridViewLinearLayout;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.Homework;
import com.qualatec.thrift.cloudcampus.HomeworkConfirmState;

import java.util.ArrayList;
import java.util.List;

class HomeUnCheckedAdapter extends SingleLayoutListAdapter<Homework> {

    final HomeUnCheckedActivity activity;

    HomeUnCheckedAdapter(HomeUnCheckedActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    /**
     * One map for the whole adapter, handed with the row position to each ExpandableTextView, so
     * the state it records outlives the recycled row view.
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();

    @Override
    protected void convert(ViewHolder holder, Homework item) {
        TextView expandableText = (TextView) holder.getView(R.id.expandable_text);
        ListView mListView = (ListView) holder.getView(R.id.lv_homework_attach);
        // Null and empty lists both hide the attachment list.
        if (item.attachmentList != null && item.attachmentList.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            // A new attachment adapter is made on every bind so the nested list shows exactly this
            // homework's files.
            UncheckedAttachmentAdapter adapter = new UncheckedAttachmentAdapter(this, activity.getApplicationContext(), R.layout.item_attach, item.attachmentList);
            mListView.setAdapter(adapter);
            // 重新设置listview的高度
            int height = AppUtils.dpToPx(activity.getApplicationContext(), 34) * mListView.getCount() + (mListView.getCount() - 1)
                    * mListView.getDividerHeight();
            // Height is count × 34dp in pixels plus (count − 1) dividers. For example, 3
            // attachments with a 2px divider give 3 × (34dp in pixels) + 4, so every attachment
            // shows.
            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            params.height = height;
            mListView.setLayoutParams(params);
        } else {
            mListView.setVisibility(View.GONE);
        }
        ExpandableTextView expandText = (ExpandableTextView) holder.getView(R.id.expand_text_view);
        ImageGridViewLinearLayout lv_photos_stub = (ImageGridViewLinearLayout) holder.getView(R.id.lv_homework_photos_stub);
        // The same URL list is passed as both the grid images and the originals.
        if (item.photoURLs != null && item.photoURLs.size() > 0) {
            lv_photos_stub.setVisibility(View.VISIBLE);
            ((ImageGridViewLinearLayout) lv_photos_stub).setImageUrls((ArrayList) item.photoURLs);
            ((ImageGridViewLinearLayout) lv_photos_stub).setOriginalImageUrls((ArrayList) item.photoURLs);
        } else {
            lv_photos_stub.setVisibility(View.GONE);
        }
        // Empty or null content hides the whole expandable block.
        if (TextUtils.isEmpty(item.content)) {
            expandText.setVisibility(View.GONE);
        } else {
            expandText.setVisibility(View.VISIBLE);

            // 这里注意使用holder.getPosition()而不是postion
            expandText.setText(
                    item.content, expandedStates, holder.getPosition());
            // Listeners are recreated on each bind: the expand listener moves the list back to the
            // row when its text collapses, and the long click stores the text and opens the copy
            // dialog.
            expandText.setOnExpandStateChangeListener(new UncheckedExpandStateListener(this));
            SpanUtils.linkify(expandableText);
            expandableText.setOnLongClickListener(new UncheckedLongClickListener(this));
        }
        //发布者
        holder.setText(R.id.tv_homework_information, UserNicknameUtils.getDisplayName
                (item.creator)+" 发布于 "+ AppUserConfig.formatTime(item.createTime));
        // Reset on every bind so a reused row never shows them.
        holder.setVisible(R.id.tv_homework_operate_delete, false);  //先隐藏是否为作业的创建者
        holder.setVisible(R.id.line_divider, false);  //先隐藏是否为作业的创建者虚线
        // NeedComfirm rows get an enabled button tagged with the homework itself, so the shared
        // activity listener can tell which item was tapped. Finished rows get a disabled button
        // and no new listener.
        if (HomeworkConfirmState.NeedComfirm.equals(item.state)) {
            holder.getView(R.id.tv_homework_state).setEnabled(true);
            holder.setText(R.id.tv_homework_state, ResourceUtils.getString(R.string.homework_comfirm_finished));
            holder.setOnClickListener(R.id.tv_homework_state, activity.itemClickListener);
            holder.setTag(R.id.tv_homework_state, item);
        } else if (HomeworkConfirmState.Finished.equals(item.state)) {
            holder.getView(R.id.tv_homework_state).setEnabled(false);
            holder.setText(R.id.tv_homework_state, ResourceUtils.getString(R.string.homework_finished));
        }
    }
}
