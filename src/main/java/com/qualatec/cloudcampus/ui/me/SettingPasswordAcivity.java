/*
 * Password change screen. The show icon switches both fields between hidden and visible input
 * together. The confirm button checks the input locally, and only when the check passes calls
 * TWLoginManager.changePwd, whose answer goes to SettingPasswordResultListener. onModifySuccess
 * and reLogin are the package-private exits this screen offers to code in its package.
 */
package com.qualatec.cloudcampus.ui.me;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.event.LogoutEvent;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.RegexUtils;
import com.qualatec.twlogin.TWLoginManager;

import de.greenrobot.event.EventBus;

/**
 * 修改密码: changes the login password of the account through the login service, from the old
 * password and a new one of 6 to 16 letters and digits (SettingPasswordResultListener).
 */
public class SettingPasswordAcivity extends TitleBarActivity {

    @Bind(R.id.edit_old_pwd)
    EditText mOldPwdView;
    @Bind(R.id.edit_new_pwd)
    EditText mNewPwdView;
    @Bind(R.id.img_show_pwd)
    ImageView mSeePwdView;
    @Bind(R.id.btn_sure_pwd)
    Button mSureBtn;

    /**
     * Starts false, so the first tap makes both fields visible.
     */
    private boolean passwordVisible = false;

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.me_change_password);
        showBackButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @OnClick(R.id.img_show_pwd)
    public void showPassword(View view) {
        passwordVisible = !passwordVisible;
        // Traced: the first tap sets true, choosing the visible-password type and the pressed eye
        // icon. The second tap puts both fields back to the text-class password type and the
        // normal icon.
        int inputType = passwordVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        mOldPwdView.setInputType(inputType);
        mNewPwdView.setInputType(inputType);
        mSeePwdView.setImageResource(
                passwordVisible ? R.drawable.login_eye_press : R.drawable.login_eye_nor);
    }

    @OnClick(R.id.btn_sure_pwd)
    public void surePassword(View view) {
        String oldPwd = mOldPwdView.getText().toString().trim();
        String newPwd = mNewPwdView.getText().toString().trim();
        // Both passwords are trimmed before the check. The old one must not be empty, and the new
        // one must have 6 to 16 characters and pass RegexUtils.isAlphanumeric. For example,
        // "abc12" fails on its length of 5 before the regex is reached, while "abc123" passes the
        // length test.
        if (oldPwd.isEmpty() || newPwd.length() < 6 || newPwd.length() > 16
                || !RegexUtils.isAlphanumeric(newPwd)) {
            // Every failure shows the same format toast and sends nothing.
            ToastUtil.show(R.string.me_password_format);
            return;
        }
        // The account name comes from AccountManager, not from a field; the trimmed values are the
        // ones sent.
        TWLoginManager.changePwd(new SettingPasswordResultListener(this),
                AccountManager.getInstance().getAccountName(), oldPwd, newPwd, "");
    }

    void onModifySuccess() {
        finish();
    }

    /**
     * The old login no longer holds: the account is logged out and the login screen opens.
     */
    void reLogin() {
        // Logout comes first. Then the login screen starts, this screen closes, and a LogoutEvent
        // is posted on the default EventBus for its subscribers.
        AccountManager.getInstance().logout();
        IntentLauncher.enterLogin(this);
        finish();
        EventBus.getDefault().post(new LogoutEvent());
    }
}
