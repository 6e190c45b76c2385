/*
 * Opens the user's class list with the given class names and records the USER_DETAIL_CLASS_INFO
 * report event.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.IntentLauncher;

class ClassInfoClickListener implements View.OnClickListener {
    final UserDetailsActivity activity;
    final String[] classNames;

    ClassInfoClickListener(UserDetailsActivity activity, String[] classNames) {
        this.activity = activity;
        // The array is stored by reference, so the list that opens shows its contents as they are
        // at click time.
        this.classNames = classNames;
        // Nuwa hotfix class reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onClick(View view) {
        // The list screen is launched first and the report event is sent after it, on every tap.
        IntentLauncher.enterUserClassList(activity, classNames);
        ReportEvent.USER_DETAIL_CLASS_INFO.sendEvent();
    }
}
