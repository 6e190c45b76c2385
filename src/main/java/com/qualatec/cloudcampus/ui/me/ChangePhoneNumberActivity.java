/*
 * Screen that shows the bound phone number and hands the user over to the binding flow.
 * TitleBarActivity takes the title setup, the layout id and initViews from here. initViews relies
 * on mCurrentPhoneView already being bound.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;

/**
 * 更换手机号: shows the phone number bound to the user; the button goes on to binding another one.
 */
public class ChangePhoneNumberActivity extends TitleBarActivity {

    @Bind(R.id.change_phone_current)
    TextView mCurrentPhoneView;

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.me_change_phone);
        showBackButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_number;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The number is put into the me_current_phone format string. getUserInfo() is dereferenced
        // directly, so a user must be logged in when this screen opens.
        mCurrentPhoneView.setText(getString(R.string.me_current_phone,
                AccountManager.getInstance().getUserInfo().getMobilePhone()));
    }

    @OnClick(R.id.btn_change_phone)
    public void changePhoneNumber(View view) {
        IntentLauncher.enterBindingPhone(this, true, false, null);
        // finish() takes this screen off the back stack, so going back from the binding screen
        // skips it.
        finish();
    }
}
