/*
 * Wires PhotoPreviewWithDeleteActivity to its layout: finds the pager, back button, delete text
 * and counter by id and stores them in the activity's fields. The back and delete views also get
 * click listeners built from this binder and the target. The lookup messages name the activity's
 * back and delete methods alongside those fields. unbind nulls all four fields but leaves the
 * listeners attached to the views.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.gallery.touchview.GalleryViewPager;

public class PhotoPreviewWithDeleteActivity$$ViewBinder<T extends com.qualatec.cloudcampus.ui.common.photo.PhotoPreviewWithDeleteActivity> implements ButterKnife.ViewBinder<T> {
  public PhotoPreviewWithDeleteActivity$$ViewBinder() {
    Class<Hack> hack = Hack.class;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vPager_selected_image, "field 'mViewPager'");
    target.mViewPager = (GalleryViewPager) finder.castView(view, R.id.vPager_selected_image, "field 'mViewPager'");
    // The message names both the field and the click method, so a failed lookup reports every use
    // of this id.
    view = finder.findRequiredView(source, R.id.imgBtn_back, "field 'mBackBtn' and method 'back'");
    target.mBackBtn = (ImageButton) finder.castView(view, R.id.imgBtn_back, "field 'mBackBtn'");
    view.setOnClickListener(
      new DeleteActivityBackClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mDeleteBtn' and method 'delete'");
    target.mDeleteBtn = (TextView) finder.castView(view, R.id.tv_delete, "field 'mDeleteBtn'");
    view.setOnClickListener(
      new DeleteActivityDeleteClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.tv_counter, "field 'mCounter'");
    target.mCounter = (TextView) finder.castView(view, R.id.tv_counter, "field 'mCounter'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mBackBtn = null;
    target.mDeleteBtn = null;
    target.mCounter = null;
  }
}
