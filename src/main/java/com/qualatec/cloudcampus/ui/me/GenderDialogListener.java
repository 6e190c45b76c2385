/*
 * Applies the gender dialog choice. Index 0 means male and index 1 female; each updates the label
 * and sends a Gender change. Other indexes are ignored.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogListener;
import com.qualatec.cloudcampus.R;
import com.qualatec.thrift.common.Gender;
import com.qualatec.thrift.cloudcampus.UserModifyType;

class GenderDialogListener implements DialogListener.OnSelectListener{
  final UserDetailsActivity activity;

  GenderDialogListener(UserDetailsActivity activity) {
    this.activity = activity;
    // Nuwa hotfix class reference
    Class<Hack> hack = Hack.class;
  }

  @Override
  public void onSelect(int which) {
    switch (which) {
      case 0:
          // The label is set before updateUserInfo is called, so it already shows the pick while
          // the change is sent.
          activity.mUserGenderTv.setText(R.string.male);
          // The gender travels in the enum argument, so the string argument is empty.
          activity.updateUserInfo(UserModifyType.Gender, Gender.Male,"");
          break;
      case 1:
          activity.mUserGenderTv.setText(R.string.female);
          activity.updateUserInfo(UserModifyType.Gender, Gender.Female,"");
          break;
      default:
          break;
    }
  }
}
