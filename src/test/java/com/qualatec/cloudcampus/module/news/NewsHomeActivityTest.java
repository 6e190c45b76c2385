/*
 * Opens one news category through the categoryId and title extras and waits for six rows. The
 * first row's title confirms newest-first order, and getTotalCount must agree with the six rows
 * shown.
 */
package com.qualatec.cloudcampus.module.news;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 62: one category's news, newest first. */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeActivityTest extends BackendTest {

    @Test
    public void categoryListShowsItsNews() {
        login(9011);
        // categoryId is put as a String, not a number, so the activity must read it back as a
        // string extra to find category 1.
        Intent intent = new Intent().putExtra("categoryId", "1").putExtra("title", "校园");
        NewsHomeActivity activity =
                Robolectric.buildActivity(NewsHomeActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter.getCount() == 6);

        TextView title = (TextView) activity.adapter.getView(0, null, activity.mXListView)
                .findViewById(R.id.news_title_tv);
        assertEquals("新闻11", title.getText().toString());
        assertEquals(6, activity.getTotalCount());
    }
}
