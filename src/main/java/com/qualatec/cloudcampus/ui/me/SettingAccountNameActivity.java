/*
 * Lets the user change their account name. initViews pre-fills the field with the current name
 * from AccountManager and then attaches a text watcher. The title bar's right text acts as the
 * save button and starts disabled. onRightClick trims the input and checks it with
 * isValidAccountName. Only a name that passes is sent in a modifyUserInfo request of type
 * CustomId, with AccountNameModifyCallback given this activity and the new name.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.PhoneUtil;
import com.qualatec.thrift.cloudcampus.UserModifyType;

import java.util.regex.Pattern;

/**
 * @Full_name: SettingAccountNameActivity
 * @Description: 设置帐号名
 */
public class SettingAccountNameActivity extends TitleBarActivity {
    /**
     * The default upper bound. MAX_NAME_LENGTH_EXTENDED replaces it when AccountManager allows
     * long names.
     */
    private static final int MAX_NAME_LENGTH = 30;
    /**
     * 部分用户允许更长的帐号
     */
    private static final int MAX_NAME_LENGTH_EXTENDED = 32;
    private static final int MIN_NAME_LENGTH = 6;

    private static final String LOG_TAG = "SettingAccountNameActivity";
    @Bind(R.id.edit_account_name)
    EditText mAccountNameInputView;

    /**
     * Holds the name loaded in initViews. The local of the same name in onRightClick shadows it,
     * so this field keeps the old name.
     */
    String accountName;

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleRes(R.string.account);
        setRightText(R.string.save);
        // Save stays disabled until something calls setSaveEnabled(true).
        setSaveEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_account_name;
    }

    @Override
    public void initViews() {
        // 此处需要显示老的账号
        accountName = AccountManager.getInstance().getAccountName();
        // With no stored name the field is left blank. Otherwise the caret is placed after the
        // last character.
        if (StringUtils.isNotEmpty(accountName)) {
            mAccountNameInputView.setText(accountName);
            mAccountNameInputView.setSelection(accountName.length());
        }
        // The watcher is attached after setText, so pre-filling the old name does not trigger it.
        watchAccountNameInput();
    }

    /**
     * 文本框监听状态
     */
    private void watchAccountNameInput() {
        AccountNameTextWatcher watcher = new AccountNameTextWatcher(this);
        mAccountNameInputView.addTextChangedListener(watcher);
    }

    /**
     * 设置保存按钮状态
     */
    public void setSaveEnabled(boolean enabled) {
        setRightTextEnabled(enabled);
    }

    @Override
    public void onRightClick(View view) {
        String accountName = mAccountNameInputView.getText().toString().trim();
        if (isValidAccountName(accountName)) {
            AppLogger.debug(LOG_TAG, "request net to save account name");
            // Only the type code and accountName vary here. Every other argument is a fixed zero,
            // empty-string, null or false value.
            RequestManager.getInstance().modifyUserInfo(
                    new AccountNameModifyCallback(this, accountName),
                    UserModifyType.CustomId.getValue(),
                    0L,
                    "",
                    "",
                    null,
                    "" ,
                    "",
                    accountName,
                    false,
                    ""
            );
        }
    }

    /**
     * 帐号长度不能小于6或者大于MAX_NAME_LENGTH
     * 且只能由字母数字组成,并且不能是手机号码
     * @param accountName 帐号名
     * @return 是否合法
     */
    private boolean isValidAccountName(String accountName) {
        // The phone check runs first, so a phone-shaped name gets this message even if its length
        // would also fail.
        if (PhoneUtil.isPhoneNumber(accountName)) {
            ToastUtil.show("帐号不能为手机号");
            return false;
        } else {
            int maxLength = MAX_NAME_LENGTH;
            if (AccountManager.getInstance().allowsLongAccountName()) {
                maxLength = MAX_NAME_LENGTH_EXTENDED;
            }

            // Both bounds are inclusive. For example, 6 characters pass and 5 fail. 31 or 32
            // characters pass only with the extended limit of 32, and 33 always fail.
            if (accountName.length() < MIN_NAME_LENGTH || accountName.length() > maxLength) {
                ToastUtil.show("帐号长度不合法");
                AppLogger.debug(LOG_TAG, "account length is : " + accountName.length());
                return false;
            } else if (!Pattern.compile("^[A-Za-z0-9]+$").matcher(accountName).find()){
                ToastUtil.show("帐号由字母数字组成");
                return false;
            }
            return true;
        }
    }
}
