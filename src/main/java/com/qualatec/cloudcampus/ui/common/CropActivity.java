/*
 * Shows a picked image in a crop view and returns either the path of a saved cropped file or a
 * cancel result. initData loads the image from the path in the intent and wires the rotate,
 * confirm and cancel controls to small listener classes that reach back into this activity's
 * package-visible fields. Confirming crops into croppedBitmap, saves it on a background thread and
 * finishes through CropFinishRunnable; a failure to load or crop ends in cancelCrop. onDestroy
 * frees the cropped bitmap.
 */
package com.qualatec.cloudcampus.ui.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bugtags.library.Bugtags;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.BaseActivity;
import com.qualatec.cloudcampus.view.cropper.CropImageView;

import java.io.File;

public class CropActivity extends BaseActivity {

    public static final String EXTRA_ORIGINAL_PATH = "original_path";
    public static final String EXTRA_CROPPED_IMAGE_PATH = "cropped_image_path";

    private final static String TAG = CropActivity.class.getSimpleName();

    /**
     * Package-visible so RotateClickListener and CropClickListener can drive the view and store
     * the crop result.
     */
    CropImageView cropImageView;
    /**
     * Set by the first confirm tap and reused on later taps; recycled in onDestroy.
     */
    Bitmap croppedBitmap;
    private boolean isCropping;
    private static final int ROTATE_ANGLE = 90;

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    private LinearLayout containerLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        AppLogger.debug(TAG, "onInitData");
        // A missing extra gives null, and new File(null) throws, which the catch below turns into
        // a cancel.
        String path = getIntent().getStringExtra(EXTRA_ORIGINAL_PATH);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        try {
            cropImageView.setImageUri(Uri.fromFile(new File(path)));
        } catch (Throwable e) {
            ToastUtil.show((CharSequence) "读取图片失败，请重新选择");
            Bugtags.sendException(e);
            cancelCrop();
        }

        ImageView rotatePortrait = (ImageView) findViewById(R.id.Button_rotate);
        rotatePortrait.setOnClickListener(new RotateClickListener(this));

        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropImageView.setBackgroundColor(getResources().getColor(R.color.crop_overlay_black));

        View confirm = findViewById(R.id.Button_crop);
        // The original path goes to the confirm listener so the save step can decide whether to
        // delete the source.
        confirm.setOnClickListener(new CropClickListener(this, path));

        View back = findViewById(R.id.Button_cancel);
        back.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the bitmap's pixel memory at once; the checks skip this when nothing was
        // cropped or the bitmap is already recycled.
        if ((croppedBitmap != null) && !croppedBitmap.isRecycled()) {
            croppedBitmap.recycle();
        }
    }

    final void cancelCrop() {
        // An empty intent with RESULT_CANCELED tells the caller that no cropped path is coming.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
