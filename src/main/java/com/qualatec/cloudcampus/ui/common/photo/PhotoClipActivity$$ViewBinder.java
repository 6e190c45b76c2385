/*
 * Connects PhotoClipActivity to its layout. bind looks up the clip layout view by id, casts it and
 * stores it in the activity's field. unbind clears that field again.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.clipimage.ClipImageLayout;

public class PhotoClipActivity$$ViewBinder<T extends com.qualatec.cloudcampus.ui.common.photo.PhotoClipActivity> implements ButterKnife.ViewBinder<T> {
  public PhotoClipActivity$$ViewBinder() {
    Class<Hack> hack = Hack.class;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the source has no view with this id, so the clip
    // layout must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'");
    target.mClipImageLayout = (ClipImageLayout) finder.castView(view, R.id.id_clipImageLayout, "field 'mClipImageLayout'");
  }

  @Override public void unbind(T target) {
    target.mClipImageLayout = null;
  }
}
