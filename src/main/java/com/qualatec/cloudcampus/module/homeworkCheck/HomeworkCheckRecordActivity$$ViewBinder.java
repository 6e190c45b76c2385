/*
 * Wires the record screen's list view for ButterKnife. bind looks up the required list by id and
 * stores it in mListView. unbind clears that field so the activity stops holding the view.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

/**
 * Binds the record list of HomeworkCheckRecordActivity.
 */
public class HomeworkCheckRecordActivity$$ViewBinder<T extends HomeworkCheckRecordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout has no view with this
        // id, so the layout must always contain the list.
        view = finder.findRequiredView(source, R.id.homework_check_record_list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.homework_check_record_list, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
