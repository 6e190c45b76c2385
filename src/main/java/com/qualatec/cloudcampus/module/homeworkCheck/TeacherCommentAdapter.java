/*
 * Fills each row of the teacher page's comment list from a Comment. It shows the creator's avatar,
 * name, remark, the comment text and the formatted creation time.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.homeworkcheck.Comment;

import java.util.List;

class TeacherCommentAdapter extends SingleLayoutListAdapter<Comment> {
    final TeacherInfoActivity mActivity;
    TeacherCommentAdapter(TeacherInfoActivity activity, Context context, int layoutResourceId, List<Comment> list) {
        super(context, layoutResourceId, list);
        this.mActivity = activity;
    }

    @Override
    protected void convert(ViewHolder viewHolder, Comment comment) {
        // Each comment must have a non-null creator, because all of its fields are read here. The
        // avatar loads asynchronously with the shared avatar display options.
        ImageLoader.getInstance().displayImage(comment.creator.getAvatarURL(), (ImageView) viewHolder.getView(R.id.imgView_student_avatar), ImageLoaderHelper.avatarOptions());
        viewHolder.setText(R.id.tv_student_info_name, comment.creator.getName());
        viewHolder.setText(R.id.tv_student_info_address, comment.creator.getRemark());
        viewHolder.setText(R.id.tv_student_info_content, comment.getContent());
        // createTime is turned into display text by AppUserConfig.getTimeText, keeping the time
        // format consistent with other screens.
        viewHolder.setText(R.id.tv_student_info_time, AppUserConfig.getTimeText(comment.createTime));
    }
}
