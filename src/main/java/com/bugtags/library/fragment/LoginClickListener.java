/*
 * Click handler for the sign-in button; it only forwards to EntryFragment.login, which reads both
 * fields and sends the request.
 */
package com.bugtags.library.fragment;

import android.view.View;

/**
 * Signs in with the entered email and password.
 */
class LoginClickListener implements View.OnClickListener {
    final EntryFragment fragment;

    LoginClickListener(EntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.login();
    }
}
