/*
 * Checks each real-name text it receives and enables the activity's mButton only when the text has
 * 2 to 10 characters and contains no digit.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.ToastUtil;

import rx.functions.Action1;

class RealNameInputAction implements Action1 {
    final SettingRealNameActivity activity;

    RealNameInputAction(SettingRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object editText) {
        checkRealName((CharSequence) editText);
    }

    public void checkRealName(CharSequence editText) {
        // Lengths of 0, 1, or 11 and more disable the button silently. The digit check comes after
        // this, so "Li3" disables the button and also shows a warning toast.
        if (editText.length() <= 1 || editText.length() >= 11) {
            activity.mButton.setEnabled(false);
            return;
        }
        if (editText.toString().matches(".*\\d+.*")) {
            ToastUtil.show((CharSequence) "联系人中不能包含数字");
            activity.mButton.setEnabled(false);
            return;
        }
        activity.mButton.setEnabled(true);
    }
}
