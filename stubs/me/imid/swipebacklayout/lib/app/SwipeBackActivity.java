package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Stand-in for SwipeBackLayout's {@code SwipeBackActivity} (me.imid.swipebacklayout, not served by
 * Maven Central), the base of every screen. It is an AppCompat activity whose Rx lifecycle comes
 * from the served RxLifecycle ({@code bindToLifecycle()}). With the swipe switch on, a drag that
 * starts at the left edge and travels a third of the screen width to the right finishes the
 * activity.
 */
public class SwipeBackActivity extends RxAppCompatActivity {
    private static final int EDGE_DP = 20;

    private boolean swipeBackEnabled = true;
    private float downX = -1;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
    }

    /**
     * The content never follows the finger here, only the release point is judged, whereas
     * SwipeBackLayout drags the screen along and slides it away.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (swipeBackEnabled) {
            float density = getResources().getDisplayMetrics().density;
            int width = getResources().getDisplayMetrics().widthPixels;
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX() <= EDGE_DP * density ? event.getX() : -1;
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downX >= 0) {
                boolean farEnough = event.getX() - downX > width / 3f;
                downX = -1;
                if (farEnough) {
                    finish();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
