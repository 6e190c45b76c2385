package com.qualatec.cloudcampus.module.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.Toast;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.thrift.cloudcampus.PostQuestionRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 74: an action the server rewards with points shows the points toast from the reply
 * header's ext (BaseRequest, for every request).
 */
@RunWith(RobolectricTestRunner.class)
public class PointCardToastTest extends BackendTest {

    @Test
    public void rewardedActionShowsThePoints() {
        login(9011);
        backend.server.on("PostQuestionReq", call -> {
            call.replyExt.put("pointCard", "+5 小红花");
            return new PostQuestionRsp();
        });
        NewsFeedBackActivity ask =
                Robolectric.buildActivity(NewsFeedBackActivity.class).setup().get();
        ask.mFeedBackView.setText("孩子不爱读书怎么办？");
        ask.findViewById(R.id.titleBar_right_text).performClick();

        waitFor(() -> ShadowToast.shownToastCount() > 0 && pointsShown() != null);
        assertEquals("+5 小红花", pointsShown());
    }

    /** The text of the flower toast, if one was shown. */
    private static String pointsShown() {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                TextView text = toast.getView().findViewById(R.id.text);
                if (text != null) {
                    return text.getText().toString();
                }
            }
        }
        return null;
    }
}
