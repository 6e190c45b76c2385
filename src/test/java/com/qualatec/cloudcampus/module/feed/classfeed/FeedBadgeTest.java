/*
 * Checks that a like on the parent's post shows up as a count on the parent's main screen and
 * disappears once read. The test first acts as the teacher, liking post 7002 directly through
 * RequestManager, then logs in as the parent and builds MainActivity. It finds the feed tab's view
 * and the home plugin list among the activity's fragments. It checks the hint text and the dot on
 * the second indicator button, follows the hint into MineMessageActivity and waits for both to
 * hide. Finally it changes the server's stored count for user 21 and cycles pause and resume,
 * waiting for the home row's badge to show the new value.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.FeedTestSession;
import com.qualatec.cloudcampus.module.plugin.MainPluginFragment;
import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.PostFeedActionRsp;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.CountType;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 20: the teacher likes a parent's post; the parent's synced count shows on the feed tab, and
 * opening the messages clears it. Back on the main screen, its sync brings a count the server
 * raised since, which shows on its home row without a pull.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBadgeTest {
    @Rule
    public FeedTestSession session = new FeedTestSession(FeedTestSession.TEACHER);

    @Test
    public void likeOnOwnPostShowsHintAndRedDotUntilRead() throws Exception {
        AtomicBoolean liked = new AtomicBoolean();
        // onError does nothing, so a failed like leaves the flag false and the wait below is what
        // fails.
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
        // The session switches to the parent before MainActivity is built, so the activity loads
        // the parent's counts.
        session.logIn(FeedTestSession.PARENT);

        ActivityController<MainActivity> shown =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        View feedTab = null;
        ListView homeRows = null;
        // Either reference stays null if its fragment is missing, and the lookups below then
        // throw.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFeedFragment) {
                feedTab = fragment.getView();
            } else if (fragment instanceof MainPluginFragment) {
                homeRows = fragment.getView().findViewById(R.id.list);
            }
        }
        TextView hint = feedTab.findViewById(R.id.class_feed_new_my_feed_text);
        // The hint is filled in asynchronously after the sync, so the test waits for the exact
        // text before asserting.
        FeedTestSession.waitUntil(() -> "1条新消息".equals(hint.getText().toString()));
        assertEquals("1条新消息", hint.getText().toString());
        View hintLayout = feedTab.findViewById(R.id.class_feed_new_my_feed_text_layout);
        assertEquals(View.VISIBLE, hintLayout.getVisibility());
        // Child 1 of the indicator is taken as the feed tab's button, and that button's child 1 as
        // its red dot.
        ViewGroup feedTabButton = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(1);
        assertEquals(View.VISIBLE, feedTabButton.getChildAt(1).getVisibility());

        hint.performClick();
        Intent messages = shadowOf(main).getNextStartedActivity();
        // The hint's click only starts an intent; the activity is built by hand next from that
        // same intent so it gets the same extras.
        assertEquals(MineMessageActivity.class.getName(), messages.getComponent().getClassName());
        // Opening the messages clears their count, at the server and on the tab.
        Robolectric.buildActivity(MineMessageActivity.class, messages).setup();
        // Waiting on the hint layout covers the clear at the server and the main screen's reaction
        // to it.
        FeedTestSession.waitUntil(() -> hintLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, hintLayout.getVisibility());
        assertEquals(View.GONE, feedTabButton.getChildAt(1).getVisibility());

        // A local copy is needed because homeRows is reassigned above and so cannot be captured by
        // the lambdas.
        ListView rows = homeRows;
        // Waiting for the row first means the later value of "3" comes from the changed count, not
        // from the first load.
        FeedTestSession.waitUntil(() -> badge(rows, "main.classNotice") != null);
        // The server state is written directly for user 21, the parent, as a numeric count.
        session.server.state.countsOf(21).put("main.classNotice", new Count()
                .setKey("main.classNotice").setType(CountType.CountType_Num).setValue("3"));
        // Pausing and resuming the already shown activity makes it sync again, with no pull on the
        // list.
        shown.pause().resume();
        FeedTestSession.waitUntil(() -> "3".equals(badge(rows, "main.classNotice")));
    }

    /** The badge text of the plugin's home row ("" while hidden); null while there is no row. */
    private static String badge(ListView rows, String key) {
        // A fresh view per match reflects the current item; the dot counts as hidden unless it is
        // VISIBLE.
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof PluginItem && key.equals(((PluginItem) item).key)) {
                TextView dot = adapter.getView(i, null, rows).findViewById(R.id.homepage_redot);
                return dot.getVisibility() == View.VISIBLE ? dot.getText().toString() : "";
            }
        }
        return null;
    }
}
