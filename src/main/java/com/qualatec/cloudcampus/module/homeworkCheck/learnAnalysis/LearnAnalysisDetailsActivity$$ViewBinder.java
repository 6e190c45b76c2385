package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class LearnAnalysisDetailsActivity$$ViewBinder<T extends LearnAnalysisDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_information, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_information, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
