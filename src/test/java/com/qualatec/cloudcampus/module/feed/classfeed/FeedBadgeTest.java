package com.qualatec.cloudcampus.module.feed.classfeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.FeedTestSession;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.PostFeedActionRsp;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 20: the teacher likes a parent's post; the parent's synced count shows on the feed tab, and
 * opening the messages clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBadgeTest {
    @Rule
    public FeedTestSession session = new FeedTestSession(FeedTestSession.TEACHER);

    @Test
    public void likeOnOwnPostShowsHintAndRedDotUntilRead() throws Exception {
        AtomicBoolean liked = new AtomicBoolean();
        RequestManager.getInstance().sendPostFeedAction(new RequestManager.ResultCallback<PostFeedActionRsp>() {
            @Override
            public void onSuccess(PostFeedActionRsp rsp) {
                liked.set(true);
            }

            @Override
            public void onError(String msg, int code) {
            }
        }, FeedOperation.Like, 7002L);
        FeedTestSession.waitUntil(liked::get);
        session.logIn(FeedTestSession.PARENT);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feedTab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFeedFragment) {
                feedTab = fragment.getView();
            }
        }
        TextView hint = feedTab.findViewById(R.id.class_feed_new_my_feed_text);
        FeedTestSession.waitUntil(() -> "1条新消息".equals(hint.getText().toString()));
        assertEquals("1条新消息", hint.getText().toString());
        View hintLayout = feedTab.findViewById(R.id.class_feed_new_my_feed_text_layout);
        assertEquals(View.VISIBLE, hintLayout.getVisibility());
        ViewGroup feedTabButton = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(1);
        assertEquals(View.VISIBLE, feedTabButton.getChildAt(1).getVisibility());

        hint.performClick();
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(MineMessageActivity.class.getName(), messages.getComponent().getClassName());
        // Opening the messages clears their count, at the server and on the tab.
        Robolectric.buildActivity(MineMessageActivity.class, messages).setup();
        FeedTestSession.waitUntil(() -> hintLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, hintLayout.getVisibility());
        assertEquals(View.GONE, feedTabButton.getChildAt(1).getVisibility());
    }
}
