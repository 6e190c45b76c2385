/*
 * Handles a tap on an account row. It moves the green tick to the tapped label by walking the
 * adapter's shared label set, shows a progress dialog and asks the activity to switch to that
 * account's userId.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.account.bean.UserAccountInfo;

class SwitchUserClickListener implements View.OnClickListener {
    final SwitchUserAdapter adapter;
    final TextView view;
    final UserAccountInfo user;

    SwitchUserClickListener(SwitchUserAdapter adapter, TextView view, UserAccountInfo user) {
        this.adapter = adapter;
        this.view = view;
        this.user = user;
        // Nuwa hotfix class reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onClick(View v) {
        for (Object textViewObj: adapter.textViews) {
            TextView textView = (TextView)textViewObj;
            // Reference comparison picks out this row's own label; every other bound label is
            // unmarked.
            if (textView == view) {
                adapter.markSelected(textView);
            } else {
                adapter.markUnselected(textView);
            }
        }
        // The tick moves before the switch result is known.
        adapter.activity.showProgressDialog("角色切换中");
        AppLogger.debug(SwitchUserAdapter.TAG,"nickName : " + user.userInfo.nickName + "  userId: " + user.userInfo.userId);
        adapter.activity.switchUser(user.userInfo.userId);
    }
}
