/*
 * Logs in as user 9011, opens PointCardActivity and waits for two history entries, then checks the
 * total, the newest entry's action and points, and the exchange button's URL. The static text
 * helper is shared with the other garden tests.
 */
package com.qualatec.cloudcampus.module.garden;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.module.BackendTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 71: a teacher's points card, its history, and the way to the exchange site. */
@RunWith(RobolectricTestRunner.class)
public class PointCardActivityTest extends BackendTest {

    @Test
    public void showsPointsAndHistory() {
        login(9011);
        PointCardActivity card = Robolectric.buildActivity(PointCardActivity.class).setup().get();
        waitFor(() -> card.adapter.getCount() == 2);
        // Advancing the main looper's clock by five seconds lets delayed main-thread work finish
        // before the total is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("1500", text(card.findViewById(R.id.point_card_count)));
        // Position 0 is the newest entry.
        View newest = card.adapter.getView(0, null, card.mXListView);
        assertEquals("发布作业", text(newest.findViewById(R.id.tv_point_card_operate)));
        assertEquals("+5", text(newest.findViewById(R.id.tv_point_card_flower)));

        // The button starts WebActivity, and the URL travels in EXTRA_URL.
        card.pointButton.performClick();
        assertEquals("http://127.0.0.1/garden/exchange.html",
                shadowOf(card).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));
    }

    static String text(View view) {
        // The cast throws if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
