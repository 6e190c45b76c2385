/*
 * Connects the profile screen's layout to the fields and click handlers of UserDetailsActivity.
 * bind looks up every view it needs in the given source, casts it to the field's type and stores
 * it on the target. For six views it also attaches a debouncing click listener that calls one of
 * the activity's handler methods. unbind clears the same fields. Any activity method that touches
 * these fields needs bind to have run first and sees null after unbind.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatec.cloudcampus.R;

public class UserDetailsActivity$$ViewBinder<T extends UserDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the layout lacks the id, and castView throws if the view does not
   * match the field's type. So every id listed here must exist in the activity's layout with a
   * compatible class. The quoted text names the field or method in the resulting error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar_left_btn, "field 'mLeftBtn'");
    target.mLeftBtn = finder.castView(view, R.id.titleBar_left_btn, "field 'mLeftBtn'");
    view = finder.findRequiredView(source, R.id.user_image_avatar, "field 'mUserAvatarIv'");
    target.mUserAvatarIv = finder.castView(view, R.id.user_image_avatar, "field 'mUserAvatarIv'");
    view = finder.findRequiredView(source, R.id.user_account, "field 'mUserAccountTv'");
    target.mUserAccountTv = finder.castView(view, R.id.user_account, "field 'mUserAccountTv'");
    view = finder.findRequiredView(source, R.id.user_phone_bind_tip, "field 'mPhoneBindTipTv'");
    target.mPhoneBindTipTv = finder.castView(view, R.id.user_phone_bind_tip, "field 'mPhoneBindTipTv'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.user_gender, "field 'mUserGenderTv'");
    target.mUserGenderTv = finder.castView(view, R.id.user_gender, "field 'mUserGenderTv'");
    view = finder.findRequiredView(source, R.id.user_school, "field 'mUserSchoolTv'");
    target.mUserSchoolTv = finder.castView(view, R.id.user_school, "field 'mUserSchoolTv'");
    // part2, part3, childInfo, the two divider lines and mLogout are declared as plain View, so
    // the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.userinfo_part2, "field 'part2'");
    target.part2 = view;
    view = finder.findRequiredView(source, R.id.userinfo_part3, "field 'part3'");
    target.part3 = view;
    view = finder.findRequiredView(source, R.id.userdetails_childInfo, "field 'childInfo'");
    target.childInfo = view;
    view = finder.findRequiredView(source, R.id.parent_phone_number, "field 'mParenPhoneNumberTv'");
    target.mParenPhoneNumberTv = finder.castView(view, R.id.parent_phone_number, "field 'mParenPhoneNumberTv'");
    // One lookup serves both the field and the click handler, so the listener goes on the same
    // view object that is stored in mAccountLayout.
    view = finder.findRequiredView(source, R.id.account_name_layout, "field 'mAccountLayout' and method 'settingAccountName'");
    target.mAccountLayout = finder.castView(view, R.id.account_name_layout, "field 'mAccountLayout'");
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // handled, so a fast double tap calls settingAccountName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.settingAccountName(p0);
      }
    });
    // The view with the account_layout id is stored as changeAccountLayout and its clicks go to
    // ChangePhoneNumber. The field name and the method name differ from the id.
    view = finder.findRequiredView(source, R.id.account_layout, "field 'changeAccountLayout' and method 'ChangePhoneNumber'");
    target.changeAccountLayout = finder.castView(view, R.id.account_layout, "field 'changeAccountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.ChangePhoneNumber(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_below_gender, "field 'lineBelowGender'");
    target.lineBelowGender = view;
    view = finder.findRequiredView(source, R.id.line_below_birthday, "field 'lineBelowBirthday'");
    target.lineBelowBirthday = view;
    // mLogout needs no cast; its click opens the logout options through loginOut.
    view = finder.findRequiredView(source, R.id.item_exitlogin, "field 'mLogout' and method 'loginOut'");
    target.mLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.loginOut(p0);
      }
    });
    // Attaching a click listener makes the view clickable. The activity's initViews can only turn
    // gender and birthday clicks off again after this has run.
    view = finder.findRequiredView(source, R.id.userdetails_gender_layout, "field 'mGenderLayout' and method 'changeGender'");
    target.mGenderLayout = finder.castView(view, R.id.userdetails_gender_layout, "field 'mGenderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.changeGender(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.student_view_for_parent_info, "field 'parentInfoLayout'");
    target.parentInfoLayout = finder.castView(view, R.id.student_view_for_parent_info, "field 'parentInfoLayout'");
    view = finder.findRequiredView(source, R.id.userdetails_birthday_layout, "field 'mBirthdayLayout' and method 'changeBirthday'");
    target.mBirthdayLayout = finder.castView(view, R.id.userdetails_birthday_layout, "field 'mBirthdayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.changeBirthday(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_birthday, "field 'mBirthdayTv'");
    target.mBirthdayTv = finder.castView(view, R.id.user_birthday, "field 'mBirthdayTv'");
    view = finder.findRequiredView(source, R.id.user_class_right_arrow, "field 'classArrow'");
    target.classArrow = finder.castView(view, R.id.user_class_right_arrow, "field 'classArrow'");
    view = finder.findRequiredView(source, R.id.user_class, "field 'userClass'");
    target.userClass = finder.castView(view, R.id.user_class, "field 'userClass'");
    view = finder.findRequiredView(source, R.id.user_class_list_layout, "field 'userClassLayout'");
    target.userClassLayout = finder.castView(view, R.id.user_class_list_layout, "field 'userClassLayout'");
    view = finder.findRequiredView(source, R.id.gender_arrow, "field 'mGenderArrow'");
    target.mGenderArrow = finder.castView(view, R.id.gender_arrow, "field 'mGenderArrow'");
    view = finder.findRequiredView(source, R.id.birthday_arrow, "field 'mBirthdayArrow'");
    target.mBirthdayArrow = finder.castView(view, R.id.birthday_arrow, "field 'mBirthdayArrow'");
    view = finder.findRequiredView(source, R.id.account_arrow, "field 'mAccountArrow'");
    target.mAccountArrow = finder.castView(view, R.id.account_arrow, "field 'mAccountArrow'");
    view = finder.findRequiredView(source, R.id.school_manager_role_layout, "field 'mSchoolManagerLayout'");
    target.mSchoolManagerLayout = finder.castView(view, R.id.school_manager_role_layout, "field 'mSchoolManagerLayout'");
    view = finder.findRequiredView(source, R.id.school_manager_role_job, "field 'mSchoolManagerTextView'");
    target.mSchoolManagerTextView = finder.castView(view, R.id.school_manager_role_job, "field 'mSchoolManagerTextView'");
    view = finder.findRequiredView(source, R.id.user_name_account, "field 'mAccountName'");
    target.mAccountName = finder.castView(view, R.id.user_name_account, "field 'mAccountName'");
    // The avatar row is looked up only to attach changeAvatar; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_user_avatar, "method 'changeAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.changeAvatar(p0);
      }
    });
  }

  /**
   * unbind nulls each field set in bind, in the same order. It does not remove the click
   * listeners, which still hold the target through the final parameter captured by each anonymous
   * class.
   */
  @Override public void unbind(T target) {
    target.mLeftBtn = null;
    target.mUserAvatarIv = null;
    target.mUserAccountTv = null;
    target.mPhoneBindTipTv = null;
    target.mUserNameTv = null;
    target.mUserGenderTv = null;
    target.mUserSchoolTv = null;
    target.part2 = null;
    target.part3 = null;
    target.childInfo = null;
    target.mParenPhoneNumberTv = null;
    target.mAccountLayout = null;
    target.changeAccountLayout = null;
    target.lineBelowGender = null;
    target.lineBelowBirthday = null;
    target.mLogout = null;
    target.mGenderLayout = null;
    target.parentInfoLayout = null;
    target.mBirthdayLayout = null;
    target.mBirthdayTv = null;
    target.classArrow = null;
    target.userClass = null;
    target.userClassLayout = null;
    target.mGenderArrow = null;
    target.mBirthdayArrow = null;
    target.mAccountArrow = null;
    target.mSchoolManagerLayout = null;
    target.mSchoolManagerTextView = null;
    target.mAccountName = null;
  }
}
