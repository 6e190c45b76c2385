/*
 * Sends a debounced tap on the account name row to UserDetailsActivity.settingAccountName(view).
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class AccountNameClickListener extends DebouncingOnClickListener {
    final UserDetailsActivity$$ViewBinder binder;
    final UserDetailsActivity activity;
    AccountNameClickListener(UserDetailsActivity$$ViewBinder binder, UserDetailsActivity activity) {
        this.binder = binder;
        this.activity = activity;
        // Nuwa hotfix class reference
        Class<Hack> hack = Hack.class;
    }
    @Override
    public void doClick(View view) {
        // The clicked view goes through unchanged, and a second rapid tap is dropped by the base
        // class before it reaches this call.
        activity. settingAccountName(view);
    }

}
