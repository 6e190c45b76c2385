/*
 * Binds MineMessageActivity's views for ButterKnife. bind finds the required views with ids
 * xlv_mine_message and mine_message_empty_view_fl in the source, casts them to the field types and
 * stores them in mXListView and emptyLayout. unbind nulls both fields. If either view is missing
 * from the layout, findRequiredView fails with that field's name in its message, so ids and field
 * names must stay in step with the activity.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.listview.XListView;

public class MineMessageActivity$$ViewBinder<T extends com.qualatec.cloudcampus.module.feed.classfeed.MineMessageActivity> implements ButterKnife.ViewBinder<T> {

    /** nuwa **/
    public MineMessageActivity$$ViewBinder() {
        Class localClass = Hack.class;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        ((T) target).mXListView = finder.castView((View) finder.findRequiredView(source, R.id.xlv_mine_message, "field 'mXListView'"), R.id.xlv_mine_message, "field 'mXListView'");
        ((T) target).emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.mine_message_empty_view_fl, "field 'emptyLayout'"), R.id.mine_message_empty_view_fl, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        ((T) target).mXListView = null;
        ((T) target).emptyLayout = null;
    }
}
