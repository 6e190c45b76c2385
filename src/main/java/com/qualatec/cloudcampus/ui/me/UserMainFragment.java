/*
 * Builds the user's personal tab: a header with avatar, name, school and role tag, entries shown
 * per account role, and a list of profile plugins loaded from a local cache and from the network.
 * After binding, initData fills the header, and initListeners picks the role layout and starts
 * loadUserProfile. The plugin results pass through refreshProfilePlugins into the container and
 * then into the badge checks. The plugins field, the badges kept in view tags and the posted
 * red-dot event tie the plugin list to the tab's badge state. Event-bus messages reload the
 * plugins or swap the avatar.
 */
package com.qualatec.cloudcampus.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.bean.UserAccountInfo;
import com.qualatec.cloudcampus.event.AvatarUpdateEvent;
import com.qualatec.cloudcampus.event.ProfileTabEvent;
import com.qualatec.cloudcampus.event.RedDotEvent;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.manger.ShareDialogHelper;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.module.debug.RecentLogActivity;
import com.qualatec.cloudcampus.module.feed.activities.ClassAmusementActivity;
import com.qualatec.cloudcampus.module.garden.GardenerRankListActivity;
import com.qualatec.cloudcampus.module.garden.PointCardActivity;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.BadgeHelper;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.ui.address.AddressHomeActivity;
import com.qualatec.cloudcampus.ui.base.TitleFragment;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.view.BadgeView;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.Observable;

public class UserMainFragment extends TitleFragment {

    static final String TAG = "UserMainFragment";
    @Bind(R.id.imgView_user_avatar)
    CircleUrlImageView mAvatar;
    @Bind(R.id.tv_user_name)
    TextView userName;
    @Bind(R.id.tv_school_name)
    TextView userSchoolName;

    @Bind(R.id.user_info_role_des)
    TextView mUserInfoRoleDes;
    @Bind(R.id.grow_record_entrance_item)
    TextView mGrowRecordEntranceView;
    @Bind(R.id.rl_mine_point)
    View mPointCard;

    @Bind(R.id.user_profile_container)
    ViewGroup mUserProfileContainer;
    /**
     * The plugins shown last, read by hasBadgePlugin; ProfilePluginUpdateAction sets it.
     */
    List<Plugin> plugins = Lists.newArrayList();

    @Bind(R.id.textview_commonset)
    TextView commonsetView;

    @Bind(R.id.item_share)
    View sharedView;

    @Bind(R.id.item_feedback)
    View feedbackView;

    @Bind(R.id.item_commonset)
    View commonsetLayout;

    @Bind(R.id.textview_feedback)
    TextView tvFeedback;

    @Bind(R.id.tv_information)
    TextView mTextInformation;
    @Bind(R.id.tv_banding_phone)
    TextView mTextBinding;

    @Bind(R.id.item_log)
    View logView;

    @Override
    public View createContentView(LayoutInflater container) {
        // Inflating with no parent means the inflater does not apply the root element's layout
        // parameters.
        return container.inflate(R.layout.fragment_user, null);
    }

    @Override
    public void registerEventBusIfNeeded() {
        // Sets the title and the role-switch text every time it runs. refreshTitle later blanks
        // that text when there are fewer than two accounts.
        setRightText("角色切换");
        setTitle(R.string.module_me);
    }

    @Override
    public void onRightClick(View v) {
        onRoleSwitchClick();
    }

    @Override
    public void initData(Bundle data) {
        // When logged in, getUserInfo is read without a null check. When logged out, the header
        // stays as laid out and only a toast appears.
        if (AccountManager.getInstance().isLoggedIn()) {
            UserInfo info = AccountManager.getInstance().getUserInfo();
            mAvatar.setUrl(info.avatarURL);

            userName.setText(info.nickName);
            userSchoolName.setText(info.getSchoolName());
        } else {
            ToastUtil.showToast(R.string.no_userinfo);
        }
    }

    @Override
    public void initListeners() {
        // The steps run in this order: header extras and title, phone-binding text, role entries,
        // the log entry, and finally the plugin load.
        refreshRoleDescription();
        refreshTitle();
        //是否绑定手机
        if (AccountManager.getInstance().hasBoundPhone()) {
            //隐藏绑定手机text,显示用户信息text
            mTextBinding.setVisibility(View.GONE);
            mTextInformation.setVisibility(View.VISIBLE);
        } else {
            mTextBinding.setVisibility(View.VISIBLE);
            mTextInformation.setVisibility(View.GONE);
        }
        //显示技能按角色来显示
        if (AccountManager.getInstance().isTeacherRole()) {
            // Roles are checked in this order and only the first match applies. A role that
            // matches none leaves the entries as the layout defines them.
            showDefaultState();
        } else if (AccountManager.getInstance().isParentRole()) {
            showPointCardState();
        } else if (AccountManager.getInstance().isLeaderRole()) {
            showLeaderGrowRecord();
        } else if (AccountManager.getInstance().isStudentRole()) {
            showGrowRecord();
        } else if (AccountManager.getInstance().isStaffRole()) {
            showNothing();
        }
        // The log entry is only ever made visible here, never hidden. On other devices, without
        // forced logging, it keeps its layout visibility.
        if (DeviceUtil.isInternalDevice() || AppLogger.forceEnabled) {
            logView.setVisibility(View.VISIBLE);
        }
        loadUserProfile();
    }

    // 判断是否显示红点
    private boolean hasBadgePlugin() {
        // Returns at the first plugin whose count is set and valid. An empty list, as before the
        // first load, gives false.
        for (Plugin plugin : plugins) {
            if (plugin.isSetCount() && PushCountHelper.hasValidCount(plugin.getCount())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the badge once per view and caches it in the view's tag, so later calls toggle the
     * same badge. Any other object stored in that tag would make the cast fail.
     */
    private BadgeView adjustRightPadding(View view) {
        BadgeView badge = (BadgeView) view.getTag();
        if (badge == null) {
            badge = new BadgeView(getActivity(), view);
            badge.setBadgePosition(4);
            // The 30 dp margin is converted to pixels for the current screen.
            badge.setBadgeMargin(ScreenUtil.dipToPx(30), 0);
            badge.setText("new");
            badge.setTextSize(10);
            view.setTag(badge);
        }
        return badge;
    }

    /**
     * 处理个人信息更新
     */
    public void onEventMainThread(ProfileTabEvent event) {
        AppLogger.debug(TAG, "EventUpdateUserProfile");
        loadUserProfile();
    }

    public void onEventMainThread(AvatarUpdateEvent event) {
        // A null URL is ignored and the current avatar stays.
        if (event.avatarUrl != null) {
            mAvatar.setUrl(event.avatarUrl);
        }
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public void loadUserProfile() {
        // Skipped while detached, since the chain and the views it updates need the activity.
        if (getActivity() != null) {
            // The key is per user, e.g. user id 42 gives "userProfile42", so each account has its
            // own cache entry.
            final String cacheKey = "userProfile" + AccountManager.getInstance().getUserId();
            AppLogger.debug(TAG, "GetUserProfilePlugIn from db and net");
            // mergeDelayError subscribes to the cache and the network together and holds back an
            // error from either one until both finish, so a failed request still lets the cached
            // list through. distinct drops a list equal to one already emitted, so identical cache
            // and network results draw only once.
            Observable.mergeDelayError(
                    Observable.create(new ProfilePluginCacheOnSubscribe(this, cacheKey)),
                    RequestManager.getInstance().getUserProfilePluginList().doOnNext(new ProfilePluginSaveAction(this, cacheKey)))
                    .distinct()
                    .map(new ProfilePluginListMapper(this))
                    .compose(this.<ArrayList<Plugin>>bindToLifecycle())
                    .subscribe(new ProfilePluginUpdateAction(this), new ProfilePluginErrorAction(this));
        }
    }

    /**
     * synchronized serialises rebuilds on this fragment's monitor. A non-empty list replaces every
     * row, so a second emission never stacks rows on top of the first. A null or empty list hides
     * the container but leaves the old rows inside it. Badges are refreshed in both cases.
     */
    synchronized void refreshProfilePlugins(ArrayList<Plugin> plugins) {
        if (StringUtils.isNotEmpty(plugins)) {
            mUserProfileContainer.removeAllViews();
            for (Plugin plugin : plugins) {
                addProfileItem(plugin);
            }
            mUserProfileContainer.setVisibility(View.VISIBLE);
        } else {
            mUserProfileContainer.setVisibility(View.GONE);
        }
        refreshFeedbackEntries();
    }

    private void refreshFeedbackEntries() {
        // needShow becomes true when either the update badge or the feedback badge shows. The
        // posted red-dot flag is true if that holds or if any plugin has a valid count. For
        // example, with no update and no feedback flag, one counted plugin still posts true.
        boolean needShow = false;
        if (ShareUpdateManager.getInstance().isUpdateAvailable()) {
            needShow = true;
            adjustRightPadding(commonsetLayout).show();
        } else {
            adjustRightPadding(commonsetLayout).hide();
        }
        if (ShareUpdateManager.getInstance().hasFeedbackFlag(MainApplication.getApplication())) {
            needShow = true;
            adjustRightPadding(feedbackView).show();
        } else {
            adjustRightPadding(feedbackView).hide();
        }
        //刷新右上角红点
        postRefreshEvent(hasBadgePlugin() ? true : needShow);
    }

    /**
     * 通知主界面小红点更新
     */
    public void postRefreshEvent(boolean needShow) {
        EventBus.getDefault().post(new RedDotEvent(3, needShow));
    }

    private void addProfileItem(Plugin plugin) {
        // Inflated with the application context and no parent. Each inner view is looked up and
        // skipped if absent, and a null plugin adds no row.
        View v_item = View.inflate(BaseApplication.getContext(), R.layout.user_profile_item, null);
        if (v_item != null && plugin != null) {
            View group = v_item.findViewById(R.id.user_profile_group);
            if (group != null) {
                // Each row gets its own listener holding its plugin, so a click acts on the
                // matching plugin.
                group.setOnClickListener(new ProfilePluginClickListener(this, plugin));
            }
            ImageView icon = (ImageView) v_item.findViewById(R.id.user_profile_icon);
            if (icon != null) {
                ImageLoader.getInstance().displayImage(plugin.getIconUrl(), icon, ImageLoaderHelper.pluginOptions());
            }
            TextView title = (TextView) v_item.findViewById(R.id.user_profile_text);
            if (title != null) {
                title.setText(plugin.getTitle());
            }
            // The badge needs an activity, so a row added while detached gets no count badge.
            if (getActivity() != null && group != null) {
                // Calling findViewById on group with group's own id returns group itself, so the
                // badge attaches to that row.
                BadgeHelper.updateBadge(plugin.getCount(), getActivity(), group.findViewById(R.id.user_profile_group), new ProfilePluginBadgeCallback(this, plugin));
            }
            // Rows are appended in list order.
            mUserProfileContainer.addView(v_item);
        }
    }

    private void refreshRoleDescription() {
        // The role line shows only when both the user info and its tag are non-empty; otherwise it
        // is hidden.
        if (StringUtils.isNotEmpty(AccountManager.getInstance().getUserInfo()) && StringUtils.isNotEmpty(AccountManager.getInstance().getUserInfo().tag)) {
            mUserInfoRoleDes.setVisibility(View.VISIBLE);
            mUserInfoRoleDes.setText(AccountManager.getInstance().getUserInfo().tag);
        } else {
            mUserInfoRoleDes.setVisibility(View.GONE);
        }
    }

    private void refreshTitle() {
        List<UserAccountInfo> accounts = AccountManager.getInstance().getAccounts();
        // With two or more accounts the switch text appears; with zero or one it is blanked.
        if (!StringUtils.isEmpty(accounts) && accounts.size() > 1) {
            setRightText("角色切换");
        } else {
            setRightText("");
        }
    }

    private void showLeaderGrowRecord() {
        setGrowRecordLeaderText();
        sharedView.setVisibility(View.VISIBLE);
    }

    private void showGrowRecord() {
        setGrowRecordLeaderText();
        sharedView.setVisibility(View.VISIBLE);
    }

    /**
     * Parent and teacher states hide the points row, while leader and student states leave it as
     * laid out.
     */
    private void showPointCardState() {
        setGrowRecordText();
        mPointCard.setVisibility(View.GONE);
        sharedView.setVisibility(View.VISIBLE);
    }

    private void showDefaultState() {
        // Blanking the right text here overrides refreshTitle, which runs earlier in
        // initListeners, so teachers never see the switch text from this path.
        setRightText("");
        setGrowRecordText();
        mPointCard.setVisibility(View.GONE);
        sharedView.setVisibility(View.VISIBLE);
    }

    private void setGrowRecordText() {
        mGrowRecordEntranceView.setText(R.string.growup_record);
    }

    private void setGrowRecordLeaderText() {
        mGrowRecordEntranceView.setText(R.string.growup_record_leader);
    }

    /**
     * The staff role changes no entries and leaves them as the layout defines them.
     */
    private void showNothing() {
    }

    @OnClick(R.id.user_info)
    public void toUserDetails(View v) {
        ReportEvent.MINE_PAGE_ITEM_INFO.sendEvent();
        startActivity(new Intent(getActivity(), UserDetailsActivity.class));
    }

    //切换角色，如果只有一个角色则不显示
    private void onRoleSwitchClick() {
        // A null or empty list shows an error toast, and exactly one account ignores the tap.
        // Otherwise the switch screen opens and the tap is reported.
        List<UserAccountInfo> accounts = AccountManager.getInstance().getAccounts();
        if (StringUtils.isEmpty(accounts)) {
            ToastUtil.showToast("role list error");
        } else if (accounts.size() == 1) {
        } else {
            startActivity(new Intent(getActivity(), SwitchUserActivity.class));
            ReportEvent.MINE_PAGE_SWITCH_USER.sendEvent();
        }
    }

    @OnClick(R.id.rl_user_perform)
    public void gotoGrowRecord(View view) {
        UserInfo info = AccountManager.getInstance().getUserInfo();
        // Without user info the tap does nothing and nothing is reported.
        if (StringUtils.isNotEmpty(info)) {
            ReportEvent.MINE_PAGE_ITEM_RECORD_ALBUN.sendEvent();
            IntentLauncher.enterGrowRecord(getActivity(), AccountManager.getInstance().getUserId(), info.getAvatarURL(), info.getNickName(), info.getTag());
        }
    }

    @OnClick(R.id.item_commonset)
    public void gotoCommonSetActivity(View view) {
        ReportEvent.MINE_PAGE_ITEM_COMMONSET.sendEvent();
        startActivity(new Intent(getActivity(), CommonSetActivity.class));
    }

    @OnClick(R.id.rl_class_amusement)
    public void gotoAmusement(View view) {
        ReportEvent.MINE_PAGE_AMUSEMENT_WALL.sendEvent();
        startActivity(new Intent(getActivity(), ClassAmusementActivity.class));
    }

    @OnClick(R.id.rl_address_list)
    public void gotoAddressList(View view) {
        ReportEvent.MINE_PAGE_ITEM_ADDRESS.sendEvent();
        startActivity(new Intent(getActivity(), AddressHomeActivity.class));
    }

    @OnClick(R.id.rl_mine_point)
    public void goGraden(View view) {
        ReportEvent.MINE_PAGE_FLOWER_GARDEN.sendEvent();
        // Teachers open the point card, and staff and school managers open the gardener ranking.
        // Every other role gets only the report event.
        switch (AccountManager.getInstance().getRole()) {
            case Teacher:
                startActivity(new Intent(getActivity(), PointCardActivity.class));
                break;
            case Staff:
            case SchoolManager:
                startActivity(new Intent(getActivity(), GardenerRankListActivity.class));
                break;
            default:
                break;

        }
    }

    @OnClick(R.id.item_share)
    public void share(View view) {
        ReportEvent.MINE_PAGE_INVITE.sendEvent();
        // The helper is built fresh on each tap, so config values are read at tap time.
        buildShareDialog(getActivity()).show(getActivity(), null);
    }

    /**
     * The invitation to the app, also shared from the teacher's tab.
     */
    static ShareDialogHelper buildShareDialog(Context context) {
        // Each text comes from the analytics agent's online config parameters and falls back to a
        // string resource when empty. The image URL has no fallback, and the target URL falls back
        // to a fixed URL.
        String imgUrl = com.umeng.analytics.MobclickAgent.getConfigParams(context, "share_image_url");
        String title = com.umeng.analytics.MobclickAgent.getConfigParams(context, "share_title");
        String content = com.umeng.analytics.MobclickAgent.getConfigParams(context, "share_content");
        String url = com.umeng.analytics.MobclickAgent.getConfigParams(context, "share_target_url");
        return ShareDialogHelper.builder()
                .setImageUrl(imgUrl)
                .setTitle(StringUtils.isNotEmpty(title) ? title : context.getString(R.string.share_title))
                .setContent(StringUtils.isNotEmpty(content) ? content : context.getString(R.string.share_content))
                .setTargetUrl(StringUtils.isNotEmpty(url) ? url : "http://a.app.qq.com/o/simple.jsp?pkgname=com.qualatec.cloudcampus")
                .build();
    }

    @OnClick(R.id.item_feedback)
    public void feedBack(View view) {
        ReportEvent.MINE_PAGE_ITEM_FEEDBACK.sendEvent();
        // The flag is cleared and the badges recomputed before the screen opens, so the feedback
        // badge and red dot are already off on return.
        ShareUpdateManager.getInstance().clearFeedbackFlag(getActivity());
        refreshFeedbackEntries();
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    @OnClick(R.id.item_log)
    public void checkLog(View view) {
        openRecentLog();
    }

    private void openRecentLog() {
        startActivity(new Intent(getActivity(), RecentLogActivity.class));
    }
}
