/*
 * Starts MainActivity as 9011 and finds the NewsHomeFragment among the support fragments. It waits
 * until the news adapter holds ten rows and the banner pager two pages, then checks the first and
 * tenth titles. countLocalNews must report the same ten, and the banner frame must be shown.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 61: a teacher's first tab shows the ten newest articles and the school's banners. */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeFragmentTest extends BackendTest {

    @Test
    public void teacherSeesTopTenAndBanners() {
        login(9011);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // findFirst takes the first attached fragment of that type. get() throws
        // NoSuchElementException if none is attached, which ends the test there.
        NewsHomeFragment home = (NewsHomeFragment) main.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof NewsHomeFragment)
                .findFirst().get();
        ViewPager banners = (ViewPager) home.bannerView.findViewById(R.id.banner_pager);
        waitFor(() -> home.newsAdapter.getCount() == 10 && banners.getAdapter().getCount() == 2);

        View first = home.newsAdapter.getView(0, null, home.mXListView);
        // Only this title is trimmed before comparing, so the first row's text may carry
        // surrounding whitespace while the tenth's is compared exactly.
        assertEquals("新闻12", ((TextView) first.findViewById(R.id.news_title_tv)).getText()
                .toString().trim());
        View last = home.newsAdapter.getView(9, null, home.mXListView);
        assertEquals("新闻3", ((TextView) last.findViewById(R.id.news_title_tv)).getText());
        assertEquals(10, home.countLocalNews());
        assertEquals(View.VISIBLE, home.bannerFrame.getVisibility());
    }
}
