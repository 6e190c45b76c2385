/*
 * Connects UploadAvatarActivity's views to its fields. bind looks up the avatar image and the
 * choose button by id, stores them in the target and routes clicks on the button to chooseAvator;
 * unbind sets both fields back to null.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.CircleUrlImageView;

public class UploadAvatarActivity$$ViewBinder<T extends UploadAvatarActivity> implements ButterKnife.ViewBinder<T> {
  public UploadAvatarActivity$$ViewBinder() {
    Class<Hack> c = Hack.class;
  }

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView_upload_avatar, "field 'avatarImage'");
    target.avatarImage = finder.castView(view, R.id.imgView_upload_avatar, "field 'avatarImage'");
    view = finder.findRequiredView(source, R.id.btn_choose_avator, "field 'button' and method 'chooseAvator'");
    target.button = finder.castView(view, R.id.btn_choose_avator, "field 'button'");
    // The listener captures target, so each click goes to the same activity instance that was
    // bound.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.chooseAvator(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.avatarImage = null;
    target.button = null;
  }
}
