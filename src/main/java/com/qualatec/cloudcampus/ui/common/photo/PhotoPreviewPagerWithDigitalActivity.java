/*
 * Variant of the URL image preview with its own layout and its own pager and indicator fields,
 * which hide the base-class fields of the same names. initData repeats the base setup against
 * these fields. It sizes the indicator and jumps to the start page only when the URL list is
 * non-null and non-empty.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.os.Bundle;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.PageIndicatorView;
import com.qualatec.cloudcampus.view.gallery.touchview.GalleryViewPager;

/**
 * 功能：1.图片支持情况：url图片
 2.支持缩放
 3.支持滑动切换
 4.显示某个图片标注
 */
public class PhotoPreviewPagerWithDigitalActivity extends PhotoPreviewPagerActivity {



    @Bind(R.id.vPager_image)
    protected GalleryViewPager mViewPager;
    @Bind(R.id.pageindicator)
    protected PageIndicatorView pageIndicator;
    public static final String PAGE_INDICATOR_EXTRA = "page_indicator";
    public static final String PAGE_IMAGES_EXTRA = "page_images";

    public PhotoPreviewPagerWithDigitalActivity() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onPageSelected(int position) {
        pageIndicator.setCurrentPage(position);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        currentPage = getIntent().getIntExtra(PAGE_INDICATOR_EXTRA, 0);
        imageUrls = getIntent().getStringArrayListExtra(PAGE_IMAGES_EXTRA);
        mViewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
        mViewPager.setOnPageChangeListener(this);
        // With a null or empty list, the adapter and listener are still installed, but the
        // indicator is left unsized and the pager stays on its default item.
        if(null!= imageUrls&&0!=imageUrls.size()) {
            pageIndicator.setTotalPage(imageUrls.size());
            pageIndicator.setCurrentPage(currentPage);
            mViewPager.setCurrentItem(currentPage);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_digital_imageview_pager;
    }



}
