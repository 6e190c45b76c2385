/*
 * Connects TeacherInfoActivity's ten view fields to their views by resource id. bind looks up each
 * view under the given source, and unbind clears the same ten fields. ButterKnife locates this
 * class through the $$ViewBinder suffix on the activity's name. The fields must stay
 * package-private and keep their names and types to match.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.listview.XListView;

/**
 * T may be TeacherInfoActivity or a subclass, so one binder also serves subclasses.
 */
public class TeacherInfoActivity$$ViewBinder<T extends TeacherInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing from the layout, and the quoted field
        // description appears in the error. castView then checks that the view has the expected
        // type.
        target.mXListView = (XListView)finder.castView((View) finder.findRequiredView(source, R.id.xlv_student_comment, "field 'mXListView'"), R.id.xlv_student_comment, "field 'mXListView'");
        target.mTeacherAvatar = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.imgView_teacher_avatar, "field 'mTeacherAvatar'"), R.id.imgView_teacher_avatar, "field 'mTeacherAvatar'");
        target.mTeacherAge = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_info_age, "field 'mTeacherAge'"), R.id.tv_teacher_info_age, "field 'mTeacherAge'");
        target.mTeacherName = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_info_name, "field 'mTeacherName'"), R.id.tv_teacher_info_name, "field 'mTeacherName'");
        target.mSchoolName = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_info_school, "field 'mSchoolName'"), R.id.tv_teacher_info_school, "field 'mSchoolName'");
        target.mTeacherGender = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_info_gender, "field 'mTeacherGender'"), R.id.tv_teacher_info_gender, "field 'mTeacherGender'");
        target.mGoodSubject = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_info_goodSubject, "field 'mGoodSubject'"), R.id.tv_teacher_info_goodSubject, "field 'mGoodSubject'");
        target.mTeacherCreditNum = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_info_credit, "field 'mTeacherCreditNum'"), R.id.tv_teacher_info_credit, "field 'mTeacherCreditNum'");
        target.mTeacherQuestionNum = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_info_question, "field 'mTeacherQuestionNum'"), R.id.tv_teacher_info_question, "field 'mTeacherQuestionNum'");
        target.mTeacherModifyNum = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_info_modify, "field 'mTeacherModifyNum'"), R.id.tv_teacher_info_modify, "field 'mTeacherModifyNum'");
    }

    /**
     * Nulling each reference releases the views once the activity no longer needs them. Fields
     * touched after this point are null.
     */
    @Override
    public void unbind(T target) {
        target.mXListView = null;
        target.mTeacherAvatar = null;
        target.mTeacherAge = null;
        target.mTeacherName = null;
        target.mSchoolName = null;
        target.mTeacherGender = null;
        target.mGoodSubject = null;
        target.mTeacherCreditNum = null;
        target.mTeacherQuestionNum = null;
        target.mTeacherModifyNum = null;
    }
}
