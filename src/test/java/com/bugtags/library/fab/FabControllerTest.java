package com.bugtags.library.fab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.bugtags.library.utils.ConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FabControllerTest {

    @Test
    public void releasedButtonGlidesToNearerEdge() {
        FabController fab = new FabController(RuntimeEnvironment.getApplication());
        fab.e();
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager.LayoutParams params = fab.floatingParams();

        // Let go just left of the middle: it docks left.
        drag(fab, ConfigUtils.screenWidth / 2 - fab.fabSize);
        assertEquals(fab.leftEdgeX, params.x);
        assertEquals(0, fab.dockSide);

        // Let go just right of the middle: it docks right.
        drag(fab, ConfigUtils.screenWidth / 2 + 1);
        assertEquals(fab.rightEdgeX, params.x);
        assertEquals(1, fab.dockSide);
    }

    /** Drags the button from where it is so that its left side ends at x, and lets go. */
    private static void drag(FabController fab, int x) {
        int fromX = fab.floatingParams().x;
        int y = fab.floatingParams().y;
        long now = SystemClock.uptimeMillis();
        touch(fab, now, MotionEvent.ACTION_DOWN, fromX, y);
        touch(fab, now, MotionEvent.ACTION_MOVE, x, y);
        touch(fab, now, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(FabController fab, long time, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        fab.floatingView.dispatchTouchEvent(event);
        event.recycle();
    }
}
