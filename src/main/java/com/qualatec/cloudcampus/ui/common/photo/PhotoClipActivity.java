/*
 * Shows an image inside a clip layout, cuts the chosen region into a circle and returns the result
 * to the caller. initData reads the source path from the intent, decodes a scaled bitmap and hands
 * it to the layout. The right title-bar button saves the circular crop as a new PNG file and
 * returns its absolute path with RESULT_OK. The back button returns RESULT_CANCELED instead. The
 * decoded bitmap is kept in a field so onDestroy can recycle it.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.FileUtil;
import com.qualatec.cloudcampus.AppConstants;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.BitmapUtil;
import com.qualatec.cloudcampus.view.clipimage.ClipImageLayout;

import java.io.File;

/**
 * 圆形裁剪界面
 */
public class PhotoClipActivity extends TitleBarActivity {

    @Bind(R.id.id_clipImageLayout)
    ClipImageLayout mClipImageLayout;

    /**
     * Set in initData from the ORIGINAL_PATH extra and read again in onRightClick, so the
     * launching intent must supply it.
     */
    private String originalPath;
    Bitmap bitmap = null;

    public static final String ORIGINAL_PATH = "original_path";
    public static final String CIRCLE_PATH = "circle_path";

    public PhotoClipActivity() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleText("");
        setRightText("");
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onRightClick(View v) {
        Bitmap bitmap = mClipImageLayout.getClipBitmap();
        bitmap = BitmapUtil.toCircleBitmap(bitmap);
        File file = FileUtil.newImageFile();
        BitmapUtil.saveAsPng(bitmap, file);

        //删除拍照保存的图片
        if (originalPath.substring(0, originalPath.lastIndexOf("/")).equals(AppConstants.CAPTURE_DIR_PATH)) {
            FileUtil.deleteFile(originalPath);
        }

        // The new file's absolute path goes back under CIRCLE_PATH, and finish closes the screen
        // right after the result is set.
        Intent data = new Intent();
        data.putExtra(CIRCLE_PATH, file.getAbsolutePath());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onLeftClick(View v) {
        setResult(Activity.RESULT_CANCELED);
        super.onLeftClick(v);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //获得Activity传过来的原始图片path
        originalPath = getIntent().getStringExtra(ORIGINAL_PATH);
        bitmap = BitmapUtil.decodeScaledFile(originalPath);
        mClipImageLayout.setImageDrawable(bitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clip;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Skips recycling when no bitmap was decoded or when it was already recycled.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


}
