/*
 * Full-screen, swipeable preview of a list of image URLs with a page indicator. initData reads the
 * URL list and the start index from the intent, sizes the indicator, installs an adapter that
 * builds one zoomable URL image view per page, and jumps to the start page. onPageSelected keeps
 * the indicator in step with swipes. Each page's image gets click and long-click listeners, and
 * showSaveDialog opens an item dialog whose callback receives the pressed image view. After state
 * is saved, the fragment manager is told through reflection that state is not saved.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.ItemDialogUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.BaseActivity;
import com.qualatec.cloudcampus.view.PageIndicatorView;
import com.qualatec.cloudcampus.view.gallery.adapter.UrlPagerAdapter;
import com.qualatec.cloudcampus.view.gallery.touchview.GalleryViewPager;
import com.qualatec.cloudcampus.view.gallery.touchview.UrlTouchImageView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：
 * 1.图片支持情况：url图片
 * 2.支持缩放
 * 3.支持滑动切换
 * 4.显示某个图片
 */
public class PhotoPreviewPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled from PAGE_IMAGES_EXTRA in initData; it must be non-null because its size is read
     * right away.
     */
    protected ArrayList<String> imageUrls;
    /**
     * Index of the page shown first, taken from PAGE_INDICATOR_EXTRA, with 0 when the extra is
     * missing.
     */
    protected int currentPage;
    public static final String PAGE_INDICATOR_EXTRA = "page_indicator";
    public static final String PAGE_IMAGES_EXTRA = "page_images";

    @Bind(R.id.vPager_image)
    protected GalleryViewPager mViewPager;
    @Bind(R.id.pageindicator)
    protected PageIndicatorView pageIndicator;

    public PhotoPreviewPagerActivity() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        pageIndicator.setCurrentPage(position);
    }

    @Override
    public void initViews() {

    }

    ///无滑动关闭效果
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        currentPage = getIntent().getIntExtra(PAGE_INDICATOR_EXTRA, 0);
        imageUrls = getIntent().getStringArrayListExtra(PAGE_IMAGES_EXTRA);
        pageIndicator.setTotalPage(imageUrls.size());
        pageIndicator.setCurrentPage(currentPage);
        mViewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
        // The listener is registered before setCurrentItem, so jumping to a start index other than
        // 0 also reaches onPageSelected and the indicator.
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(currentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_imageview_pager;
    }

    class ImagePagerAdapter extends UrlPagerAdapter {
        final PhotoPreviewPagerActivity activity = PhotoPreviewPagerActivity.this;

        ImagePagerAdapter(Context context, List<String> datas) {
            super(context, datas);
            Class<Hack> hack = Hack.class;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            UrlTouchImageView iv = new UrlTouchImageView(context);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The page view is inserted at index 0 of the pager container and returned as this
            // page's key object.
            view.addView(iv, 0);
            iv.setUrl(dataList.get(position));
            // Both listeners receive this adapter, whose activity field points at the enclosing
            // activity; the long-click listener also gets the page view itself.
            iv.getImageView().setOnClickListener(new ImageClickListener(ImagePagerAdapter.this));
            iv.getImageView().setOnLongClickListener(new ImageLongClickListener(ImagePagerAdapter.this, iv));

            return iv;
        }

    }
    //保存当前页面状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        fixFragmentStateNotSaved();
    }

    // Calls the fragment manager's noteStateNotSaved via reflection after the state has been saved
    private void fixFragmentStateNotSaved() {

        // Runs only on Honeycomb and later. The loop climbs the class chain to the first class
        // whose simple name is Activity and reads its declared mFragments field. It then invokes
        // the declared noteStateNotSaved method of that field's object. If no such class, field or
        // method exists, the exception (including the null reached above the top of the chain) is
        // caught and only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Class cls = getClass();
                do{
                    cls = cls.getSuperclass();
                }while(!"Activity".equals( cls.getSimpleName()));
                Field fragmentMgrField = cls.getDeclaredField("mFragments");
                fragmentMgrField.setAccessible(true);

                Object fragmentMgr = fragmentMgrField.get(this);
                Method noteStateNotSavedMethod = fragmentMgr.getClass().getDeclaredMethod("noteStateNotSaved");
                noteStateNotSavedMethod.invoke(fragmentMgr);

                Log.d("DLOutState", "Successful call for noteStateNotSaved!!!");
            } catch (Exception ex) {
                Log.e("DLOutState", "Exception on worka FM.noteStateNotSaved", ex);
            }
        }


    }

    /**
     * PhotoSaveCallback receives this activity and the image view that was long-pressed, so the
     * chosen dialog item can act on that view.
     */
    public void showSaveDialog(final UrlTouchImageView imageView){
        ItemDialogUtils.showItemDialog(this, null, new String[]{}, new PhotoSaveCallback(this, imageView));
    }



}
