/*
 * Click listener that the view binder attaches to the retry button; DebouncingOnClickListener
 * filters rapid repeat taps and calls doClick, which runs the fragment's retry and so a fresh
 * fetch.
 */
package com.qualatec.cloudcampus.module.lesson;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryClickListener extends DebouncingOnClickListener {

    final LessonFragment$$ViewBinder binder;
    final LessonFragment fragment;

    RetryClickListener(LessonFragment$$ViewBinder binder, LessonFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.retry(v);
    }
}
