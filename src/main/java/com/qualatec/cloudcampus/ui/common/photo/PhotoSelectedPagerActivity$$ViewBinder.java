/*
 * Binds PhotoSelectedPagerActivity's annotated fields and click methods. bind looks up each
 * required view in the source by id, casts it into the target's field, and attaches a debounced
 * listener that calls back into the target. unbind clears only the five view fields, so the
 * listeners stay on the views.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class PhotoSelectedPagerActivity$$ViewBinder<T extends PhotoSelectedPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vPager_album_image, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vPager_album_image, "field 'mViewPager'");
    // The description strings only appear in the error raised when a required view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.chk_album_preview_photos_select, "field 'mCheckBox' and method 'checkboxClick'");
    target.mCheckBox = finder.castView(view, R.id.chk_album_preview_photos_select, "field 'mCheckBox'");
    view.setOnClickListener(
      new PagerCheckboxClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_media_preview_finish, "field 'mFinishBtn' and method 'selectFinish'");
    target.mFinishBtn = finder.castView(view, R.id.btn_media_preview_finish, "field 'mFinishBtn'");
    view.setOnClickListener(
      new PagerSelectFinishClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.imgBtn_back, "field 'mBackImgBtn' and method 'back'");
    target.mBackImgBtn = finder.castView(view, R.id.imgBtn_back, "field 'mBackImgBtn'");
    view.setOnClickListener(
      new PagerBackClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_indicator_info, "field 'mIndicatorInfo'");
    target.mIndicatorInfo = finder.castView(view, R.id.tv_indicator_info, "field 'mIndicatorInfo'");
    // The wrapper layout is needed only for its click listener, so it gets no field and unbind
    // does not clear it.
    view = finder.findRequiredView(source, R.id.ll_album_preview_photos_select_wrap, "method 'checkboxWrapClick'");
    view.setOnClickListener(
      new CheckboxWrapClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mCheckBox = null;
    target.mFinishBtn = null;
    target.mBackImgBtn = null;
    target.mIndicatorInfo = null;
  }
}
