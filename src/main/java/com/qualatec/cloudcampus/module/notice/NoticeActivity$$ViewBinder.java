/*
 * Binds the NoticeActivity tab strip (tabs_homework) to mPagerTab and the pager (pager_homework)
 * to mViewPager, and nulls both on unbind. Both views are required, so a layout missing either one
 * fails at bind time, with the quoted field name in the error message.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class NoticeActivity$$ViewBinder<T extends com.qualatec.cloudcampus.module.notice.NoticeActivity> implements ButterKnife.ViewBinder<T> {
  public NoticeActivity$$ViewBinder() {
    Class<Hack> c = Hack.class;
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs_homework, "field 'mPagerTab'");
    target.mPagerTab = finder.castView(view, R.id.tabs_homework, "field 'mPagerTab'");
    view = finder.findRequiredView(source, R.id.pager_homework, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager_homework, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mPagerTab = null;
    target.mViewPager = null;
  }
}
