/*
 * Lists the account's users through SwitchUserAdapter, which initViews builds from
 * AccountManager's accounts; the adapter is given the activity twice and an empty HashSet. A
 * chosen user comes back through switchUser, which leaves the request and its answer to
 * AccountManager and SwitchUserCallback.
 */
package com.qualatec.cloudcampus.ui.me;

import android.widget.ListView;

import butterknife.Bind;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;

import java.util.HashSet;

/**
 * 切换用户: lists the users of the logged-in account, the current one ticked; tapping another one
 * makes it the current user (SwitchUserClickListener, SwitchUserCallback).
 */
public class SwitchUserActivity extends TitleBarActivity {

    @Bind(R.id.switch_user_list)
    ListView mUserList;

    /**
     * Set in initViews and null before that.
     */
    SwitchUserAdapter adapter;

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.me_switch_user);
        showBackButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_user;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The HashSet passed in starts empty each time the screen is built.
        adapter = new SwitchUserAdapter(this, this, R.layout.item_switch_user,
                AccountManager.getInstance().getAccounts(), new HashSet());
        mUserList.setAdapter(adapter);
    }

    /**
     * Asks the server to make userId the current user; SwitchUserCallback takes the answer.
     */
    void switchUser(long userId) {
        AccountManager.getInstance().switchUser(new SwitchUserCallback(this), userId);
    }
}
