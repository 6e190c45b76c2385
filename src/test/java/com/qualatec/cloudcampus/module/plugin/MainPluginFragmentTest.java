/*
 * Checks the parent's plugin list on MainActivity's MainPluginFragment, with FeedTestSession set
 * up as a rule for a parent. openHomeTab builds the activity, picks the fragment and waits until
 * the row keyed main.growth exists, so each test starts with the list loaded. Rows are found by
 * PluginItem key, not by fixed position. The second test taps the growth plugin, checks the
 * WebActivity URL for the user id and the account token, and waits for the badge to hide.
 */
package com.qualatec.cloudcampus.module.plugin;

import static com.qualatec.cloudcampus.module.homework.HomeworkActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.module.feed.FeedTestSession;
import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;
import com.qualatec.cloudcampus.ui.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 18 and 19: the parent's home tab lists the school's plugins with badges; one is opened. */
@RunWith(RobolectricTestRunner.class)
public class MainPluginFragmentTest {
    @Rule
    public FeedTestSession session = new FeedTestSession(FeedTestSession.PARENT);
    private MainActivity main;
    private MainPluginFragment home;

    @Before
    public void openHomeTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If more than one MainPluginFragment is attached, the loop keeps the last one found.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainPluginFragment) {
                home = (MainPluginFragment) fragment;
            }
        }
        // Every test reads the main.growth row, so waiting for it to exist means the list has
        // loaded from the backend.
        FeedTestSession.waitUntil(() -> row("main.growth") != null);
    }

    @Test
    public void listsPluginsWithTheirBadges() {
        assertEquals("班级通知", text(row("main.classNotice"), R.id.homepage_topleft_textview));
        // position returns an Integer and < unboxes it, so a missing key throws
        // NullPointerException instead of failing the assertion.
        assertTrue("the class notice comes first", position("main.classNotice") < position("main.growth"));
        View growth = row("main.growth");
        assertEquals("成长档案", text(growth, R.id.homepage_topleft_textview));
        assertEquals("本周成长报告", text(growth, R.id.homepage_bottomtextview_notice));
        assertEquals(View.VISIBLE, growth.findViewById(R.id.homepage_redot).getVisibility());
        // The badge shows the unread count as text, here 2, in the same view whose visibility is
        // checked above.
        assertEquals("2", text(growth, R.id.homepage_redot));
    }

    @Test
    public void webPluginOpensWithAuthParamsAndClearsItsBadge() throws Exception {
        int position = position("main.growth");
        // The row's position is also passed as its id.
        home.listview.performItemClick(row("main.growth"), position, position);

        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra(WebActivity.EXTRA_URL);
        // The URL must start with the plugin's connect address and growth page, include userId 21
        // between & separators, and end with the account's current token.
        assertTrue(url, url.startsWith("https://open.platform.example/connect?page=growth&appId="));
        assertTrue(url, url.contains("&userId=21&"));
        assertTrue(url, url.endsWith("&token=" + AccountManager.getInstance().getToken()));

        // row() is called again inside the condition because each call builds a new view from the
        // adapter. A view taken before the click would not show the cleared badge.
        FeedTestSession.waitUntil(() -> row("main.growth").findViewById(R.id.homepage_redot)
                .getVisibility() != View.VISIBLE);
        assertTrue(row("main.growth").findViewById(R.id.homepage_redot).getVisibility() != View.VISIBLE);
    }

    /**
     * Scans the adapter in order and returns the first PluginItem whose key matches, so with
     * duplicate keys the earliest wins. It returns null if none matches, and items that are not
     * PluginItem are skipped.
     */
    private Integer position(String key) {
        ListAdapter adapter = home.listview.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof PluginItem && key.equals(((PluginItem) item).key)) {
                return i;
            }
        }
        return null;
    }

    private View row(String key) {
        Integer position = position(key);
        // Returns a new view for the key's row each time, or null when the key is not in the list.
        return position == null ? null : home.listview.getAdapter().getView(position, null, home.listview);
    }
}
