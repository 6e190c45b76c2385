/*
 * Binds LessonFragment's views on top of the base title bindings. Each field is looked up by id as
 * a required view, cast to the field's type and stored on the fragment, and the retry button gets
 * a click listener that leads to retry. unbind clears the same five fields after the base unbind.
 */
package com.qualatec.cloudcampus.module.lesson;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.TitleFragment$$ViewBinder;
import com.qualatec.cloudcampus.view.LineGridView;

public class LessonFragment$$ViewBinder<T extends LessonFragment> extends TitleFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted string names the
    // field for that error message.
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.recommend_title, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.recommend_title, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.main_lesson_title, "field 'tvLessonTitle'");
    target.tvLessonTitle = finder.castView(view, R.id.main_lesson_title, "field 'tvLessonTitle'");
    view = finder.findRequiredView(source, R.id.lesson_line_gridView, "field 'mainGridView'");
    target.mainGridView = finder.castView(view, R.id.lesson_line_gridView, "field 'mainGridView'");
    view = finder.findRequiredView(source, R.id.recommend_line_gridView, "field 'recommendGridView'");
    target.recommendGridView = finder.castView(view, R.id.recommend_line_gridView, "field 'recommendGridView'");
    view = finder.findRequiredView(source, R.id.btn_error_retry, "method 'retry'");
    // The listener keeps this binder and the target, and its doClick forwards the clicked view to
    // LessonFragment.retry, which reloads the data.
    view.setOnClickListener(new RetryClickListener(this,target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the five view fields are cleared, since the retry button is wired by listener and has
    // no field.
    target.tvIntroduce = null;
    target.tvRecommend = null;
    target.tvLessonTitle = null;
    target.mainGridView = null;
    target.recommendGridView = null;
  }
}
