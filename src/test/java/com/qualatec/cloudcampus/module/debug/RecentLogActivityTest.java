/*
 * Checks the debug log screen. Forced logging writes one known line, and CrashLogUtil saves one
 * crash, which is polled until its row is in the global database. The test opens RecentLogActivity
 * and waits for the log line among the adapter rows. It then opens the title popup and picks entry
 * 1, expecting that view to list the crash, with its first row prefixed by the error level.
 */
package com.qualatec.cloudcampus.module.debug;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.widget.ListView;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.GlobalDatabaseHelper;
import com.qualatec.cloudcampus.account.LoginSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 89: the log screen lists the app's log lines, and after switching, its recent crashes. */
@RunWith(RobolectricTestRunner.class)
public class RecentLogActivityTest {

    /**
     * Forced logging is turned off after each test so it does not leak into tests that rely on the
     * default logging setting.
     */
    @After
    public void tearDown() {
        AppLogger.setForceEnabled(false);
    }

    @Test
    public void showsLogLinesThenRecentCrashes() throws Exception {
        // Without forcing, AppLogger.info might not record the line, and the screen would have
        // nothing to show.
        AppLogger.setForceEnabled(true);
        AppLogger.info("RecentLogActivityTest", "a line for the log screen");
        // What the app's crash handler saves (a real crash would end the test's process).
        CrashLogUtil.saveCrashLog(RuntimeEnvironment.getApplication(),
                Log.getStackTraceString(new IllegalStateException("a crash for the log screen")));
        // The crash row may be written after saveCrashLog returns, so the test polls the table; a
        // SQLException counts as not ready yet rather than as a failure.
        LoginSteps.await(() -> {
            try {
                return GlobalDatabaseHelper.getInstance().getDao(RecentCrashBean.class).countOf() > 0;
            } catch (java.sql.SQLException e) {
                return false;
            }
        }, "the saved crash");

        RecentLogActivity screen = Robolectric.buildActivity(RecentLogActivity.class).setup().get();
        // Rows are tab-separated. Matching the tag and message together with their leading tabs
        // checks that both fields appear in their places, not just the text.
        LoginSteps.await(() -> rowsContain(screen, "\tRecentLogActivityTest\ta line for the log screen"),
                "the log line");

        screen.findViewById(R.id.titleBar_title).performClick();
        ListView titles = (ListView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // Entry 1 of the popup list switches the screen to recent crashes, while entry 0 is the
        // log line view already shown.
        shadowOf(titles).performItemClick(1);
        LoginSteps.await(() -> rowsContain(screen, "a crash for the log screen"), "the crash row");
        // Crash rows start with the level "E" and a tab, the same layout as log lines.
        assertTrue(screen.adapter.getItem(0).startsWith("E\t"));
    }

    private static boolean rowsContain(RecentLogActivity screen, String text) {
        for (int i = 0; i < screen.adapter.getCount(); i++) {
            if (screen.adapter.getItem(i).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
