package com.qualatec.cloudcampus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsActivity;
import com.bugtags.library.BugtagsOptions;
import com.bugtags.library.biz.AppState;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 90: on the main screen the reporter's report item takes a screenshot, opens the report
 * screen, and sending it posts the screenshot with the user's steps to the report server.
 */
@RunWith(RobolectricTestRunner.class)
public class BugReportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BlockingQueue<String> posts = new ArrayBlockingQueue<String>(4);
    private HttpServer reports;
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void startServers() throws Exception {
        reports = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reports.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            posts.add(exchange.getRequestURI() + "\n" + new String(body, StandardCharsets.ISO_8859_1));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        reports.start();
    }

    @After
    public void stopServers() {
        reports.stop(0);
    }

    @Test
    public void reportFromMainScreenReachesTheServer() throws Exception {
        // As MainApplication starts the reporter, with a report server named.
        Bugtags.start(app.getPackageName(), app, Bugtags.BTGInvocationEventBubble, new BugtagsOptions()
                .trackingCrashes(false).serverUrl("http://127.0.0.1:" + reports.getAddress().getPort() + "/"));
        LoginSteps.loginAs(9021);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // What the floating button's report item sends.
        app.sendBroadcast(new Intent(AppState.feedbackAction()));
        Intent[] report = new Intent[1];
        LoginSteps.await(() -> (report[0] = shadowOf(main).getNextStartedActivity()) != null, "the report screen");
        assertEquals(BugtagsActivity.class.getName(), report[0].getComponent().getClassName());

        BugtagsActivity screen = Robolectric.buildActivity(BugtagsActivity.class, report[0]).setup().get();
        screen.findViewById(com.bugtags.library.R.id.sendButton).performClick();

        String post = posts.poll(20, TimeUnit.SECONDS);
        assertTrue(post, post.startsWith("/issues\n"));
        int start = post.indexOf("\r\n\r\n", post.indexOf("name=\"issue\"")) + 4;
        JSONObject json = new JSONObject(post.substring(start, post.indexOf("\r\n--", start)));
        assertEquals(report[0].getStringExtra("file_path"), json.getString("screenshot"));
        String steps = json.getJSONObject("snapshot").getString("user_step");
        assertTrue(steps, steps.contains(MainActivity.class.getName() + ": onResumed"));
    }
}
