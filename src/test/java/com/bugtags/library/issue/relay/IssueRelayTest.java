package com.bugtags.library.issue.relay;

import static org.junit.Assert.assertArrayEquals;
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

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IssueRelayTest {

    /** A screen of the test's own, with one button to tap. */
    public static class ScreenActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Button button = new Button(this);
            button.setText("Save");
            button.setClickable(true);
            setContentView(button);
        }
    }

    @Test
    public void reportFromRunningActivityHoldsScreenshotTagAndSteps() throws Exception {
        Bugtags.start("test-key", RuntimeEnvironment.getApplication(),
                Bugtags.BTGInvocationEventBubble, new BugtagsOptions().trackingCrashes(false));
        Activity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        Bugtags.onResume(activity);
        tap(activity);

        String[] screenshot = new String[1];
        Hook.capture(activity, path -> screenshot[0] = path);
        ImageProcessor.load(screenshot[0]);
        ArrayList<Issue> tags = new ArrayList<Issue>();
        tags.add(new Issue().setDescription("Save does nothing").setPixelX(10).setPixelY(20));
        File report = IssueRelay.save(new PipelineJob(screenshot[0], tags));

        JSONObject json = new JSONObject(IssueRelay.read(report));
        assertEquals(screenshot[0], json.getString("screenshot"));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(screenshot[0])) {
            assertEquals(4, in.read(head));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        assertEquals("Save does nothing",
                json.getJSONArray("issues").getJSONObject(0).getString("des"));
        String steps = json.getJSONObject("snapshot").getString("user_step");
        assertTrue(steps, steps.contains(ScreenActivity.class.getName() + ": onResumed"));
        assertTrue(steps, steps.contains(ScreenActivity.class.getName()
                + ": Event:(click) ViewId:(resource ID=-1) Type:(android.widget.Button)"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                json.getJSONObject("app").getString("id"));
    }

    private static void tap(Activity activity) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            Bugtags.onDispatchTouchEvent(activity, event);
            event.recycle();
        }
    }
}
