/*
 * Checks that a report filed from a running activity reaches the server as one multipart upload.
 * Before each test a local HTTP server starts; it queues each request's URI and body and answers
 * with an empty JSON object. The test then calls, in this order: `Bugtags.start` with that
 * server's address, `Bugtags.onResume` on a real activity, a tap on its button, `Hook.capture`,
 * and a `PipelineJob` with one tag. It then parses the queued upload and checks the screenshot
 * path, the PNG file part, the tag text and the recorded user steps.
 */
package com.bugtags.library.issue.relay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.bugtags.library.biz.Hook;
import com.bugtags.library.issue.Issue;
import com.bugtags.library.issue.pipeline.PipelineJob;
import com.bugtags.library.utils.ImageProcessor;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IssueRelayTest {

    /** A screen of the test's own, with one button to tap. */
    public static class ScreenActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Button button = new Button(this);
            button.setText("Save");
            setContentView(button);
        }
    }

    private HttpServer server;
    /**
     * Capacity four: `add` on the server thread throws once four requests sit unpolled.
     */
    private final BlockingQueue<String> posts = new ArrayBlockingQueue<String>(4);

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back from `getAddress`;
        // backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            posts.add(exchange.getRequestURI() + "\n"
                    + new String(body, StandardCharsets.ISO_8859_1));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void reportFromRunningActivityIsSentWithScreenshotTagAndSteps() throws Exception {
        // Crash tracking is off, and the server URL comes from the port chosen in `startServer`;
        // the assertions expect the upload at the path `/issues` on it.
        Bugtags.start("test-key", RuntimeEnvironment.getApplication(),
                Bugtags.BTGInvocationEventBubble, new BugtagsOptions().trackingCrashes(false)
                        .serverUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        // `setup()` drives the activity through create, start and resume, but Bugtags is still
        // told of the resume by hand.
        Activity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        Bugtags.onResume(activity);
        tap(activity);

        // A one-element array lets the lambda store the path. The next line reads it at once, so
        // the test relies on the callback having run before `capture` returns.
        String[] screenshot = new String[1];
        Hook.capture(activity, path -> screenshot[0] = path);
        ImageProcessor.load(screenshot[0]);
        ArrayList<Issue> tags = new ArrayList<Issue>();
        tags.add(new Issue().setDescription("Save does nothing").setPixelX(10).setPixelY(20));
        new PipelineJob(screenshot[0], tags).start();

        // Waits up to 20 seconds for the upload, which arrives on the server's thread.
        String post = posts.poll(20, TimeUnit.SECONDS);
        assertTrue(post, post.startsWith("/issues\n"));
        // The body of the "issue" part starts after the blank line (`\r\n\r\n`, hence +4) that
        // follows its header. It ends at the next `\r\n--` boundary.
        int start = post.indexOf("\r\n\r\n", post.indexOf("name=\"issue\"")) + 4;
        JSONObject json = new JSONObject(post.substring(start, post.indexOf("\r\n--", start)));
        assertEquals(screenshot[0], json.getString("screenshot"));
        // The file part is named by the path's last segment; for example, "/a/b/shot.png" gives
        // "shot.png".
        assertTrue(post.contains("filename=\"" + screenshot[0].substring(
                screenshot[0].lastIndexOf('/') + 1) + "\"\r\nContent-Type: image/png"));
        assertTrue(post.contains("\u0089PNG"));
        assertEquals("Save does nothing",
                json.getJSONArray("issues").getJSONObject(0).getString("des"));
        String steps = json.getJSONObject("snapshot").getString("user_step");
        assertTrue(steps, steps.contains(ScreenActivity.class.getName() + ": onResumed"));
        // `resource ID=-1` is expected because the button was never given an id, and `View.NO_ID`
        // is -1.
        assertTrue(steps, steps.contains(ScreenActivity.class.getName()
                + ": Event:(click) ViewId:(resource ID=-1) Type:(android.widget.Button)"));
    }

    private static void tap(Activity activity) {
        // `setContentView` put the button as the only child of the content frame.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Screen coordinates of the button's centre: its on-screen origin plus half its size.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point, passed to `Bugtags.onDispatchTouchEvent`
        // rather than to the view. The "click" step asserted above is expected from these two
        // events.
        for (int action : Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            Bugtags.onDispatchTouchEvent(activity, event);
            event.recycle();
        }
    }
}
