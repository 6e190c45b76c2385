/*
 * Base for pages tied to an activity. The constructor casts the context to T and then builds the
 * view with createView before init runs.
 */
package com.qualatec.cloudcampus.module.behavior.pages;

import android.content.Context;
import android.view.View;

/**
 * 班级评价基类
 */
public abstract class BasePage<T> {
    public Context context;
    public T activity;
    public View view;
    public int type;

    public BasePage(Context context, int type) {
        this.context = context;
        this.type = type;
        activity = (T) context;
        // Runs from the superclass constructor, so subclass field initializers have not yet run
        // when createView and init execute.
        this.view = createView();
        init();
    }

    public View getView() {
        return view;
    }

    //创建视图
    public abstract View createView();

    //初始化数据
    public abstract void init();
}
