/*
 * Full-screen pager for browsing photos one at a time while ticking or unticking each. It is
 * started with the page to open, all page paths, the already-selected paths and a count of photos
 * chosen before. The check box and its wrapper both edit the same selectedImages list against a
 * limit of 9 minus that earlier count, and the finish button follows each change. Every exit
 * returns the list in the launching intent; only the finish button reports RESULT_OK.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.BaseActivity;
import com.qualatec.cloudcampus.view.gallery.adapter.FilePagerAdapter;
import com.qualatec.cloudcampus.view.gallery.touchview.GalleryViewPager;

import java.util.ArrayList;

/**
 * 功能描述:点击九宫格中图片,查看大图,并且可以对图片进行选择
 *
 */
public class PhotoSelectedPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String EXTRA_PAGE_INDICATOR = "page_indicator";  //当前页
    public static final String EXTRA_PAGE_IMAGES = "page_images";   //所有图片
    public static final String EXTRA_SELECTED_IMAGES = "selected_images";   //所有选中的图片
    public static final String EXTRA_SELECTED_PIC_COUNT = "selected_pic_count";   //已经存在的图片数量

    @Bind(value = R.id.vPager_album_image) GalleryViewPager mViewPager;
    @Bind(R.id.chk_album_preview_photos_select) CheckBox mCheckBox;
    @Bind(R.id.btn_media_preview_finish) Button mFinishBtn;
    @Bind(R.id.imgBtn_back) ImageButton mBackImgBtn;
    @Bind(R.id.tv_indicator_info)TextView mIndicatorInfo;

    private int currentPosition;
    /**
     * Starts empty, so updatePageIndicator shows a total of 0 rather than failing if it runs
     * before initData replaces this list.
     */
    private ArrayList<String> pageImages = new ArrayList<>();
    /**
     * Stays null until the intent supplies a list or a click creates one. The click handlers
     * create it on demand, and the other readers check for null.
     */
    private ArrayList<String> selectedImages;
    private int selectedPicCount;  //已经选择的图片数量

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_imageview_pager;
    }

    @Override
    public void initViews() {
        updatePageIndicator();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        currentPosition = getIntent().getIntExtra(EXTRA_PAGE_INDICATOR, 0);
        pageImages = getIntent().getStringArrayListExtra(EXTRA_PAGE_IMAGES);
        selectedImages = getIntent().getStringArrayListExtra(EXTRA_SELECTED_IMAGES);
        selectedPicCount = getIntent().getIntExtra(EXTRA_SELECTED_PIC_COUNT,0);

        mViewPager.setAdapter(new FilePagerAdapter(this, pageImages));
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(currentPosition);
        // Ticks the box only if the opening page's path is already in the list; a null list means
        // nothing is ticked.
        if (selectedImages != null && selectedImages.contains(pageImages.get(currentPosition))) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
        updateFinishButton();
    }

    @OnClick(R.id.chk_album_preview_photos_select)
    public void checkboxClick(View view){
        if(selectedImages == null){
            selectedImages = new ArrayList<>();
        }
        // The CheckBox toggles before this handler runs, so isChecked is the new state. With
        // selectedPicCount 4 the limit is 5, so a sixth tick is reverted and a prompt shows.
        if (mCheckBox.isChecked()) {
            if (selectedImages.size() >= (9 - selectedPicCount)){
                ToastUtil.showFormat(getResources().getString(R.string.album_select_pic_prompt), 0, 9 - selectedPicCount);
                mCheckBox.setChecked(false);
                return;
            }
            selectedImages.add(pageImages.get(currentPosition));
        } else {
            selectedImages.remove(pageImages.get(currentPosition));
        }
        updateFinishButton();
    }

    @OnClick(R.id.ll_album_preview_photos_select_wrap)
    public void checkboxWrapClick(View view){
        if(selectedImages == null){
            selectedImages = new ArrayList<>();
        }

        // The wrapper is not the check box, so the box still shows the old state here. This method
        // flips the box itself, and only after the limit check passes.
        if (!mCheckBox.isChecked()) {
            if (selectedImages.size() >= (9 - selectedPicCount)){
                ToastUtil.showFormat(getResources().getString(R.string.album_select_pic_prompt), 0, 9 - selectedPicCount);
                return;
            }
            mCheckBox.setChecked(true);
            selectedImages.add(pageImages.get(currentPosition));
        } else {
            mCheckBox.setChecked(false);
            selectedImages.remove(pageImages.get(currentPosition));
        }
        updateFinishButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(Activity.RESULT_CANCELED);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btn_media_preview_finish)
    public void selectFinish(View view) {
        finishWithResult(Activity.RESULT_OK);
    }

    @OnClick(R.id.imgBtn_back)
    public void back(View view) {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    private void updateFinishButton(){
        // Enabled only when there is at least one pick. The format receives the pick count and the
        // limit, so 2 picks with 3 earlier photos gives 2 and 6.
        if (selectedImages != null && selectedImages.size() > 0) {
            mFinishBtn.setText(String.format(getResources().getString(R.string.album_sure_format),selectedImages.size(), 9 - selectedPicCount));
            mFinishBtn.setEnabled(true);
        } else {
            mFinishBtn.setText(getResources().getString(R.string.album_sure));
            mFinishBtn.setEnabled(false);
        }
    }

    private void updatePageIndicator(){
        // Shows a one-based position, so page index 0 of 12 photos appears as 1 and 12.
        mIndicatorInfo.setText(String.format(getResources().getString(R.string.album_indicator_format), currentPosition + 1, pageImages.size()));
    }

    private void finishWithResult(int resultCode) {
        Bundle bundle = new Bundle();
        // The extras go onto the launching intent itself, so the caller gets its original extras
        // back plus selected_pic. selected_pic is null if the intent carried no list and nothing
        // was clicked.
        bundle.putStringArrayList("selected_pic", selectedImages);
        Intent intent = getIntent();
        intent.putExtras(bundle);
        setResult(resultCode,intent);
        finish();
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int pageIndex) {

    }

    @Override
    public void onPageSelected(int pageIndex) {
        String tempPath = pageImages.get(pageIndex);
        if(selectedImages != null && selectedImages.contains(tempPath)){
            mCheckBox.setChecked(true);
        }else{
            mCheckBox.setChecked(false);
        }

        // currentPosition must follow the page so that the check handlers add or remove the path
        // of the page now shown.
        currentPosition = pageIndex;
        updatePageIndicator();
    }
}
