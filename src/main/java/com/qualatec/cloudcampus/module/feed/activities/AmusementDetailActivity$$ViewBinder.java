/*
 * Binds three views from the amusement detail layout to fields of the target activity. bind looks
 * up each required view by id and casts it into its field, and unbind sets the same three fields
 * back to null.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class AmusementDetailActivity$$ViewBinder<T extends com.qualatec.cloudcampus.module.feed.activities.AmusementDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is passed along so that ButterKnife can name the field if a view
        // is missing. The same id is then used for the cast.
        view = finder.findRequiredView(source, R.id.amusement_feed_list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.amusement_feed_list, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.publish_feed, "field 'mPublishBtn'");
        target.mPublishBtn = finder.castView(view, R.id.publish_feed, "field 'mPublishBtn'");
        view = finder.findRequiredView(source, R.id.all_error_empty_view, "field 'deletedEmptyView'");
        target.deletedEmptyView = finder.castView(view, R.id.all_error_empty_view, "field 'deletedEmptyView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the activity's references to its views.
        target.mListView = null;
        target.mPublishBtn = null;
        target.deletedEmptyView = null;
    }
}
