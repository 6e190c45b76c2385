/*
 * Checks the growth-topic screen. The title-bar submit text is not clickable while the input is
 * empty, becomes clickable once text is set on mFeedBackView, and submitting shows the success
 * toast and finishes the activity.
 */
package com.qualatec.cloudcampus.module.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 66: a growth topic is submitted once something is written. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedBackActivityTest extends BackendTest {

    @Test
    public void submitsTopic() {
        login(9011);
        NewsFeedBackActivity ask =
                Robolectric.buildActivity(NewsFeedBackActivity.class).setup().get();
        View submit = ask.findViewById(R.id.titleBar_right_text);
        assertFalse(submit.isClickable());

        // There is no wait between setText and the clickability check, so the screen has to react
        // to the field's text change at once, not when submit is pressed.
        ask.mFeedBackView.setText("孩子不爱读书怎么办？");
        assertTrue(submit.isClickable());
        submit.performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ask.isFinishing());
    }
}
