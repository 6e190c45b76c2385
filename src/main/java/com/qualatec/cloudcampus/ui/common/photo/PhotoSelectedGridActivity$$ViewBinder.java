/*
 * Connects the photo grid screen's layout to its fields and click handlers. bind looks up each
 * view by id in the source, stores three of them on the target, and gives four of them debounced
 * click listeners that forward to sure, selectFolder, switchFolder and switchFolder_rl. unbind
 * clears the three stored fields again.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatec.cloudcampus.R;

public class PhotoSelectedGridActivity$$ViewBinder<T extends PhotoSelectedGridActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method that needs this id, so a lookup that finds
    // no such view in the layout can say which binding failed.
    view = finder.findRequiredView(source, R.id.gv_media_in_folder, "field 'mPhotosGridView'");
    target.mPhotosGridView = finder.castView(view, R.id.gv_media_in_folder, "field 'mPhotosGridView'");
    view = finder.findRequiredView(source, R.id.btn_media_finish, "field 'mFinishBtn' and method 'sure'");
    target.mFinishBtn = finder.castView(view, R.id.btn_media_finish, "field 'mFinishBtn'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls sure only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_media_folder_switch, "field 'mFolderSwitchTv' and method 'selectFolder'");
    target.mFolderSwitchTv = finder.castView(view, R.id.tv_media_folder_switch, "field 'mFolderSwitchTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFolder(p0);
      }
    });
    // These two folder-switch views only get listeners and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.imgView_media_downpull, "method 'switchFolder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFolder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_media_folder_switch, "method 'switchFolder_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFolder_rl(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPhotosGridView = null;
    target.mFinishBtn = null;
    target.mFolderSwitchTv = null;
  }
}
