/*
 * Keeps the login form in step with the account avatar pager: selecting a page picks that account
 * and fills in its username.
 */
package com.qualatec.cloudcampus.ui;

import android.support.v4.view.ViewPager;

import com.qualatec.appframework.util.StringUtils;

class AccountPageChangeListener implements ViewPager.OnPageChangeListener {

  final LoginActivity activity;

  AccountPageChangeListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // A position at or past the end of avatarItems changes nothing, so extra pages with no item
    // are ignored.
    if (position < activity.avatarItems.size()) {
      LoginActivity.AccountItem item = activity.avatarItems.get(position);
      // An item with an account name selects it and moves focus to the password; an item with no
      // name leaves focus on the username field for typing.
      if (StringUtils.isNotEmpty(item.accountName)) {
        activity.selectAccount(item.accountName);
        activity.mEtUsername.setText(item.accountName);
        activity.mEtPassword.requestFocus();
      } else {
        activity.mEtUsername.requestFocus();
      }
    }
  }
  @Override public void onPageScrollStateChanged(int state) {

  }
}
