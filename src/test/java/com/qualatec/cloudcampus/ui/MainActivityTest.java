/*
 * Checks the main screen after LoginSteps logs in as account 9011 or 9021, building MainActivity
 * with Robolectric and reading its fragments, tab indicator, dialogs and the backend rule's
 * recorded config. The tab tests let the main looper idle so that fragment transactions commit
 * before the fragment manager is read. The event test registers a subscriber on the default
 * EventBus around the taps. The notice and statistics checks poll with LoginSteps.await, because
 * the server's answers and the reports arrive later.
 */
package com.qualatec.cloudcampus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.event.FeedTabEvent;
import com.qualatec.cloudcampus.event.LessonTabEvent;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedFragment;
import com.qualatec.cloudcampus.module.lesson.LessonFragment;
import com.qualatec.cloudcampus.module.news.fragment.NewsHomeFragment;
import com.qualatec.cloudcampus.module.plugin.MainPluginFragment;
import com.qualatec.cloudcampus.module.push.CountBean;
import com.qualatec.cloudcampus.module.report.ReportManager;
import com.qualatec.cloudcampus.ui.me.TripUserFragment;
import com.qualatec.cloudcampus.ui.me.UserMainFragment;
import com.qualatec.thrift.analysis.ReportStatReq;
import com.qualatec.thrift.cloudcampus.SystemNotice;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

/**
 * The main screen after login: its tabs follow the role, and a teacher's taps on a tab refresh
 * that tab; a login elsewhere ends the session; the server's system notice shows and the usage
 * statistics are sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void tabsFollowTheRole() {
        LoginSteps.loginAs(9011);
        // Account 9011 gets these three tabs in this order; the next login, as 9021, replaces the
        // session and gets four.
        assertEquals(Arrays.asList(NewsHomeFragment.class, LessonFragment.class, TripUserFragment.class),
                tabsOf(Robolectric.buildActivity(MainActivity.class).setup().get()));

        LoginSteps.loginAs(9021);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(MainPluginFragment.class, ClassFeedFragment.class,
                LessonFragment.class, UserMainFragment.class), tabsOf(main));
        ViewPager pager = main.findViewById(R.id.vPager_activityMain_content);
        // Index 3 is the last of the four pages, the UserMainFragment tab, whose title must match
        // the module_me string.
        assertEquals(main.getString(R.string.module_me), pager.getAdapter().getPageTitle(3));
    }

    @Test
    public void teacherTappingTheLessonTabRefreshesLessonsNotTheFeed() {
        LoginSteps.loginAs(9011);
        // Sets the feed marker's new-message flag before the screen is built, so the taps run with
        // it set; the check below still expects no FeedTabEvent.
        CountBean feedMarker = new CountBean("feed.newFeed");
        feedMarker.hasNewMsg = true;
        CountBean.saveBean(feedMarker);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabEvents events = new TabEvents();
        // The default bus is shared by the whole process, so the subscriber is removed in finally
        // even if a click throws, and the marker is overwritten there with a newly built one under
        // the same key.
        EventBus.getDefault().register(events);
        try {
            ViewGroup indicator = main.findViewById(R.id.indicator);
            // Index 1 is the LessonFragment tab in 9011's tab order; it is tapped twice, and the
            // list below must hold exactly one LessonTabEvent and no FeedTabEvent.
            indicator.getChildAt(1).performClick();
            indicator.getChildAt(1).performClick();
        } finally {
            EventBus.getDefault().unregister(events);
            CountBean.saveBean(new CountBean("feed.newFeed"));
        }
        assertEquals(Arrays.asList(LessonTabEvent.class), events.received);
    }

    /** Hears the tab refresh events the main screen posts. */
    public static class TabEvents {
        /**
         * Keeps the classes in arrival order, so the assertion checks both the count and the kind
         * of each event.
         */
        final List<Class<?>> received = new ArrayList<>();

        /**
         * EventBus finds subscriber methods by the name onEvent and picks the overload by the
         * posted event's class, so each method hears one tab event type.
         */
        public void onEvent(LessonTabEvent event) {
            received.add(event.getClass());
        }

        public void onEvent(FeedTabEvent event) {
            received.add(event.getClass());
        }
    }

    @Test
    public void conflictDialogLogsOutToLogin() {
        LoginSteps.loginAs(9021);
        // With the conflict extra the screen opens a dialog at start, and its positive button must
        // log the account out and start the login action.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("conflict", true)).setup().get();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals("com.qualatec.szyxy.action.login", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void updateNotificationAsksBeforeDownloadingOffWifi() {
        LoginSteps.loginAs(9021);
        // An update push with a notification id; the dialog it opens must contain the phrase that
        // the test looks for.
        Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("pushType", "app.update").putExtra("notify_intent_id", 54)).setup();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().contains("移动数据流量"));
    }

    @Test
    public void systemNoticeShowsAndStatisticsReachTheServer() {
        // The notice text set here is the one that the first wait looks for among the shown
        // dialogs.
        backend.config().systemNotice = new SystemNotice("本周五晚系统升级，暂停服务两小时。", 7, "系统通知");
        LoginSteps.loginAs(9021);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the main looper's clock by one second, so work posted with a delay of up to a
        // second runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginSteps.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MaterialDialog && "本周五晚系统升级，暂停服务两小时。".equals(
                        String.valueOf(((MaterialDialog) dialog).getContentView().getText()))) {
                    // Returns the matching dialog's showing state at once, without going on to
                    // later dialogs.
                    return dialog.isShowing();
                }
            }
            return false;
        }, "the system notice");

        LoginSteps.await(() -> {
            // Any event-type report whose first content buffer, decoded as UTF-8, contains
            // WillEnterForeground ends the wait.
            for (ReportStatReq report : backend.config().reports) {
                if (report.getType() == ReportManager.TYPE_EVENT && StandardCharsets.UTF_8
                        .decode(report.getContent().get(0)).toString().contains("WillEnterForeground")) {
                    return true;
                }
            }
            return false;
        }, "the usage statistics");
    }

    private static List<Class<?>> tabsOf(MainActivity main) {
        // Runs pending main-thread work so that the pager's fragments are in the manager before it
        // is read; the assertions take the manager's order as the tab order.
        shadowOf(Looper.getMainLooper()).idle();
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tabs.add(fragment.getClass());
        }
        return tabs;
    }
}
