/*
 * Runs the forgotten-password flow: the user enters a phone number, requests an SMS code through
 * TWLoginManager, types the code and a new password, then submits all three with resetPwd.
 * Requesting a code starts a one-second countdown on CountdownHandler that keeps the code button
 * disabled until it resets. Text watchers are registered in initViews and initData, and
 * updateNextButtonState and updateAuthButtonState decide when the next and code buttons are
 * enabled. Leaving through the title bar's back button opens the login screen and finishes this
 * activity.
 */
package com.qualatec.cloudcampus.ui.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.PhoneUtil;
import com.qualatec.twlogin.TWLoginManager;

import java.lang.ref.WeakReference;

public class ForgetPasswordActivity extends TitleBarActivity {
    private final static String TAG = ForgetPasswordActivity.class.getSimpleName();

    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Message codes for CountdownHandler: MSG_TICK shows the remaining seconds and schedules the
     * next step, and MSG_RESET restores the button.
     */
    private static final int MSG_RESET = 0;
    private static final int MSG_TICK = 1;

    @Bind(R.id.edit_auth_phoneNumber)
    EditText phoneNumber;

    @Bind(R.id.btn_auth_getauth)
    Button mBtnAuth;

    @Bind(R.id.edit_authnumber)
    EditText mValidateNumber;

    @Bind(R.id.edit_pwd)
    EditText mPwdView;

    @Bind(R.id.ImgView_seePassword)
    ImageView mSeePwdView;

    @Bind(R.id.btn_auth_next)
    Button mBtnNext;

    /**
     * Static, so one countdown value is shared by all instances; only MSG_RESET restores it to
     * COUNTDOWN_SECONDS.
     */
    private static int countdown = COUNTDOWN_SECONDS;

    /**
     * Holds the activity only weakly; onDestroy drops its pending messages.
     */
    final CountdownHandler countdownHandler = new CountdownHandler(this);

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.find_password);
        showBackButton();
    }

    @Override
    public void initViews() {
        super.initViews();
        phoneNumber.addTextChangedListener(new ForgetPasswordPhoneWatcher(this));
        mValidateNumber.addTextChangedListener(new ForgetPasswordCodeWatcher(this));
        mPwdView.addTextChangedListener(new ForgetPasswordPwdWatcher(this));
    }

    /**
     * Starts true, so the first tap switches to the hidden password input type.
     */
    private boolean passwordVisible = true;
    @OnClick(R.id.ImgView_seePassword)
    public void showPassword(View v) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            mPwdView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mSeePwdView.setImageResource(R.drawable.login_eye_press);
        } else {
            mPwdView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mSeePwdView.setImageResource(R.drawable.login_eye_nor);
        }
        // Keeps the cursor at the end of the text after the input type change.
        mPwdView.setSelection(mPwdView.getText().length());
    }
    final void updateNextButtonState() {
        // Requires at least 6 code characters, at least 11 phone characters and at least 6
        // password characters, each after trimming; e.g. code "12345" keeps the button disabled.
        if (mValidateNumber.getText().toString().trim().length() > 5
                && phoneNumber.getText().toString().trim().length() >= 11
                && mPwdView.getText().toString().trim().length() >= 6) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_auth_getauth)
    public void getAuthCode(View v) {
        AppLogger.debug(TAG, "phoneNumber:" + phoneNumber.getText().toString());
        TWLoginManager.getSMSValidateCode(new ForgetPasswordSmsListener(this), phoneNumber.getText().toString());
        // Starts the countdown immediately, without waiting for the SMS request result.
        countdownHandler.sendEmptyMessage(MSG_TICK);
    }

    @OnClick(R.id.btn_auth_next)
    public void next(View v) {
        resetPassword();
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        goBack();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        phoneNumber.addTextChangedListener(new ForgetPasswordPhoneAuthWatcher(this));
    }

    final void updateAuthButtonState() {
        // Skips the update while the views are unbound and null.
        if (phoneNumber != null && mBtnAuth != null) {
            if (PhoneUtil.isPhoneNumber(phoneNumber.getText())) {
                mBtnAuth.setEnabled(true);
            } else {
                mBtnAuth.setEnabled(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_findpassword;
    }

    public void resetPassword() {
        // Arguments are the phone number, the new password and the SMS code, each trimmed.
        TWLoginManager.resetPwd(new ForgetPasswordResultListener(this),
                phoneNumber.getText().toString().trim(),
                mPwdView.getText().toString().trim(),
                mValidateNumber.getText().toString().trim());
    }

    final void goBack() {
        IntentLauncher.enterLogin(this);
        finish();
    }

    static class CountdownHandler extends Handler {
        private WeakReference<ForgetPasswordActivity> activityRef;

        public CountdownHandler(ForgetPasswordActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ForgetPasswordActivity activity = activityRef.get();
            // Messages arriving after the activity has been garbage-collected are ignored.
            if (activity != null) {
                switch (msg.what) {
                    case MSG_RESET:
                        activity.mBtnAuth.setEnabled(true);
                        activity.mBtnAuth.setText("获取验证码");
                        countdown = COUNTDOWN_SECONDS;
                        break;
                    case MSG_TICK:
                        activity.mBtnAuth.setText("重新获取" + countdown);
                        activity.mBtnAuth.setEnabled(false);
                        // Tracing from 60: each tick shows the current value and then decrements
                        // it. The tick showing 1 fails the > 1 test, leaves countdown at 0 and
                        // schedules MSG_RESET one second later, so the values 60 down to 1 are
                        // shown.
                        if (countdown-- > 1) {
                            this.sendEmptyMessageDelayed(MSG_TICK, 1000);
                        } else {
                            this.sendEmptyMessageDelayed(MSG_RESET, 1000);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks and resets so none run after destruction; countdown keeps whatever
        // value it had.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
