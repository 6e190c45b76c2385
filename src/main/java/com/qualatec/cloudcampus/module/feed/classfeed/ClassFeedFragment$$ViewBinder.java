/*
 * Wires the class-feed fragment's list view for ButterKnife. bind lets the parent binder set up
 * the title views first, then stores the required R.id.list view in listview. unbind clears the
 * parent's fields and then nulls listview.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.TitleFragment$$ViewBinder;

public class ClassFeedFragment$$ViewBinder<T extends ClassFeedFragment> extends TitleFragment$$ViewBinder<T> {
    public ClassFeedFragment$$ViewBinder() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error naming "field 'listview'" when the layout has no
        // R.id.list view.
        view = (View) finder.findRequiredView(source, R.id.list, "field 'listview'");
        target.listview = finder.castView(view, R.id.list, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.listview = null;
    }
}
