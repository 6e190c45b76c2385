/*
 * Binds each row of the main homework list from a HomeworkBean wrapping a Homework. Besides
 * attachments, photos and expandable text, it splits rows by creator. The current user's own
 * homework shows the time and target class names plus a delete action tagged with the homework id,
 * while other rows show the creator's name and time. The state button is then set up from the
 * confirm state, and hidden when the state matches none of the three handled values.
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
import com.qualatec.thrift.cloudcampus.Homework;
import com.qualatec.thrift.cloudcampus.HomeworkConfirmState;

import java.util.ArrayList;
import java.util.List;

class HomeworkAdapter extends SingleLayoutListAdapter<HomeworkBean> {

    final HomeworkActivity activity;

    HomeworkAdapter(HomeworkActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    /**
     * Shared by all rows and passed with the row position to ExpandableTextView, so the state it
     * records is tied to the position, not the reused view.
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();

    @Override
    protected void convert(ViewHolder holder, HomeworkBean item) {
        TextView expandableText = (TextView) holder.getView(R.id.expandable_text);
        ListView mListView = (ListView) holder.getView(R.id.lv_homework_attach);
        // Null and empty attachment lists both hide the nested list; otherwise a fresh adapter is
        // built for this homework's files.
        if (item.homework.attachmentList != null && item.homework.attachmentList.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            HomeworkAttachmentAdapter adapter = new HomeworkAttachmentAdapter(this, activity, R.layout.item_attach, item.homework.attachmentList);
            mListView.setAdapter(adapter);
            // 重新设置listview的高度
            int height = AppUtils.dpToPx(activity.getApplicationContext(), 34) * mListView.getCount() + (mListView.getCount() - 1)
                    * mListView.getDividerHeight();
            // Height is count × 34dp in pixels plus (count − 1) dividers. For example, 2
            // attachments with a 1px divider give 2 × px(34dp) + 1.
            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            params.height = height;
            mListView.setLayoutParams(params);
        } else {
            mListView.setVisibility(View.GONE);
        }
        ExpandableTextView expandText = (ExpandableTextView) holder.getView(R.id.expand_text_view);
        // Concatenating with an empty string turns the formatted time into a String, which is the
        // whole line when no class names follow.
        String tips = AppUserConfig.formatTime(item.homework.createTime) + "";
        // Rows created by the signed-in user get the class list and the delete button; other rows
        // get the creator line with both hidden. Both branches set these views, so reused rows
        // stay correct.
        if (item.homework.creator.userId == AccountManager.getInstance().getUserId()) {
            Homework homework = item.homework;
            List<ClassInfo> classInfosList = homework.classInfos;
            StringBuilder classNames = new StringBuilder();
            // Each class name is followed by the separator "、", so the last one is trimmed below.
            for (ClassInfo classInfo : classInfosList) {
                classNames.append(classInfo.className).append("、");
            }
            // For classes A and B the builder holds "A、B、" and the substring drops the final
            // separator, giving the time + " 发送给 A、B". With no classes the line is just the time.
            String information = classNames.length() > 0 ? tips + " 发送给 " + classNames.substring(0, classNames.length() - 1) : tips;
            holder.setText(R.id.tv_homework_information, information);
            holder.setVisible(R.id.tv_homework_operate_delete, true); //如果是作业的创建者显示
            holder.setVisible(R.id.line_divider, true);  //如果是作业的创建者显示虚线
            // The homework id is stored as the tag so the activity's shared delete listener can
            // tell which row was tapped.
            holder.setTag(R.id.tv_homework_operate_delete, item.homeworkId);
            holder.setOnClickListener(R.id.tv_homework_operate_delete, activity.deleteClickListener);
        } else {
            holder.setText(R.id.tv_homework_information, UserNicknameUtils.getDisplayName
                    (item.homework.creator)+" 发布于 "+AppUserConfig.formatTime(item.homework.createTime));
            holder.setVisible(R.id.tv_homework_operate_delete, false);
            holder.setVisible(R.id.line_divider, false);
        }
        if (TextUtils.isEmpty(item.homework.content)) {
            expandText.setVisibility(View.GONE);
        } else {
            expandText.setVisibility(View.VISIBLE);

            // 这里注意使用holder.getPosition()而不是postion
            expandText.setText(
                    item.homework.content, expandedStates, holder.getPosition());
            // Listeners are recreated on every bind and point back at this adapter to reach the
            // activity's list and its copiedText field.
            expandText.setOnExpandStateChangeListener(new HomeworkExpandStateListener(this));
            SpanUtils.linkify(expandableText);
            expandableText.setOnLongClickListener(new HomeworkLongClickListener(this));
        }
        // The same photo URL list is used for both the grid images and the originals.
        ImageGridViewLinearLayout lv_photos_stub = (ImageGridViewLinearLayout) holder.getView(R.id.lv_homework_photos_stub);
        if (item.homework.photoURLs != null && item.homework.photoURLs.size() > 0) {
            lv_photos_stub.setVisibility(View.VISIBLE);
            ((ImageGridViewLinearLayout) lv_photos_stub).setImageUrls((ArrayList) item.homework.photoURLs);
            ((ImageGridViewLinearLayout) lv_photos_stub).setOriginalImageUrls((ArrayList) item.homework.photoURLs);
        } else {
            lv_photos_stub.setVisibility(View.GONE);
        }
        // Finished shows a disabled label. NeedComfirm shows an enabled button tagged with the
        // homework id for the activity's confirm listener. Check shows an enabled feedback button.
        if (HomeworkConfirmState.Finished.equals(item.homework.state)) {
            holder.setVisible(R.id.tv_homework_state, true);
            holder.setText(R.id.tv_homework_state, ResourceUtils.getString(R.string.homework_finished));
            holder.getView(R.id.tv_homework_state).setEnabled(false);
        } else if (HomeworkConfirmState.NeedComfirm.equals(item.homework.state)) {
            holder.getView(R.id.tv_homework_state).setEnabled(true);
            holder.setVisible(R.id.tv_homework_state, true);
            holder.setText(R.id.tv_homework_state, ResourceUtils.getString(R.string.homework_comfirm_finished));
            holder.setTag(R.id.tv_homework_state, item.homeworkId);
            holder.setOnClickListener(R.id.tv_homework_state, activity.confirmClickListener);
        } else if (HomeworkConfirmState.Check.equals(item.homework.state)) {
            holder.getView(R.id.tv_homework_state).setEnabled(true);
            holder.setVisible(R.id.tv_homework_state, true);
            holder.setText(R.id.tv_homework_state, ResourceUtils.getString(R.string.homework_check_feedback));
            holder.setOnClickListener(R.id.tv_homework_state, activity.new CheckFeedbackClickListener(item.homeworkId,item.homework.classInfos));
            holder.setOnClickListener(R.id.tv_homework_state, activity.itemClickListener);
        } else {
            // Any other state hides the button, so nothing from a reused row shows through.
            holder.setVisible(R.id.tv_homework_state, false);
        }
    }
}
