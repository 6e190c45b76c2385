/*
 * ButterKnife view binder for HomeworkActivity. bind looks up five required views in the source,
 * assigns them to the activity's fields and attaches a PublishClickListener to the homework
 * button. unbind sets the same five fields back to null.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class HomeworkActivity$$ViewBinder<T extends HomeworkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.base_listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.empty_view_privilege, "field 'privilegeLayout'");
        target.privilegeLayout = finder.castView(view, R.id.empty_view_privilege, "field 'privilegeLayout'");
        // The description names both the field and the publishHomework method because this view
        // receives a click listener as well.
        view = finder.findRequiredView(source, R.id.homework_btn, "field 'mHomeworkBtn' and method 'publishHomework'");
        target.mHomeworkBtn = finder.castView(view, R.id.homework_btn, "field 'mHomeworkBtn'");
        // The listener is given both the binder and the target activity.
        view.setOnClickListener(
                new PublishClickListener(this, target));
        view = finder.findRequiredView(source, R.id.empty_view_fl, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.empty_view_fl, "field 'emptyLayout'");
        view = finder.findRequiredView(source, R.id.empty_view_privilege_btn, "field 'privilegeBtn'");
        target.privilegeBtn = finder.castView(view, R.id.empty_view_privilege_btn, "field 'privilegeBtn'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field means the activity no longer references these views once
        // unbound.
        target.mListView = null;
        target.privilegeLayout = null;
        target.mHomeworkBtn = null;
        target.emptyLayout = null;
        target.privilegeBtn = null;
    }
}
