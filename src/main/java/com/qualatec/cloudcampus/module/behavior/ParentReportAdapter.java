/*
 * Binds one list row per child performance report on the parent report screen. Each row sums the
 * type 1 and type 2 values over all subjects and shows the sums with the activity's good and bad
 * icons. It then rebuilds the teacher comment block and fills a subject grid through
 * ParentSubjectGridAdapter. The sums are kept in the activity's currentPage and selectedIndex
 * fields, which are reset at every bind, so they hold only the last bound row's totals.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.behavior.bean.ChildPerformanceReportBean;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.view.LineGridView;
import com.qualatec.cloudcampus.view.UrlImageView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.PerformanceReportComment;
import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;
import com.qualatec.thrift.cloudcampus.PerformanceReportValue;

import java.util.List;

class ParentReportAdapter extends SingleLayoutListAdapter<ChildPerformanceReportBean> {
    final BehaviorParentReportAcitivity activity;

    ParentReportAdapter(BehaviorParentReportAcitivity activity, Context context, int res_item_id, List dataList) {
        super(context, res_item_id, dataList);
        this.activity = activity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void convert(ViewHolder holder, ChildPerformanceReportBean item) {
        // Both counters are zeroed on each bind; otherwise sums from earlier rows would carry
        // over.
        activity.currentPage = 0;
        activity.selectedIndex = 0;

        for (PerformanceReportSubject perSubject : item.report.subjects) {
            // Subjects with a null value list are skipped, and values of any other type are not
            // counted. Example: values (1,3), (2,1), (1,2) give 5 and 1.
            if (perSubject.values == null) {
                continue;
            }

            for (PerformanceReportValue perValue : perSubject.values) {
                if (perValue.type == 1) { //笑脸
                    activity.currentPage += perValue.value;
                } else if (perValue.type == 2) { //待加油
                    activity.selectedIndex += perValue.value;
                }
            }
        }

        holder.setText(R.id.smile_all, activity.currentPage + "");
        holder.setText(R.id.sad_all, activity.selectedIndex + "");
        holder.setText(R.id.day, item.report.title);
        UrlImageView urlImageView1 = (UrlImageView) holder.getView(R.id.smile_parent);
        urlImageView1.loadImage(activity.goodIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.smaile);

        UrlImageView urlImageView3 = (UrlImageView) holder.getView(R.id.sad_parent);
        urlImageView3.loadImage(activity.badIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.sad);

        final LinearLayout commentsLayout = (LinearLayout) holder.getView(R.id.comments_layout);
        // A reused row view may still hold comment views from an earlier report, so the layout is
        // emptied before it is refilled.
        commentsLayout.removeAllViews();

        // If the teacher comment list counts as empty, the whole block is hidden; otherwise one
        // item_comments view is added per comment.
        if (StringUtils.isEmpty(item.report.teacherComments)) {
            holder.getConvertView().findViewById(R.id.comments_layout).setVisibility(View.GONE);
        } else {
            holder.getConvertView().findViewById(R.id.comments_layout).setVisibility(View.VISIBLE);
            for (int index = 0; index < item.report.teacherComments.size(); index++) {
                PerformanceReportComment perComments = item.report.teacherComments.get(index);
                View view = View.inflate(context, R.layout.item_comments, null);
                TextView comment = (TextView) view.findViewById(R.id.comment_content);
                TextView commentName = (TextView) view.findViewById(R.id.teacher_name);
                String str = "";
                // Without creator info the name part stays empty, so the line starts with the
                // separator and no text is coloured.
                if (perComments.createrInfo != null) {
                    str = perComments.createrInfo.nickName + perComments.createrInfo.tag;
                }
                // The timestamp is scaled by the long literal 1000L, so the product is computed in
                // long and cannot overflow int.
                String text = str + " • " + AppUserConfig.formatTime(perComments.timestamp * 1000L);
                Spannable spanText = new SpannableString(text);
                // Only characters 0 to str.length() get the teacher name colour. Example: nick
                // "ab" plus tag "c" colours 3 characters and leaves the separator and time plain.
                spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.teacher_name_color)), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                commentName.setText(spanText);
                comment.setText(perComments.content);
                // The divider line is hidden only under the last comment.
                if (index == item.report.teacherComments.size() - 1) {
                    view.findViewById(R.id.line_comment).setVisibility(View.GONE);
                }
                commentsLayout.addView(view);
            }
        }

        LineGridView behaviorItemsGridView = (LineGridView) holder.getView(R.id.behavior_linegridview);
        // displayType sets the column count and also sizes each column through ScreenUtil.
        behaviorItemsGridView.setColumnWidth(ScreenUtil.getColumnWidth(activity.displayType));
        behaviorItemsGridView.setNumColumns(activity.displayType);
        // A new grid adapter is made on every bind, over this report's subjects. It reaches the
        // activity's icon URLs and subject names through this adapter.
        ParentSubjectGridAdapter listAdapter = new ParentSubjectGridAdapter(ParentReportAdapter.this, activity, R.layout.item_linegrid_behavior, item.report.subjects);
        behaviorItemsGridView.setAdapter(listAdapter);
    }
}
