/*
 * Connects TextExplainDetailActivity's text field to the view with id text, and clears it again in
 * unbind.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class TextExplainDetailActivity$$ViewBinder<T extends TextExplainDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTextView = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'mTextView'"), R.id.text, "field 'mTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mTextView = null;
    }
}
