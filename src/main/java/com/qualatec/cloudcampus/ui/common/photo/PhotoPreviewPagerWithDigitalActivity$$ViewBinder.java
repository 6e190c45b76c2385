/*
 * Binds the digital preview activity in two steps. It first runs the base binder, which sets the
 * base class's pager and indicator fields. It then finds the same two ids again and stores them in
 * the subclass's own fields of the same names. unbind likewise clears the base fields through
 * super, then the subclass fields.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.PageIndicatorView;
import com.qualatec.cloudcampus.view.gallery.touchview.GalleryViewPager;

public class PhotoPreviewPagerWithDigitalActivity$$ViewBinder<T extends com.qualatec.cloudcampus.ui.common.photo.PhotoPreviewPagerWithDigitalActivity> extends com.qualatec.cloudcampus.ui.common.photo.PhotoPreviewPagerActivity$$ViewBinder<T> {
  public PhotoPreviewPagerWithDigitalActivity$$ViewBinder() {
    Class<Hack> hack = Hack.class;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.vPager_image, "field 'mViewPager'");
    target.mViewPager = (GalleryViewPager) finder.castView(view, R.id.vPager_image, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.pageindicator, "field 'pageIndicator'");
    target.pageIndicator = (PageIndicatorView) finder.castView(view, R.id.pageindicator, "field 'pageIndicator'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mViewPager = null;
    target.pageIndicator = null;
  }
}
