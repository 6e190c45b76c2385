/*
 * Looks up the three views of SingleClassHomeworkDetailsActivity by id, assigns them to its
 * fields, and clears them again in unbind.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class SingleClassHomeworkDetailsActivity$$ViewBinder<T extends SingleClassHomeworkDetailsActivity> implements ButterKnife.ViewBinder<T>  {
	@Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// If an id is missing from the layout, findRequiredView throws with the field name in the
		// message; castView then casts the view to the field's type.
		target.mXListView = finder.castView((View) finder.findRequiredView(source, R.id.base_listview, "field 'mXListView'"), R.id.base_listview, "field 'mXListView'");
		target.mHomeworkBtn = finder.castView((View) finder.findRequiredView(source, R.id.homework_btn, "field 'mHomeworkBtn'"), R.id.homework_btn, "field 'mHomeworkBtn'");
		target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.empty_view_fl, "field 'emptyLayout'"), R.id.empty_view_fl, "field 'emptyLayout'");
	}

	/**
	 * Nulls the fields so the target no longer holds the views.
	 */
	@Override  public void unbind(T target) {
		target.mXListView = null;
		target.mHomeworkBtn = null;
		target.emptyLayout = null;
	}
}
