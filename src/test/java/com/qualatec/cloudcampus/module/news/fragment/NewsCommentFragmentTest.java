/*
 * Works through an article's comments on the latest-comments fragment of the comment list
 * activity. It waits for the single existing comment, which belongs to another user and so hides
 * its delete view. It then types into the input bar and sends, expecting the new comment first. It
 * likes that comment, waits for the like text to begin with the count 1, and deletes it through
 * the confirm dialog, which brings the older comment back on top.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import static com.qualatec.cloudcampus.module.homework.HomeworkActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.module.news.NewsCommentListActivity;
import com.qualatec.cloudcampus.module.news.NewsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 64: comment on an article, like one's comment and delete it again. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentFragmentTest extends BackendTest {

    @Test
    public void postLikeAndDeleteComment() {
        login(9011);
        Intent intent = new Intent().putExtra(NewsDetailsActivity.EXTRA_NEWS_ID, 105L);
        NewsCommentListActivity activity =
                Robolectric.buildActivity(NewsCommentListActivity.class, intent).setup().get();
        NewsCommentFragment latest = activity.getLatestFragment();
        // The fragment's list wraps its adapter in a HeaderViewListAdapter. Counting through
        // rows() leaves header and footer views out, so 1 means exactly one comment.
        waitFor(() -> rows(latest).getCount() == 1);
        // Another user's comment can't be deleted here.
        assertEquals(View.GONE, row(latest, 0).findViewById(R.id.item_news_comment_del)
                .getVisibility());

        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.item_news_comment_input);
        ((EditText) ((ViewGroup) bar.getChildAt(0)).getChildAt(1)).setText("很有用");
        bar.findViewWithTag("send").performClick();
        waitFor(() -> rows(latest).getCount() == 2);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertEquals("很有用", text(row(latest, 0), R.id.item_news_comment_content));

        row(latest, 0).findViewById(R.id.item_news_comment_like).performClick();
        // The like text starts with the count and a space, so matching "1 " accepts one like but
        // not, for example, 11.
        waitFor(() -> text(row(latest, 0), R.id.item_news_comment_like).startsWith("1 "));

        row(latest, 0).findViewById(R.id.item_news_comment_del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE)
                .performClick();
        waitFor(() -> rows(latest).getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("写得好", text(row(latest, 0), R.id.item_news_comment_content));
    }

    private static Adapter rows(NewsCommentFragment fragment) {
        return ((HeaderViewListAdapter) fragment.listView.getAdapter()).getWrappedAdapter();
    }

    private static View row(NewsCommentFragment fragment, int position) {
        return rows(fragment).getView(position, null, fragment.listView);
    }
}
