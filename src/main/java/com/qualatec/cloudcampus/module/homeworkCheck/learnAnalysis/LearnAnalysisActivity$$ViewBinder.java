package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class LearnAnalysisActivity$$ViewBinder<T extends LearnAnalysisActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.learn_list, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.learn_list, "field 'mListview'");
    }

    @Override
    public void unbind(T target) {
        target.mListview = null;
    }
}
