/*
 * Runs a bug report from launch to server. sendReport logs in, passes the splash to the main
 * screen, triggers the reporter with its feedback broadcast, and taps the screenshot to add a tag.
 * It then types a description, finishes, sends, and returns the screenshot's file path.
 * checkStored polls the local ReportServer until a report mentions that path, then checks its
 * description, recorded user steps and PNG data. One test runs the server from the start; the
 * other sends with no server, waits for the failed-send service start, then starts the server and
 * broadcasts a connectivity change so the queued report goes out.
 */
package com.qualatec.cloudcampus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import backend.ReportServer;

import com.bugtags.library.BugtagsActivity;
import com.bugtags.library.R;
import com.bugtags.library.biz.AppState;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.data.SharedPrefs;
import com.qualatec.cloudcampus.module.splash.SplashScreenActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 90: from the main screen the reporter's report item takes a screenshot and opens the report
 * screen; a tag put on it and the report sent reach the report server the app's setting names,
 * at once or, when the server is not there, once the network comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class BugReportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The port comes from the app's own report server url, so the test server listens where the
     * app sends.
     */
    private final int port = Uri.parse(app.getString(
            com.qualatec.cloudcampus.R.string.report_server_url)).getPort();
    private ReportServer reports;
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void stopServer() {
        if (reports != null) {
            reports.stop();
        }
    }

    @Test
    public void reportFromMainScreenReachesTheServer() throws Exception {
        reports = ReportServer.start(port);
        checkStored(sendReport());
    }

    @Test
    public void reportWaitsForTheServer() throws Exception {
        String screenshot = sendReport();
        LoginSteps.await(() -> {
            Intent service;
            // getNextStartedService pops intents, so each poll drains every queued start and
            // succeeds once one carries start_type 7.
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                if (service.getIntExtra("start_type", 0) == 7) {
                    return true;
                }
            }
            return false;
        }, "the failed send");
        reports = ReportServer.start(port);
        // The connectivity broadcast prompts the retry now that the server is up.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        checkStored(screenshot);
    }

    /** Starts the app from its launcher, reports from the main screen with one tag. */
    private String sendReport() {
        LoginSteps.loginAs(9021);
        // Skips the intro, so the splash routes straight to the main screen.
        new SharedPrefs(app).put(SplashScreenActivity.KEY_FIRST_LAUNCH, false);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class)
                .setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                LoginServersRule.nextStarted(splash)).setup().get();
        // What the floating button's report item sends.
        app.sendBroadcast(new Intent(AppState.feedbackAction()));
        Intent report = LoginServersRule.nextStarted(main);
        assertEquals(BugtagsActivity.class.getName(), report.getComponent().getClassName());

        BugtagsActivity screen = Robolectric.buildActivity(BugtagsActivity.class, report)
                .setup().get();
        View image = screen.findViewById(R.id.screenshotImage);
        // A synthetic ACTION_UP at the image centre, with equal down and event times, is the tap
        // that places the tag.
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                image.getWidth() / 2f, image.getHeight() / 2f, 0));
        // Runs the work the tap posted before the description is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.desText)).setText("Send does nothing");
        screen.findViewById(R.id.finishButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.sendButton).performClick();
        // The report screen's intent names the screenshot file, which later identifies the report
        // on the server.
        return report.getStringExtra("file_path");
    }

    private void checkStored(String screenshot) throws Exception {
        ReportServer.Report[] stored = new ReportServer.Report[1];
        LoginSteps.await(() -> {
            // Matches by the issue text containing the path, since the server can hold more than
            // one report.
            for (ReportServer.Report report : reports.reports) {
                if (report.issue.contains(screenshot)) {
                    stored[0] = report;
                }
            }
            return stored[0] != null;
        }, "the report on the server");
        JSONObject json = new JSONObject(stored[0].issue);
        assertEquals(screenshot, json.getString("screenshot"));
        assertEquals("Send does nothing",
                json.getJSONArray("issues").getJSONObject(0).getString("des"));
        String steps = json.getJSONObject("snapshot").getString("user_step");
        // The recorded user steps must include the main screen's resume.
        assertTrue(steps, steps.contains(MainActivity.class.getName() + ": onResumed"));
        // ISO-8859-1 maps each byte to one char, so the first four bytes must read as the PNG
        // signature; this shows the image arrived as binary.
        assertEquals("\u0089PNG", new String(stored[0].screenshot, 0, 4,
                StandardCharsets.ISO_8859_1));
    }
}
