/*
 * Binds GrowRecordActivity's list view for ButterKnife. bind finds the required view with id list
 * in the source, casts it to the field's XListView type and stores it in mListView, and unbind
 * sets the field back to null. A layout without that view makes findRequiredView fail, naming the
 * field in its message.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.listview.XListView;

public class GrowRecordActivity$$ViewBinder<T extends com.qualatec.cloudcampus.module.feed.classfeed.GrowRecordActivity> implements ButterKnife.ViewBinder<T> {

    /** nuwa **/
    public GrowRecordActivity$$ViewBinder() {
        Class localClass = Hack.class;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        ((T) target).mListView = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'mListView'"), R.id.list, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        ((T) target).mListView = null;
    }
}
