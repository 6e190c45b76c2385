/*
 * Takes a birthday chosen in the details picker, shows it and sends it to the server as a Birthday
 * change.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.thrift.cloudcampus.UserModifyType;

class BirthdayPickCallback implements UserDetailsActivity.PairCallback {
  final UserDetailsActivity activity;

  BirthdayPickCallback(UserDetailsActivity activity) {
    this.activity = activity;
    // Nuwa hotfix class reference
    Class<Hack> hack = Hack.class;
  }

  @Override
  public void onResult(String year, String birthday) {
    activity.mBirthdayTv.setText(birthday);
    activity.updateUserInfo(UserModifyType.Birthday, null,birthday);
  }

}
