/*
 * Turns each Homework record into a row of the check-record list. convert reads the record's
 * fields and fills in defaults where subject or teacher info is missing. It builds the title, the
 * accuracy line and the progress line, then writes them into the row's views. State text, coloured
 * spans and progress wording come from helper methods on the owning record activity, so this class
 * only reads and assembles.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.cloudcampus.view.ImageGridViewLinearLayout;
import com.qualatec.cloudcampus.view.VoiceButton;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.homeworkcheck.Homework;
import com.qualatec.thrift.homeworkcheck.SubjectInfo;
import com.qualatec.thrift.homeworkcheck.TeacherInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses a single row layout. The base adapter hands convert one Homework per visible row, together
 * with that row's holder.
 */
class HomeworkCheckAdapter extends SingleLayoutListAdapter<Homework> {


    /**
     * The activity is kept apart from the context because convert calls its formatting helpers and
     * getString.
     */
    HomeworkCheckAdapter(HomeworkCheckRecordActivity activity, Context context, int item, List<Homework> data) {
        super(context, item, data);
        this.mActivity = activity;
    }
    /**
     * This is the record activity that owns the list. It supplies getStateText, getColoredText and
     * getProgressText.
     */
    final HomeworkCheckRecordActivity mActivity;
    @Override
    protected void convert(ViewHolder holder, Homework homeworkResult) {

        // These defaults are kept when subject or teacher info is absent. The title then ends with
        // an empty subject, and the avatar view receives an empty URL.
        String teacherAvatarUrl = "";
        String subjectName = "";
        String teacherName = "";

        TextView title = (TextView) holder.getView(R.id.homework_check_title);
        TextView state = (TextView) holder.getView(R.id.homework_check_state);
        ImageGridViewLinearLayout pictures = (ImageGridViewLinearLayout)holder.getView(R.id.homework_check_question_pic);
        VoiceButton voice = (VoiceButton) holder.getView(R.id.homework_check_comment_audio);
        CircleUrlImageView teacherAvatar = (CircleUrlImageView) holder.getView(R.id.homework_check_teacher_avatar);
        TextView accuracy = (TextView)holder.getView(R.id.homework_check_feedback_result);
        TextView level = (TextView)holder.getView(R.id.homework_check_feedback_level);
        TextView descript = (TextView)holder.getView(R.id.homework_check_feedback_comment);
        TextView progress = (TextView)holder.getView(R.id.homework_check_progress_consume);

        // All fields are copied out of the record first, so every later step works on local
        // values.
        SubjectInfo subjectInfo = homeworkResult.subject;
        TeacherInfo teacherInfo = homeworkResult.teacher;
        long homeworkTime = homeworkResult.createTime;
        int homeworkstate = homeworkResult.state;
        List<String> imageUrls = homeworkResult.photoList;
        String text = homeworkResult.memo;
        int rightCount = homeworkResult.rightCount;
        int wrongCount = homeworkResult.wrongCount;
        String ratio = homeworkResult.rightRatio;
        String recomment = homeworkResult.level;
        String descriptText = homeworkResult.comment;
        String audioUrl = homeworkResult.audioURL;
        String progressText = homeworkResult.progress;
        String pointConsumption = homeworkResult.consume;

        // Subject and teacher are each checked separately, so a record can have a subject but no
        // teacher, or the other way round.
        if (StringUtils.isNotNull(subjectInfo)) {
            subjectName = subjectInfo.name;
        }

        if (StringUtils.isNotNull(teacherInfo)) {
            teacherAvatarUrl = teacherInfo.avatarURL;
            teacherName = teacherInfo.name;
        }

       // The title is the date, then the weekday inside full-width parentheses, then the subject.
       // Date text D, weekday W and subject Math give "D（W）Math".
       String titleText = AppUserConfig.getDateText(homeworkTime)+ "（" + AppUserConfig.getWeekText(homeworkTime) + "）" + subjectName;

        // The numeric state is mapped to display text by the activity, so that mapping lives in
        // one place.
        String stateText = mActivity.getStateText(homeworkstate);


        // The right count is formatted into its string resource and coloured green. The wrong
        // count is coloured red on the next line, and the ratio string stays unstyled.
        SpannableStringBuilder rightText = mActivity.getColoredText(String.format(mActivity.getString(R.string.homework_check_feedback_item_result_right_count), rightCount), R.color.green);
        SpannableStringBuilder wrongText = mActivity.getColoredText(String.format(mActivity.getString(R.string.homework_check_feedback_item_result_wrong_count), wrongCount), R.color.red);
        String ratioTxt = String.format(mActivity.getString(R.string.homework_check_feedback_item_result_right_ratio), ratio);
        // set the accuracy, level, description

        SpannableStringBuilder accuracyText = new SpannableStringBuilder();
        // The three parts are appended in a fixed order: right, then wrong, then ratio. They are
        // shown as a single spannable line.
        accuracyText.append(rightText).append(wrongText).append(ratioTxt);

        // The progress line combines the progress text, the point consumption and the teacher
        // name, which is empty when there is no teacher info.
        SpannableStringBuilder progressrequest = mActivity.getProgressText(progressText, pointConsumption,teacherName);

        title.setText(titleText);

        state.setText(stateText);
        // The cast requires photoList to be an ArrayList at runtime. Any other List type throws
        // ClassCastException here. The picture grid is made visible on every row.
        pictures.setImageUrls((ArrayList<String>)imageUrls);
        pictures.setVisibility(View.VISIBLE);
        accuracy.setText(accuracyText);
        level.setText(recomment);
        descript.setText(descriptText);
        voice.setPlayUrl(audioUrl);
        teacherAvatar.setUrl(teacherAvatarUrl);
        progress.setText(progressrequest);



    }


}
