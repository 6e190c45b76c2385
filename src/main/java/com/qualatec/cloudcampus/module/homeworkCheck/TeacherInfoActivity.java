/*
 * Shows a tutor's profile and a list of student comments. initData requests the teacher info and
 * wires the Rx callbacks. LoadingStartAction shows a dialog on subscribe, TeacherInfoLoadAction
 * dismisses it and fills the bound text and image fields, and TeacherInfoErrorAction only
 * dismisses it. initViews sets up the comment list with an adapter.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.homeworkcheck.Comment;

import java.util.ArrayList;
import java.util.List;

public class TeacherInfoActivity extends TitleBarActivity {
    @Bind(R.id.xlv_student_comment)
    XListView mXListView;
    @Bind(R.id.imgView_teacher_avatar)
    ImageView mTeacherAvatar;
    @Bind(R.id.tv_teacher_info_age)
    TextView mTeacherAge;
    @Bind(R.id.tv_teacher_info_name)
    TextView mTeacherName;
    @Bind(R.id.tv_teacher_info_school)
    TextView mSchoolName;
    @Bind(R.id.tv_teacher_info_gender)
    TextView mTeacherGender;
    @Bind(R.id.tv_teacher_info_goodSubject)
    TextView mGoodSubject;
    @Bind(R.id.tv_teacher_info_credit)
    TextView mTeacherCreditNum;
    @Bind(R.id.tv_teacher_info_question)
    TextView mTeacherQuestionNum;
    @Bind(R.id.tv_teacher_info_modify)
    TextView mTeacherModifyNum;

    private SingleLayoutListAdapter<Comment> mCommentAdapter;
    private List<Comment> mComments;
    /**
     * This is set by LoadingStartAction and dismissed by the load or error action. Both of those
     * assume it has already been set when they run.
     */
    MaterialDialog mLoadingDialog;
    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleText("辅导老师资料");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // doOnSubscribe makes the dialog appear once the request is subscribed to. bindToLifecycle
        // ends the subscription along with the activity's lifecycle.
        RequestManager.getInstance().getTeacherInfo(100000)
                .doOnSubscribe(new LoadingStartAction(this))
                .compose(this.bindToLifecycle())
                .subscribe(new TeacherInfoLoadAction(this), new TeacherInfoErrorAction(this));
    }

    @Override
    public void initViews() {
        // The adapter is given this same list instance, so anything added to mComments shows up
        // after the adapter is notified.
        mComments = new ArrayList<>();
        mCommentAdapter =  new TeacherCommentAdapter(this, BaseApplication.getContext(), R.layout.item_student_comment, mComments);
        // Pull-to-load and auto-load are turned on for the comment list.
        mXListView.setPullLoadEnable(true);
        mXListView.setAutoLoadEnable(true);
        mXListView.setAdapter(mCommentAdapter);
        // Rows are drawn with no divider.
        mXListView.setDivider(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_info;
    }
}
