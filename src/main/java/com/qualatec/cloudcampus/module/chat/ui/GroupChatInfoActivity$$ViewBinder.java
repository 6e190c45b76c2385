/*
 * Generated Butter Knife binder that finds the teacher grid, parent grid, group name text and
 * member count text by id, casts each into the matching activity field, and nulls all four on
 * unbind. Each lookup is required, so the layout must contain all four ids or binding throws.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

// Generated code from Butter Knife. Do not modify!
public class GroupChatInfoActivity$$ViewBinder<T extends com.qualatec.cloudcampus.module.chat.ui.GroupChatInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_chat_teacher_info_gridview, "field 'mTeacherGridView'");
    target.mTeacherGridView = finder.castView(view, R.id.group_chat_teacher_info_gridview, "field 'mTeacherGridView'");
    view = finder.findRequiredView(source, R.id.group_chat_parent_info_gridview, "field 'mParentGridView'");
    target.mParentGridView = finder.castView(view, R.id.group_chat_parent_info_gridview, "field 'mParentGridView'");
    view = finder.findRequiredView(source, R.id.group_chat_name, "field 'mChatNameTv'");
    target.mChatNameTv = finder.castView(view, R.id.group_chat_name, "field 'mChatNameTv'");
    view = finder.findRequiredView(source, R.id.group_chat_count, "field 'mChatCountTv'");
    target.mChatCountTv = finder.castView(view, R.id.group_chat_count, "field 'mChatCountTv'");
  }

  /**
   * Dropping these references means the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTeacherGridView = null;
    target.mParentGridView = null;
    target.mChatNameTv = null;
    target.mChatCountTv = null;
  }
}
