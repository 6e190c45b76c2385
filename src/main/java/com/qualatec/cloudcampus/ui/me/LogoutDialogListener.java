/*
 * Carries out a confirmed logout on choice 0. It reports the event, calls AccountManager.logout,
 * opens the login screen, finishes the details activity and posts a LogoutEvent on the default
 * EventBus.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogListener;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.event.LogoutEvent;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.IntentLauncher;

class LogoutDialogListener implements DialogListener.OnSelectListener {
  final UserDetailsActivity activity;

  LogoutDialogListener(UserDetailsActivity activity) {
    this.activity = activity;
    // Nuwa hotfix class reference
    Class<Hack> hack = Hack.class;
  }

  @Override
  public void onSelect(int which) {
    switch (which) {
      case 0:
          // The report is sent before logout, while the account is still signed in.
          ReportEvent.USER_DETAIL_QUITE.sendEvent();
        AccountManager.getInstance().logout();
        // The login screen starts before this activity finishes, and the LogoutEvent is posted
        // last, after the account is logged out.
        IntentLauncher.enterLogin(activity);
        activity.finish();
          de.greenrobot.event.EventBus.getDefault().post(new LogoutEvent());
        break;

      default:
        break;
    }
  }
}
