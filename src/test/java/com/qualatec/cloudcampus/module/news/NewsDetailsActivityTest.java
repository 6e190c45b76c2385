/*
 * Drives the article screen, which is given the news id as an intent extra. The first test waits
 * until the activity's news field is loaded and checks the page the WebView last loaded. It then
 * taps the second title-bar button to collect and the first to open the share dialog, picks the
 * fifth of its five grid items and waits for the success toast. The second test asks for id 999
 * and checks that the error view shows the deleted-article notice while the comment input bar is
 * gone.
 */
package com.qualatec.cloudcampus.module.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 63: read an article, collect it and share it to the class circle; a deleted one. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsActivityTest extends BackendTest {

    @Test
    public void readCollectAndShare() {
        login(9011);
        Intent intent = new Intent().putExtra(NewsDetailsActivity.EXTRA_NEWS_ID, 105L);
        NewsDetailsActivity activity =
                Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        // Waiting for news first means the URL check runs only after the article load has
        // answered.
        waitFor(() -> activity.news != null);
        assertEquals("http://127.0.0.1/news/105.html",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        activity.findViewById(R.id.titleBar_right_btn_two).performClick();
        // The test waits on the toast and then asserts the flag, so isCollected must already be
        // set by the time the toast appears.
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.news.isCollected);

        activity.findViewById(R.id.titleBar_right_btn).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        GridView items = (GridView) share.findViewById(R.id.share_grid_view);
        assertEquals(5, items.getCount());
        // Index 4 is the last of the five items counted above. Only the success toast shows that
        // sharing to that target went through.
        shadowOf(items).performItemClick(4);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deletedArticleShowsNotice() {
        login(9011);
        Intent intent = new Intent().putExtra(NewsDetailsActivity.EXTRA_NEWS_ID, 999L);
        NewsDetailsActivity activity =
                Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        TextView notice = (TextView) activity.findViewById(R.id.webview_error_notice_text);
        // The notice is polled because it is filled in only after the server has answered for id
        // 999. Until then the TextView may hold other text.
        waitFor(() -> "本文章已被删除".equals(notice.getText().toString()));
        assertEquals(View.VISIBLE,
                activity.findViewById(R.id.webview_error_view).getVisibility());
        assertEquals(View.GONE,
                activity.findViewById(R.id.input_bar_comment_in_web_page).getVisibility());
    }
}
