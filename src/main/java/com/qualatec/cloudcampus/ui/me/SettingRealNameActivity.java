/*
 * Screen for entering the real name right after registration. From initViews on, every change of
 * the name field goes to RealNameInputAction. A tap sends a nickname change for the current user,
 * and ModifyNickNameCallback, which is given the trimmed name, takes the answer. onTitleBarCreated
 * offers no back button.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.qualatec.appframework.util.KeyboardUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.thrift.cloudcampus.UserModifyType;

/**
 * 真实姓名: sets the user's name as the nickname after registering. The button is enabled only for
 * a name RealNameInputAction accepts; ModifyNickNameCallback stores the new name.
 */
public class SettingRealNameActivity extends TitleBarActivity {

    @Bind(R.id.edit_real_name)
    EditText mRealNameView;
    @Bind(R.id.btn_real_name)
    Button mButton;

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.me_real_name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_real_name;
    }

    @Override
    public void initViews() {
        super.initViews();
        // RxTextView.textChanges emits the current text as soon as it is subscribed, so the button
        // state is set once before any typing.
        RxTextView.textChanges(mRealNameView).subscribe(new RealNameInputAction(this));
    }

    @OnClick(R.id.btn_real_name)
    public void setRealName(View view) {
        // Trimmed, so that the name sent and the name given to the callback are the same.
        String name = mRealNameView.getText().toString().trim();
        // Only the modify type, the user id, the trailing true and the name carry values; the
        // other arguments are passed as empty strings or null.
        RequestManager.getInstance().modifyUserInfo(new ModifyNickNameCallback(this, name),
                UserModifyType.Nickname.getValue(), AccountManager.getInstance().getUserId(), "",
                "", null, "", "", "", true, name);
    }

    /**
     * Puts the keyboard away before the screen closes.
     */
    void hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }
}
