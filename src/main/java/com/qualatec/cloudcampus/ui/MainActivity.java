/*
 * Hosts the bottom-tab home screen. On create it decides whether to go to login, show an
 * account-conflict dialog or start the main flow, which runs update checks, sharing setup and a
 * delayed session check. It builds three tabs for teachers or four for students, and tabIcons and
 * tabTitles must be filled before the adapter is asked for its count. On each resume, non-teachers
 * sync push counts through an RxJava pipeline whose helper classes share lastSyncCount. Count
 * clears and tab listeners end in dispatchPushType or the post methods, which send EventBus events
 * to the tab fragments. The stopped flag keeps update dialogs from opening while the screen is not
 * visible.
 */
package com.qualatec.cloudcampus.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.google.common.base.Optional;
import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.update.PgyUpdateManager;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.NetworkUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.event.ClearCountEvent;
import com.qualatec.cloudcampus.event.EventUpdatePlugin;
import com.qualatec.cloudcampus.event.FeedTabEvent;
import com.qualatec.cloudcampus.event.HomeTabEvent;
import com.qualatec.cloudcampus.event.LessonTabEvent;
import com.qualatec.cloudcampus.event.LogoutEvent;
import com.qualatec.cloudcampus.event.ProfileTabEvent;
import com.qualatec.cloudcampus.event.RedDotEvent;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedFragment;
import com.qualatec.cloudcampus.module.feed.task.FeedTaskManager;
import com.qualatec.cloudcampus.module.lesson.LessonFragment;
import com.qualatec.cloudcampus.module.news.fragment.NewsHomeFragment;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.plugin.MainPluginFragment;
import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;
import com.qualatec.cloudcampus.module.push.CountBean;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.module.report.ReportManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.BaseActivity;
import com.qualatec.cloudcampus.ui.base.TitleFragment;
import com.qualatec.cloudcampus.ui.me.TripUserFragment;
import com.qualatec.cloudcampus.ui.me.UserMainFragment;
import com.qualatec.cloudcampus.util.AppUtils;
import com.qualatec.cloudcampus.util.UrlRouter;
import com.qualatec.cloudcampus.view.VersionDialog;
import com.qualatec.cloudcampus.view.indicator.IconProvider;
import com.qualatec.cloudcampus.view.indicator.TabPageIndicator;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.SyncCountRsp;

import de.greenrobot.event.EventBus;


import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {
    @Bind(R.id.vPager_activityMain_content) ViewPager mViewPager;
    @Bind(R.id.indicator) TabPageIndicator mIndicator;
    /**
     * The length of tabIcons sets the adapter's page count, and tabTitles is indexed by the same
     * position, so both arrays hold 3 entries for a teacher and 4 for a student.
     */
    private int[] tabIcons;
    private String[] tabTitles;

    /**
     * Set once the dialog has really been shown, so a later intent that still carries the conflict
     * extra does not show it again.
     */
    private boolean conflictHandled = false;//处理冲突对话框
    /**
     * Saved in onSaveInstanceState, so an instance recreated while this is true goes to login
     * instead of rebuilding the main screen.
     */
    private boolean conflictPending = false;//是否正在显示冲突对话框


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state check comes first, so even a logged-in account leaves for login after a
        // recreation that interrupted the conflict dialog.
        if (savedInstanceState != null && savedInstanceState.getBoolean(CONFLICT_KEY, false)) {
            enterLoginAndFinish();// 防止程序冲突时，重启到登录页
        } else if (!AccountManager.getInstance().isLoggedIn()) {
            enterLoginAndFinish();
        } else {
            // While the conflict dialog is showing, the main flow is skipped for this instance.
            if (!handleAccountConflict()) {
                startMainFlow();
            }
        }
    }

    private void enterLoginAndFinish() {
        IntentLauncher.enterLogin(this);
        // Finishing right after launching login keeps Back from returning to this screen.
        finish();
    }

    /**
     * 启动主要流程
     */
    private void startMainFlow() {
        FeedTaskManager.getInstance().restoreTasks();
        ReportManager.getInstance().recordEvent("WillEnterForeground");
        com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);

        //处理特性Push
        String lastPushType = "";// 获取最近已消费Push类型
        // The pushType extra of the launch intent picks which update-check path runs below.
        if (getIntent() != null && getIntent().hasExtra("pushType")) {
            lastPushType = getIntent().getStringExtra("pushType");
        }
        if (PushCountHelper.isAppUpdateKey(lastPushType)) {//更新类别处理
            int intent_id = getIntent().getIntExtra("notify_intent_id", 0);
            // For an app-update push, a notify_intent_id of 54 or an available network calls
            // checkUpdate directly with this activity. Otherwise the observable check is
            // subscribed with MainActivityCountUpdateAction.
            if (intent_id == 54 || NetworkUtil.isNetworkAvailable(this)) {
                ShareUpdateManager.getInstance().checkUpdate((Context) this);
            } else {
                ShareUpdateManager.getInstance().checkUpdateObservable(MainApplication.getContext(), true)
                        .subscribe(new MainActivityCountUpdateAction(this));
            }
        } else {
            // Any other push type subscribes ShowUpdateAction, which hands the result to
            // showUpdateDialog.
            ShareUpdateManager.getInstance().checkUpdateObservable(MainApplication.getContext(), true)
                    .subscribe(new ShowUpdateAction(this));
        }

        ShareUpdateManager.getInstance().initShare(this);
        ReportManager.getInstance().flush();

        if (!AccountManager.getInstance().isTeacher()) {
            ChatManager.getInstance().requestInit();
        }

        //检测 session
        mViewPager.postDelayed(new UpdateCheckTask(this), 1000);

        // Pgyer crash reporting and its update check register only on debug devices, and
        // PgyUpdateListener then shows its own dialog.
        if (DeviceUtil.isDebugDevice()) {
            PgyCrashManager.register(this);
            PgyUpdateManager.register(this, new PgyUpdateListener(this));
        }
    }

    /**
     * 弹出更新提示对话框
     */
    final void showUpdateDialog(final ShareUpdateManager.UpdateResult result) {
        // A null result, or one that arrives after onStop, shows no dialog.
        if (result != null && !stopped) {
            VersionDialog dialog = new VersionDialog(this, "版本更新", result.updateTitle);
            dialog.show();
            dialog.setCallback(new VersionDialogListener(this, dialog));
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // The flag goes into the bundle before super saves its own state, and onCreate reads it
        // back under CONFLICT_KEY.
        bundle.putBoolean(CONFLICT_KEY, conflictPending);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes handleAccountConflict and handleIntent read the new extras
        // instead of the launch intent's.
        setIntent(intent);
        if (!handleAccountConflict()) {
            handleIntent();
        }
    }

    /**
     * 帐号冲突时弹出提示，返回是否已处理
     */
    private boolean handleAccountConflict() {
        boolean handled = false;

        //检测帐号冲突
        if (getIntent().getBooleanExtra("conflict", false) && !conflictHandled) {//当外机登录时
            showConflictDialog();
            conflictPending = true;
            handled = true;
        }

        return handled;
    }

    private void showConflictDialog() {
        // If the activity is finishing, conflictHandled stays false, so a later intent can still
        // show the dialog.
        if (!isFinishing()) {
            AppUtils.showChatConflictDialog(this);
            conflictHandled = true;
        }
    }

    /**
     * 根据Intent选择Tab
     */
    private void selectTabFromIntent() {
        // Without an index extra the first tab opens, and ViewPager clamps an index past the last
        // tab to the last one.
        int startPage = 0;
        if (getIntent() != null && getIntent().hasExtra("index")) {
            startPage = getIntent().getIntExtra("index", 0);
        }

        //切换对应页
        if (mViewPager != null) {
            mViewPager.setCurrentItem(startPage);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTabTitles();
        initTabIcons();
    }

    @Override
    public void initViews() {
        // The adapter's getCount reads tabIcons, so initData must have filled it before this runs.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // A limit of 3 pages on each side covers every tab in both layouts, so switching tabs
        // never destroys a tab fragment.
        mViewPager.setOffscreenPageLimit(3);

        mIndicator.setViewPager(mViewPager);
        mIndicator.setOnPageChangeListener(new TabPageChangeListener(this));
        mIndicator.setOnTabReselectedListener(new TabReselectListener(this));
        // The launch intent's tab index and push type are handled only once the pager and
        // indicator are set up.
        handleIntent();
    }

    private void handleIntent() {
        selectTabFromIntent();
        handlePushType();
    }

    private void handlePushType() {
        if (getIntent() != null && getIntent().hasExtra("pushType")) {
            String lastPushType = getIntent().getStringExtra("pushType");
            if (StringUtils.isNotEmpty(lastPushType)) {
                // A news or amusement entry push routes the stored Count's content through
                // UrlRouter, while any other type tries to open the plugin registered under that
                // key.
                if (lastPushType.contains("news.enter")
                        || lastPushType.contains("amusement.enter")) {
                    Optional<Count> countOptional = CountBean.getCount(lastPushType);
                    if (countOptional.isPresent()) {
                        String content = countOptional.get().getContent();
                        if (StringUtils.isNotEmpty(content)) {
                            UrlRouter.getInstance().route(this, content);
                        }
                    }
                } else {
                    //尝试一次性打开相关插件功能
                    MainPluginBean pluginBean = CampusDataStore.getInstance().findPlugin(lastPushType);
                    if (pluginBean != null) {
                        PluginItem launcher = PluginItem.create(pluginBean);
                        if (launcher != null) {
                            Handler handler = BaseApplication.getMainHandler();
                            // The plugin opens 500 ms later through the application's main
                            // handler, not at once.
                            handler.postDelayed(new PluginLaunchTask(this, launcher), 500);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Clearing stopped before super.onResume lets update dialogs open again as soon as the
        // screen is visible.
        stopped = false;
        super.onResume();
        // Teachers never sync counts, so the count pipeline and its red dots run only for
        // students.
        if (!AccountManager.getInstance().isTeacher())
            syncCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatManager.getInstance().onActivityAttached(this);
        RequestManager.getInstance().cancelDefaultRequests();
        ReportManager.getInstance().recordEvent("DidEnterBackground");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public class TabPagerAdapter extends FragmentPagerAdapter implements IconProvider {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The position's meaning depends on the role: a teacher gets NewsHome, Lesson and
         * TripUser, and a student gets MainPlugin, ClassFeed, Lesson and UserMain. A teacher's
         * count is 3, so case 3 is reached only for students, and any other position returns null.
         */
        @Override
        public Fragment getItem(int position) {
            TitleFragment fragment = null;
            switch (position) {
                case 0:
                    if (AccountManager.getInstance().isTeacher()) {
                        fragment = new NewsHomeFragment();
                    } else {
                        fragment = new MainPluginFragment();//第一栏为云校园，保留消息处理
                    }
                    break;
                case 1:
                    if (AccountManager.getInstance().isTeacher()) {
                        fragment = new LessonFragment();
                    } else {
                        fragment = new ClassFeedFragment();
                    }
                    break;
                case 2:
                    if (AccountManager.getInstance().isTeacher()) {
                        fragment = new TripUserFragment();
                    } else {
                        fragment = new LessonFragment();
                    }
                    break;
                case 3:
                    fragment = new UserMainFragment();
                    break;
            }
            return fragment;
        }


        @Override
        public int getCount() {
            return tabIcons.length;
        }

        @Override
        public int getIconResId(int index) {
            return tabIcons[index];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * 获取底部Tab标题
     */
    private void initTabTitles() {
        int[] titles = null;
        if (AccountManager.getInstance().isTeacher()) {
            titles = new int[]{R.string.module_groupCommunity, R.string.module_Lesson, R.string.module_me};
        } else {
            // Both flags come from the cache and default to false. A student with isCZCS true and
            // isRRT false gets the titles yxyuan, class, Group and me.
            boolean isRRT = (boolean) CacheUtil.get(this, "isRRT", false);
            boolean isCZCS = (boolean) CacheUtil.get(this, "isCZCS", false);
            titles = new int[]{isRRT ? R.string.module_rrt : R.string.module_yxyuan, R.string.module_class, isCZCS ? R.string.module_Group : R.string.module_Lesson, R.string.module_me};
        }

        tabTitles = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            tabTitles[i] = getString(titles[i]);
        }
    }

    /**
     * 获取底部Tab图标
     */
    private void initTabIcons() {
        if (AccountManager.getInstance().isTeacher()) {
            tabIcons = new int[]{R.drawable.selector_tab_fighting, R.drawable.selector_tab_cloud_class, R.drawable.selector_tab_user};
        } else {
            tabIcons = new int[]{R.drawable.selector_tab_message, R.drawable.selector_tab_feed, R.drawable.selector_tab_cloud_class, R.drawable.selector_tab_user};
        }
    }

    //-------------- Count事件处理部分 --------------------------------------------------------------------

    public static final String CONFLICT_KEY = "isConflict";

    /**
     * True from onStop until the next onResume. showUpdateDialog and PgyUpdateListener read it
     * before opening a dialog, and lastSyncCount below is written by SyncCountStorer on the io
     * scheduler.
     */
    boolean stopped = false;
    // 最后一次同步的Count，作为是否需要刷新的依据
    SyncCountRsp lastSyncCount = null;

    /**
     * Every step after observeOn(Schedulers.io()) runs off the main thread until results are moved
     * back for MainActivityKeyAction. UpdateCountErrorAction receives errors and SyncEndAction
     * receives completion. A response equal to the stored one is dropped whole, so two identical
     * syncs in a row deliver counts only the first time.
     */
    private void syncCount() {
        AppLogger.debug("doSyncCount", "start get SyncCountRsp");
        RequestManager.getInstance().getSyncCount()
                .observeOn(Schedulers.io())
                // 过滤重复的Count，在Push推送重复消息可避免一次接收两次
                .filter(new SyncCountChangeFilter(this))
                // 记录Count码，用于区分是否有变更
                .doOnNext(new SyncCountStorer(this))
                // 展开List为独立Count事件
                .flatMap(new SyncCountFlattener(this))
                // 过滤只有变化的Count码
                .filter(new CountVisibleFunc(this))
                // 保存Count码
                .doOnNext(new CountSaveAction(this))
                // --- 后面字段展开为String类型 ---
                // 去掉相同的Key事项
                .distinct(new CountTextFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MainActivityKeyAction(this),
                        new UpdateCountErrorAction(this),
                        new SyncEndAction(this)
                );
    }


    /**
     * The predicates are tried in a fixed order and the first match wins, so a key matching both
     * isMainKey and a feed test counts as "main". A key that matches none yields an empty string.
     */
    String getTabKey(Count count) {
        String key = count.getKey();
        String result = "";
        if (PushCountHelper.isMainKey(key)) {
            result = "main";
        } else if (PushCountHelper.isLessonKey(key)) {
            result = "lesson";
        } else if (PushCountHelper.isProfileKey(key)) {
            result = "profile";
        } else if (PushCountHelper.isConfigKey(key)) {
            result = "config";
        } else if (PushCountHelper.isFeedEntry(key) ||
                PushCountHelper.isFeedKey(key) ||
                PushCountHelper.isAmusementEnterKey(key) ||
                PushCountHelper.isNewsEnterKey(key)) {
            result = "feed";
        }
        return result;
    }

    /**
     * 主要完成Ui刷新
     */
    public void onEventMainThread(final ClearCountEvent event) {
        // EventBus delivers onEventMainThread handlers on the main thread, so the dispatch below
        // may touch views and post further events directly.
        if (event != null) {
            dispatchPushType(event.key);
        }
    }

    void dispatchPushType(String key) {
        // The predicate order matches getTabKey. Count-driven refreshes pass false, so they update
        // a tab without switching to it.
        if (PushCountHelper.isMainKey(key)) {
            //刷新第一栏fragment
            postMainEvent(false);
        } else if (PushCountHelper.isLessonKey(key)) {
            //刷新第三栏fragment
            postLessonEvent();
        } else if (PushCountHelper.isProfileKey(key)) {
            // 刷新第四栏fragment.
            postProfileEvent();
        } else if (PushCountHelper.isConfigKey(key)) {
            //on config push receive
            ConfigUpdater.getInstance().updateAllIfCounted();
        } else if (PushCountHelper.isFeedEntry(key) ||
                PushCountHelper.isFeedKey(key) ||
                PushCountHelper.isAmusementEnterKey(key) ||
                PushCountHelper.isNewsEnterKey(key)) {
            //刷新第二栏fragment
            postFeedEvent(false);
        }
    }

    public void onEventMainThread(final RedDotEvent event) {
        // A red dot can arrive before the indicator is bound, and it is then ignored.
        if (event != null && mIndicator != null) {
            AppLogger.info("onEventMainThread EventRedot:" + event);
            mIndicator.showRedDot(event.tab, event.count);
        }
    }

    public void onEventMainThread(HomeTabEvent event) {
        if (event != null) {
            // Any HomeTabEvent switches the pager to the first tab, whatever the role.
            mViewPager.setCurrentItem(0);
        }
    }

    public void onEventMainThread(LogoutEvent event) {
        if (event != null) {
            // With restart set, a new MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP before
            // this one finishes. Without it the activity only finishes.
            if (event.restart) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * The flag is carried in the event. Tab reselection passes true and count dispatch passes
     * false.
     */
    void postMainEvent(boolean switchToMain) {
        EventBus.getDefault().post(new EventUpdatePlugin(switchToMain));
    }

    void postFeedEvent(boolean switchToFeed) {
        EventBus.getDefault().post(new FeedTabEvent(switchToFeed));
    }

    final void postLessonEvent() {
        EventBus.getDefault().post(new LessonTabEvent());
    }

    final void postProfileEvent() {
        EventBus.getDefault().post(new ProfileTabEvent());
    }

    @Override
    protected void onStop() {
        // Setting stopped before super.onStop blocks update dialogs from this point on.
        stopped = true;
        super.onStop();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
