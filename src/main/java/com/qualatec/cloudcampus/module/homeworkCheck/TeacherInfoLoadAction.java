/*
 * Acts as the success handler for the teacher-info request. It closes the loading dialog, then
 * copies the teacher's avatar and profile fields into the activity's bound views.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.thrift.homeworkcheck.GetTeacherInfoRsp;

import rx.functions.Action1;

    class TeacherInfoLoadAction implements Action1<GetTeacherInfoRsp> {
    final TeacherInfoActivity mActivity;
    TeacherInfoLoadAction(TeacherInfoActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void call(GetTeacherInfoRsp resp) {
        showTeacherInfo(resp);
    }

    public void showTeacherInfo(GetTeacherInfoRsp resp) {
        // The dialog is dismissed first, so it closes before the views are updated.
        mActivity.mLoadingDialog.dismiss();
        // resp.getTeacher() is read for every field, so the response must carry a teacher. The
        // avatar loads asynchronously with the shared avatar options.
        ImageLoader.getInstance().displayImage(resp.getTeacher().getAvatarURL(), mActivity.mTeacherAvatar, ImageLoaderHelper.avatarOptions());
        mActivity.mTeacherAge.setText(resp.getTeacher().getTeachingAge());
        mActivity.mTeacherName.setText(resp.getTeacher().getName());
        mActivity.mSchoolName.setText(resp.getTeacher().getSchoolName());
        mActivity.mTeacherGender.setText(resp.getTeacher().getGender());
        mActivity.mGoodSubject.setText(resp.getTeacher().getTeachMajor());
        mActivity.mTeacherCreditNum.setText(resp.getTeacher().getCreditPoint());
        mActivity.mTeacherQuestionNum.setText(resp.getTeacher().getQuestionCount());
        mActivity.mTeacherModifyNum.setText(resp.getTeacher().getCheckCount());
    }
    }
