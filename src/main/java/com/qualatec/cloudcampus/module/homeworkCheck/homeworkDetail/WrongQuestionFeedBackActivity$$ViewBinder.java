/*
 * Binds the explanation-feedback list and edit box of WrongQuestionFeedBackActivity by id, casting
 * each to its widget type, and nulls both fields on unbind.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.listview.XListView;

public class WrongQuestionFeedBackActivity$$ViewBinder<T extends WrongQuestionFeedBackActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing, so the
        // layout must contain both views.
        target.mListview = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.xlv_explain_feedback, "field 'mListview'"), R.id.xlv_explain_feedback, "field 'mListview'");
        target.mEdit_Feedback = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_explain_feedback_content, "field 'mEdit_Feedback'"), R.id.edit_explain_feedback_content, "field 'mEdit_Feedback'");
    }

    @Override
    public void unbind(T target) {
        target.mListview = null;
        target.mEdit_Feedback = null;
    }
}
