/*
 * Registration screen: the user enters a phone number, an SMS code, a password and a nickname,
 * requests the code through TWLoginManager, then registers by phone. initViews feeds three of the
 * fields into a validator that drives the next button, and also watches the phone field on its
 * own. A CountdownHandler, fed one message per second, counts the code button down from 60 after
 * each request. validateInputAndRegister checks all four inputs before calling registerByPhone and
 * showing a progress dialog. The countdown value is static, so it is shared by every instance of
 * the activity.
 */
package com.qualatec.cloudcampus.ui.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.splash.SplashScreenActivity;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.PhoneUtil;
import com.qualatec.cloudcampus.util.RegexUtils;
import com.qualatec.twlogin.TWLoginManager;

import java.lang.ref.WeakReference;

import rx.Observable;

public class RegisterActivty extends TitleBarActivity {

    /**
     * These are the two message codes the countdown handler switches on.
     */
    private static final int MSG_RESET = 0;
    private static final int MSG_TICK = 1;

    /**
     * The countdown's starting value in seconds. Each tick is posted 1000 ms after the one before.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleRes(R.string.register);
    }

    @Override
    public void initViews() {
        super.initViews();
        // skip(1) drops the value each field emits on subscription, so the validator result
        // arrives only after the password, code and phone have all been edited. The nickname is
        // not watched and is checked only in validateInputAndRegister.
        Observable.combineLatest(
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(mPassword).skip(1),
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(mValidateNumber).skip(1),
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(mPhoneNumber).skip(1),
                new RegisterFormValidator(this))
                .subscribe(new RegisterNextEnableAction(this));
        // With no skip here, the current phone text is delivered at once, and so is every later
        // edit.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mPhoneNumber).subscribe(new RegisterSendCodeAction(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * 注册手机号码输入框
     */
    @Bind(R.id.edit_register_phoneNumber)
    EditText mPhoneNumber;

    /**
     * 验证码输入框
     */
    @Bind(R.id.edit_register_authnumber)
    EditText mValidateNumber;

    /**
     * 输入密码框
     */
    @Bind(R.id.edit_register_password)
    EditText mPassword;

    /**
     * 昵称输入框
     */
    @Bind(R.id.edit_register_nickname)
    EditText mNickName;

    /**
     * 获取验证码按钮
     */
    @Bind(R.id.btn_register_getauth)
    Button mBtnAuth;

    /**
     * 下一步按钮
     */
    @Bind(R.id.btn_register_next)
    Button mBtnNext;

    /**
     * 是否显示密码
     */
    private boolean passwordVisible;

    private long lastClickTime;

    /**
     * 切换密码可见图片
     */
    @Bind(R.id.ImgView_register_seePassword)
    ImageView mImageView;

    @Override
    protected void onResume() {
        super.onResume();
        // This sets the code button from the phone text alone. If a countdown is running, its next
        // tick disables the button again within a second.
        updateAuthButton();
    }

    @Override
    protected void onDestroy() {
        // Removes pending tick and reset messages so the handler stops posting once the activity
        // is gone. countdownRemaining is static and keeps its value, so the next countdown begins
        // from that value.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * @return void
     * @Description 下一步action，进行注册和实名制认证
     */
    @OnClick(R.id.btn_register_next)
    public void next(View view) {
        validateInputAndRegister();
    }

    /**
     * @return void
     * @Description 显示密码
     */
    @OnClick(R.id.ImgView_register_seePassword)
    public void showPassword(View view) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_TEXT_VARIATION_NORMAL);
            mImageView.setImageResource(R.drawable.login_eye_press);
        } else {
            mPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mImageView.setImageResource(R.drawable.login_eye_nor);
        }
        // Changing the input type can move the caret, so it is put back at the end of the text.
        mPassword.setSelection(mPassword.getText().length());
    }

    @OnClick(R.id.btn_register_getauth)
    public void getAuthCode(View view) {
        com.qualatec.appframework.log.AppLogger.info("phoneNumber:" + mPhoneNumber.getText().toString());
        TWLoginManager.getSMSValidateCode(new RegisterSmsListener(this),
                mPhoneNumber.getText().toString());

        // The countdown starts at once, without waiting for the SMS request's result. The first
        // tick shows "重新获取60" and disables the button.
        countdownHandler.sendEmptyMessage(MSG_TICK);
    }

    /**
     * Holds the activity through a WeakReference, so delayed messages do not keep a finished
     * activity alive. Once the activity has been collected, incoming messages are ignored.
     */
    static class CountdownHandler extends Handler {
        private WeakReference<RegisterActivty> activityRef;

        public CountdownHandler(RegisterActivty activty) {
            activityRef = new WeakReference<>(activty);
            Class<Hack> c = Hack.class;

        }

        @Override
        public void handleMessage(Message msg) {
            RegisterActivty activty = this.activityRef.get();
            if (activty == null) return;
            switch (msg.what) {
                case MSG_TICK: {
                    activty.mBtnAuth.setText("重新获取" + countdownRemaining);
                    activty.mBtnAuth.setEnabled(false);
                    // The post-decrement compares the old value. At 2 the button shows 2, the test
                    // 2 > 1 holds, the count becomes 1 and another tick follows. At 1 the button
                    // shows 1, the test 1 > 1 fails, the count becomes 0 and a reset follows a
                    // second later. So the button shows 60 down to 1, which is 60 ticks.
                    if (countdownRemaining-- > 1) {
                        // 继续读秒
                        sendEmptyMessageDelayed(MSG_TICK, 1000);
                    } else {
                        // 重置
                        sendEmptyMessageDelayed(MSG_RESET, 1000);
                    }
                } break;
                case MSG_RESET: {
                    activty.mBtnAuth.setEnabled(true);
                    activty.mBtnAuth.setText("获取验证码");
                    // Restoring 60 lets the next getAuthCode start a full countdown.
                    countdownRemaining = COUNTDOWN_SECONDS;
                } break;
            }
        }
    }
    /**
     * This is static, so the count outlives any single activity instance, and the handler reads
     * and changes it directly.
     */
    private static int countdownRemaining = COUNTDOWN_SECONDS;
    /**
     * Built during field initialization, so it exists before onResume or getAuthCode can post to
     * it.
     */
    final CountdownHandler countdownHandler = new CountdownHandler(this);

    private void openRealNameSettings() {
        startActivity(new Intent(this, SettingRealNameActivity.class));
        finish();
    }

    final void restartToSplash() {
        Intent i = new Intent(this, SplashScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so the splash screen becomes
        // its only activity and this one goes with the cleared task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * 检查手机号码，验证码，密码，昵称是否为空
     */
    public void validateInputAndRegister() {
        // All four inputs are trimmed, so the password is checked and sent without any surrounding
        // spaces.
        String phoneNumber = mPhoneNumber.getText().toString().trim();
        String validateNumber = mValidateNumber.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        String nickname = mNickName.getText().toString().trim();

        if (!StringUtils.isEmpty(phoneNumber) && !StringUtils.isEmpty(validateNumber) && !StringUtils.isEmpty(password) && !StringUtils.isEmpty(nickname)) {
            // Both bounds are inclusive and measured after trimming. For example, "abc12" (5
            // characters) gets the length toast, while "abc123" goes on to the alphanumeric check.
            if (6 <= password.length() && password.length() <= 16) {
                if(!RegexUtils.isAlphanumeric(password)){
                    ToastUtil.showNotice(R.string.format_dialog_txt);
                }else{
                    // The request is sent only when every check passes. Each failed check shows a
                    // toast and returns without contacting the server.
                    TWLoginManager.registerByPhone(new RegisterResultListener(this), phoneNumber, password, nickname, validateNumber);
                    showProgressDialog(R.string.register_dialog_txt);
                }

            } else {
                ToastUtil.show("请输入6~16位的字母和数字的密码");
            }
        } else {
            ToastUtil.show("信息尚未填写完全");
        }
    }

    /**
     * 更新按钮状态，仅当输入为手机号码时可单击
     */
    final void updateAuthButton() {
        // The fields are null before bind and after unbind, and this method can run from onResume
        // and other callers, so both fields are checked first.
        if(mPhoneNumber != null && mBtnAuth != null) {
            if (PhoneUtil.isPhoneNumber(mPhoneNumber.getText())) {
                mBtnAuth.setEnabled(true);
            } else {
                mBtnAuth.setEnabled(false);
            }
        }
    }
}
