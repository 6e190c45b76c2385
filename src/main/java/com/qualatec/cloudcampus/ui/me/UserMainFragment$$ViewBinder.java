/*
 * Binds the user tab fragment's views and click handlers by resource id, after its title base
 * class has bound its own. bind looks up each required view and casts it into the matching field.
 * For entries tied to a method, it also attaches a debounced click listener that calls that
 * fragment method with the clicked view. unbind clears every field set here so the fragment drops
 * its view references, while the listeners stay attached to the views.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatec.cloudcampus.R;

public class UserMainFragment$$ViewBinder<T extends com.qualatec.cloudcampus.ui.me.UserMainFragment> extends com.qualatec.cloudcampus.ui.base.TitleFragment$$ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is missing from the source, so a layout without any one
   * of these ids fails the whole bind. The quoted text names the field or method in that error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Runs first so the base class's views are bound before these.
    super.bind(finder, target, source);

    View view;
    // castView casts to the field's declared type, here CircleUrlImageView.
    view = finder.findRequiredView(source, R.id.imgView_user_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.imgView_user_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'userSchoolName'");
    target.userSchoolName = finder.castView(view, R.id.tv_school_name, "field 'userSchoolName'");
    view = finder.findRequiredView(source, R.id.user_info_role_des, "field 'mUserInfoRoleDes'");
    target.mUserInfoRoleDes = finder.castView(view, R.id.user_info_role_des, "field 'mUserInfoRoleDes'");
    view = finder.findRequiredView(source, R.id.grow_record_entrance_item, "field 'mGrowRecordEntranceView'");
    target.mGrowRecordEntranceView = finder.castView(view, R.id.grow_record_entrance_item, "field 'mGrowRecordEntranceView'");
    // This row is stored in mPointCard and also wired to goGraden. Because the field is a plain
    // View, no cast is needed.
    view = finder.findRequiredView(source, R.id.rl_mine_point, "field 'mPointCard' and method 'goGraden'");
    target.mPointCard = view;
    // Debouncing drops a click that arrives right after another, so a double tap opens one screen
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goGraden(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_container, "field 'mUserProfileContainer'");
    target.mUserProfileContainer = finder.castView(view, R.id.user_profile_container, "field 'mUserProfileContainer'");
    view = finder.findRequiredView(source, R.id.textview_commonset, "field 'commonsetView'");
    target.commonsetView = finder.castView(view, R.id.textview_commonset, "field 'commonsetView'");
    // sharedView is stored uncast as a View, and the fragment sets its visibility per role.
    view = finder.findRequiredView(source, R.id.item_share, "field 'sharedView' and method 'share'");
    target.sharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.share(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_feedback, "field 'feedbackView' and method 'feedBack'");
    target.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.feedBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_commonset, "field 'commonsetLayout' and method 'gotoCommonSetActivity'");
    target.commonsetLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.gotoCommonSetActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_feedback, "field 'tvFeedback'");
    target.tvFeedback = finder.castView(view, R.id.textview_feedback, "field 'tvFeedback'");
    view = finder.findRequiredView(source, R.id.item_log, "field 'logView' and method 'checkLog'");
    target.logView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkLog(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_information, "field 'mTextInformation'");
    target.mTextInformation = finder.castView(view, R.id.tv_information, "field 'mTextInformation'");
    view = finder.findRequiredView(source, R.id.tv_banding_phone, "field 'mTextBinding'");
    target.mTextBinding = finder.castView(view, R.id.tv_banding_phone, "field 'mTextBinding'");
    // The next four rows are bound only to methods, so no field receives them and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.user_info, "method 'toUserDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toUserDetails(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_perform, "method 'gotoGrowRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.gotoGrowRecord(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_class_amusement, "method 'gotoAmusement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.gotoAmusement(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address_list, "method 'gotoAddressList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.gotoAddressList(p0);
      }
    });
  }

  /**
   * Clears the fields after the base class clears its own. The click listeners stay in place, and
   * each one still captures the target until its view is released.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mAvatar = null;
    target.userName = null;
    target.userSchoolName = null;
    target.mUserInfoRoleDes = null;
    target.mGrowRecordEntranceView = null;
    target.mPointCard = null;
    target.mUserProfileContainer = null;
    target.commonsetView = null;
    target.sharedView = null;
    target.feedbackView = null;
    target.commonsetLayout = null;
    target.tvFeedback = null;
    target.logView = null;
    target.mTextInformation = null;
    target.mTextBinding = null;
  }
}
