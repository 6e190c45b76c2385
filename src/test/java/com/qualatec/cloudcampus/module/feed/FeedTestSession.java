/*
 * A JUnit rule for feed and home tab tests: it runs BackendRule's setup, then logs a user in by
 * partner id and empties the feed, badge and plugin tables. logIn can also be called during a test
 * to switch users, and it clears the same tables again, so each user starts from an empty store.
 * waitUntil wraps LoginSteps.await so tests poll screens and stores in one way.
 */
package com.qualatec.cloudcampus.module.feed;

import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.cloudcampus.module.feed.bean.AmusementFeedBean;
import com.qualatec.cloudcampus.module.feed.bean.AmusementStaticsBean;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.bean.GrowRecordBean;
import com.qualatec.cloudcampus.module.feed.bean.MiniFeedBean;
import com.qualatec.cloudcampus.module.feed.task.FeedTask;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.push.CountBean;

import java.util.function.BooleanSupplier;

/**
 * For the feed's and home tab's job tests (a rule): the stand-in backend with a user logged in
 * by partner id, whose stored feed, badges and plugins start empty as on a new install.
 */
public final class FeedTestSession extends BackendRule {
    /**
     * Partner id of the parent fixture user, used by AmusementActivitiesTest by default.
     */
    public static final long PARENT = 9021L;
    /**
     * Partner id of the teacher fixture user, for screens that only a teacher sees.
     */
    public static final long TEACHER = 9011L;

    private final long partnerId;

    public FeedTestSession(long partnerId) {
        this.partnerId = partnerId;
    }

    @Override
    protected void before() throws Throwable {
        // The parent setup must run first, because logging in needs what BackendRule.before
        // provides.
        super.before();
        logIn(partnerId);
    }

    /** Logs the partner's user in, on a device as fresh as a new install. */
    public void logIn(long partnerId) {
        LoginSteps.loginAs(partnerId);
        // The test sandbox keeps the app's database helpers from test to test.
        for (Class<?> table : new Class<?>[]{FeedBean.class, FeedTask.class, GrowRecordBean.class,
                MiniFeedBean.class, CommonPageContextBean.class, CountBean.class,
                MainPluginBean.class, AmusementBean.class, AmusementFeedBean.class,
                AmusementStaticsBean.class}) {
            // Each listed bean's table is cleared, so a newly added feed table has to be added to
            // this array or its rows will carry over between tests.
            CampusDataStore.getInstance().clearTable(table);
        }
        // Badge counts are also reset through CountBean.clearAll, in addition to clearing the
        // CountBean table.
        CountBean.clearAll();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // The description is the text shown when the wait times out.
        LoginSteps.await(condition, "the screen or the store to change");
    }
}
