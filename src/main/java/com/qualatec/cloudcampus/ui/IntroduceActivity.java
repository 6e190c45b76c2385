/*
 * Builds a four-page introduction pager from bundled drawables and ends it with an entry button.
 * initViews inflates one view per image and loads each image through the inherited imageLoader. It
 * collects the views in pageViews and hands that same list to IntroducePagerAdapter, which
 * attaches and detaches those prebuilt views instead of creating new ones. The last page uses a
 * different layout that carries the btn_enter button.
 */
package com.qualatec.cloudcampus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.BaseActivity;
import com.qualatec.cloudcampus.view.indicator.CirclePageIndicator;
import com.qualatec.cloudcampus.view.indicator.IconProvider;
import com.qualatec.cloudcampus.view.indicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

public class IntroduceActivity extends BaseActivity {
    /**
     * Page order follows this array. Its length also sets the adapter's page count and the
     * starting capacity of pageViews.
     */
    private static final int[] introduceImages = {
            R.drawable.introduce1,
            R.drawable.introduce2,
            R.drawable.introduce3,
            R.drawable.introduce4
    };


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        View view1 = getLayoutInflater().inflate(R.layout.activity_introduce_item, null);
        ImageView imageView1 = (ImageView) view1.findViewById(R.id.img);
        // Appending "" turns the int resource id into a string. DRAWABLE.wrap prefixes Universal
        // Image Loader's drawable scheme, so the loader reads it as a resource rather than a file
        // or URL.
        imageLoader.displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(introduceImages[0]+""), imageView1);
        pageViews.add(view1);

        View view2 = getLayoutInflater().inflate(R.layout.activity_introduce_item, null);
        ImageView imageView2 = (ImageView) view2.findViewById(R.id.img);
        imageLoader.displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(introduceImages[1]+""), imageView2);
        pageViews.add(view2);


        View view3 = getLayoutInflater().inflate(R.layout.activity_introduce_item, null);
        ImageView imageView3 = (ImageView) view3.findViewById(R.id.img);
        imageLoader.displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(introduceImages[2]+""), imageView3);
        pageViews.add(view3);


        // activity_introduce_item3 must contain btn_enter; if findViewById returns null there, the
        // setOnClickListener call below throws.
        View view4 = getLayoutInflater().inflate(R.layout.activity_introduce_item3, null);
        ImageView imageView4 = (ImageView) view4.findViewById(R.id.img);
        imageLoader.displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(introduceImages[3]+""), imageView4);

        Button btnEnter = (Button) view4.findViewById(R.id.btn_enter);
        btnEnter.setOnClickListener(new IntroduceClickListener(this));


        pageViews.add(view4);
        // The adapter keeps a reference to this list, not a copy, so all four views must already
        // be added.
        pagerAdapter = new IntroducePagerAdapter(pageViews);

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);

        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    final void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    final void jumpToNext() {
        IntentLauncher.enterLogin(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce;
    }

    private PageIndicator indicator;
    private ViewPager pager;
    private List<View> pageViews = new ArrayList<View> (introduceImages.length);

    private PagerAdapter pagerAdapter;

    public class IntroducePagerAdapter extends PagerAdapter implements IconProvider {

        private List<View> pageViews;

        public IntroducePagerAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
        }


        /**
         * Returns the drawable id that page i displays. An i outside 0–3 throws
         * ArrayIndexOutOfBoundsException.
         */
        @Override
        public int getIconResId(int i) {
            return introduceImages[i];
        }

        @Override
        public int getCount() {
            return introduceImages.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            (container).removeView(pageViews.get(position));
        }

        /**
         * Adds the stored view at child index 0 and returns that same view as the page key, so
         * isViewFromObject matches by identity. destroyItem detaches it, but pageViews keeps it
         * for reuse.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            (container).addView(pageViews.get(position), 0);
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
