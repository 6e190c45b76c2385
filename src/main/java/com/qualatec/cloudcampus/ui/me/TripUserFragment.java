/*
 * Builds the teacher's Me tab on top of TitleFragment. createContentView inflates the layout.
 * registerEventBusIfNeeded sets the title and, when there is more than one account, the
 * switch-user text. initData fills in the avatar and name, and initListeners shows the cache size.
 * Each row tap sends its ReportEvent first and then opens its screen or dialog. The cache figures
 * come from CommonSetActivity's static helpers.
 */
package com.qualatec.cloudcampus.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.base.TitleFragment;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.thrift.cloudcampus.UserInfo;

/**
 * The teacher's Me tab: the user's avatar and name (opening the details), about, inviting others,
 * feedback, clearing the image cache and changing the password; with several users on the account
 * the title offers the switch.
 */
public class TripUserFragment extends TitleFragment {

    @Bind(R.id.trip_user_avatar)
    CircleUrlImageView mAvatar;
    @Bind(R.id.trip_user_name)
    TextView mUserName;
    @Bind(R.id.trip_user_cache_size)
    TextView mCacheSize;

    @Override
    public View createContentView(LayoutInflater inflater) {
        // With a null parent, the layout's root is inflated without layout params from a
        // container.
        return inflater.inflate(R.layout.fragment_trip_user, null);
    }

    @Override
    public void registerEventBusIfNeeded() {
        setTitle(R.string.module_me);
        // One account or none leaves the right side without text; two or more show the switch
        // text.
        if (AccountManager.getInstance().getAccounts().size() > 1) {
            setRightText(getString(R.string.me_switch_user));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfo info = AccountManager.getInstance().getUserInfo();
        // With no user info, the avatar and name stay as the layout gives them.
        if (info != null) {
            mAvatar.setUrl(info.getAvatarURL());
            mUserName.setText(info.getNickName());
        }
    }

    @Override
    public void initListeners() {
        refreshCacheSize();
    }

    @Override
    public void onRightClick(View v) {
        // The event is sent before the switch screen starts, as in the other reporting row
        // handlers here.
        ReportEvent.MINE_PAGE_SWITCH_USER.sendEvent();
        startActivity(new Intent(getActivity(), SwitchUserActivity.class));
    }

    /**
     * Recomputes the figure from the disk cache directory on every call.
     */
    void refreshCacheSize() {
        mCacheSize.setText(CommonSetActivity.formatCacheSize(getActivity(),
                CommonSetActivity.diskCacheSize()));
    }

    @OnClick(R.id.trip_user_info)
    public void toUserDetails(View view) {
        ReportEvent.MINE_PAGE_ITEM_INFO.sendEvent();
        startActivity(new Intent(getActivity(), UserDetailsActivity.class));
    }

    @OnClick(R.id.trip_user_about)
    public void about(View view) {
        ReportEvent.MINE_PAGE_ITEM_ABOUT_US.sendEvent();
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @OnClick(R.id.trip_user_share)
    public void share(View view) {
        ReportEvent.MINE_PAGE_INVITE.sendEvent();
        // The share dialog comes from UserMainFragment's static builder, and the chosen item goes
        // to TripUserItemClickListener.
        UserMainFragment.buildShareDialog(getActivity())
                .show(getActivity(), new TripUserItemClickListener(this));
    }

    @OnClick(R.id.trip_user_feedback)
    public void feedback(View view) {
        ReportEvent.MINE_PAGE_ITEM_FEEDBACK.sendEvent();
        // The feedback flag is cleared on every tap, before FeedbackActivity starts.
        ShareUpdateManager.getInstance().clearFeedbackFlag(getActivity());
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    @OnClick(R.id.trip_user_clear_cache)
    public void clearCache(View view) {
        // As in CommonSetActivity, the text of the chosen row is dropped and only its position
        // reaches ClearCacheDialogListener.onSelect.
        final ClearCacheDialogListener listener = new ClearCacheDialogListener(this);
        DialogUtils.showListDialog(getActivity(), R.array.me_clear_cache_options,
                (text, position) -> listener.onSelect(position));
    }

    @OnClick(R.id.trip_user_change_psw)
    public void changePsw(View view) {
        // Unlike the other rows, this one sends no ReportEvent.
        startActivity(new Intent(getActivity(), SettingPasswordAcivity.class));
    }
}
