/*
 * Connects UserProfileActivity's annotated fields to views in its layout. bind finds each view by
 * resource id, casts it to the field's type and stores it on the target, and unbind clears the
 * same twelve fields. Four of the views also get a click listener that forwards to an activity
 * method: the avatar, the call button, the chat button and the feed preview. bind has to run after
 * the layout exists and before any code reads these fields.
 */
package com.qualatec.cloudcampus.module.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class UserProfileActivity$$ViewBinder<T extends com.qualatec.cloudcampus.module.profile.UserProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings appear only in the error ButterKnife raises when a view is missing or
   * has the wrong type. Each one names the field, and the method if there is one, that depends on
   * that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every id listed here must exist in the
    // inflated layout, or binding stops at the first one that is missing.
    view = finder.findRequiredView(source, R.id.personal_card_avatar, "field 'mUserAvatar' and method 'magnifyAvatar'");
    target.mUserAvatar = finder.castView(view, R.id.personal_card_avatar, "field 'mUserAvatar'");
    // The listener is attached while view still holds this lookup, before the variable is reused
    // for the next id.
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_card_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.personal_card_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.personal_card_campus, "field 'mUserCampus'");
    target.mUserCampus = finder.castView(view, R.id.personal_card_campus, "field 'mUserCampus'");
    view = finder.findRequiredView(source, R.id.layout_contact_info, "field 'mLayoutContactInfo'");
    target.mLayoutContactInfo = finder.castView(view, R.id.layout_contact_info, "field 'mLayoutContactInfo'");
    view = finder.findRequiredView(source, R.id.personal_card_phone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.personal_card_phone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.personal_card_ivs, "field 'mCardImageView'");
    target.mCardImageView = finder.castView(view, R.id.personal_card_ivs, "field 'mCardImageView'");
    view = finder.findRequiredView(source, R.id.personal_card_btn_call, "field 'mBtnCall' and method 'call'");
    target.mBtnCall = finder.castView(view, R.id.personal_card_btn_call, "field 'mBtnCall'");
    view.setOnClickListener(new CallClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_card_btn_chat, "field 'mBtnChat' and method 'sendMessage'");
    target.mBtnChat = finder.castView(view, R.id.personal_card_btn_chat, "field 'mBtnChat'");
    view.setOnClickListener(new ChatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_feed_preview, "field 'mFeedPreviewLayout' and method 'enterFeed'");
    target.mFeedPreviewLayout = finder.castView(view, R.id.layout_feed_preview, "field 'mFeedPreviewLayout'");
    view.setOnClickListener(new FeedClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_card_grow_up_tv, "field 'mGrowRecordView'");
    target.mGrowRecordView = finder.castView(view, R.id.personal_card_grow_up_tv, "field 'mGrowRecordView'");
    view = finder.findRequiredView(source, R.id.tv_error_info, "field 'tvErrorInfo'");
    target.tvErrorInfo = finder.castView(view, R.id.tv_error_info, "field 'tvErrorInfo'");
    view = finder.findRequiredView(source, R.id.ll_person_info, "field 'person_info'");
    target.person_info = finder.castView(view, R.id.ll_person_info, "field 'person_info'");
  }

  /**
   * Clears each of the twelve references assigned in bind, so the activity no longer points at
   * these views. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mUserAvatar = null;
    target.mUserName = null;
    target.mUserCampus = null;
    target.mLayoutContactInfo = null;
    target.mUserPhone = null;
    target.mCardImageView = null;
    target.mBtnCall = null;
    target.mBtnChat = null;
    target.mFeedPreviewLayout = null;
    target.mGrowRecordView = null;
    target.tvErrorInfo = null;
    target.person_info = null;
  }
}
