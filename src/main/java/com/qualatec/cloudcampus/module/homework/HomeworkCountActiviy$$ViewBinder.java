/*
 * Binds the homework count screen's list view into HomeworkCountActiviy.mListView when the layout
 * is attached, and clears that field again on unbind.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class HomeworkCountActiviy$$ViewBinder<T extends HomeworkCountActiviy> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description if the id is absent, and castView
   * converts the found view to the field's ListView type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homework_count_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.homework_count_list, "field 'mListView'");
  }

  /**
   * Nulling the field drops the activity's reference to the list view.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
