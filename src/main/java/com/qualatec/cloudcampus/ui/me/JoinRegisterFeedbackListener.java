package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.umeng.fb.e_2;
import com.umeng.fb.f.k;

import java.util.List;

/**
 * Both callbacks show the same success toast, re-enable submit and finish, so either one closes
 * the screen.
 */
class JoinRegisterFeedbackListener implements e_2 {
    final JoinRegisterActivity activity;

    JoinRegisterFeedbackListener(JoinRegisterActivity joinRegActivity) {
        this.activity = joinRegActivity;
    }

    @Override
    public void a(List<k> list) {
        ToastUtil.show(R.string.submitSuccess);
        activity.enableSubmit();
        activity.finish();
    }

    @Override
    public void b(List<k> list) {
        ToastUtil.show(R.string.submitSuccess);
        activity.enableSubmit();
        activity.finish();
    }
}
