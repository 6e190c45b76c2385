/*
 * Binds the rank activity's view fields from its layout and wires the rules link to a click
 * listener; findRequiredView fails when an id is missing from the layout.
 */
package com.qualatec.cloudcampus.module.garden;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class GardenerRankListActivity$$ViewBinder<T extends GardenerRankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gardener_tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.gardener_tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.gardener_empty_view, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.gardener_banner_text, "field 'bannerText'");
    target.bannerText = view;
    view = finder.findRequiredView(source, R.id.gardener_listview_rank, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.gardener_listview_rank, "field 'mListView'");
    // The rules link is not kept in a field, so unbind below clears only the four view fields and
    // leaves this listener attached.
    view = finder.findRequiredView(source, R.id.gardener_tv_check_rules, "method 'checkRules'");
    view.setOnClickListener(new CheckRulesClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvWeek = null;
    target.emptyView = null;
    target.bannerText = null;
    target.mListView = null;
  }
}
