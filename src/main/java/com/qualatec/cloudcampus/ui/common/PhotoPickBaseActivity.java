/*
 * Keeps an ordered list of picked photo file paths that survives activity recreation through the
 * saved-instance bundle. The list grows or is replaced from activity results. Picker results under
 * request code 203 append paths. The preview screen started by preview() sends back a replacement
 * list under REQUEST_PREVIEW. Each change goes to the onPhotosChanged hook, and subclasses then
 * redraw in updatePhotoViews.
 */
package com.qualatec.cloudcampus.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.ui.common.photo.PhotoPreviewWithDeleteActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有图片选择、预览
 */
public abstract class PhotoPickBaseActivity extends TitleBarActivity {
    private ArrayList<String> photoPaths;
    private static final String BITMAPS_KEY = "bitmaps";

    //消息常量
    public static final int REQUEST_PREVIEW = 4;//图片预览

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored list wins; otherwise a new empty list is made, so photoPaths is non-null once
        // onCreate returns and the add methods can append without checks.
        if (savedInstanceState != null) {
            ArrayList<String> localBitmaps = (ArrayList<String>) savedInstanceState.getStringArrayList(BITMAPS_KEY);
            if (localBitmaps != null) {
                photoPaths = localBitmaps;
            }
        }
        if (photoPaths == null) {
            photoPaths = new ArrayList<String>();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(BITMAPS_KEY, photoPaths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 从相册或相机选择图片
            case 203:
                // RESULT_OK carries a list of picked paths, while result code 1 carries a single
                // camera file path.
                if (resultCode == RESULT_OK) {
                    addPhotos(data.getStringArrayListExtra("selected_pic"));
                } else if (resultCode == 1) {
                    addPhoto(data.getStringExtra("camera_file"));
                }
                break;
            case REQUEST_PREVIEW:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> files = data.getStringArrayListExtra("orign_files");
                    if (files != null) {
                        photoPaths = files;
                        onPhotosChanged(photoPaths);
                    }
                }
                break;
        }

        // Runs for every request code, including ones this class ignores, so subclasses redraw
        // after any result.
        updatePhotoViews();
    }

    public abstract void updatePhotoViews();

    public List<String> getPhotoPaths() {
        return photoPaths;
    }

    protected boolean hasPhotos() {
        return photoPaths != null && photoPaths.size() != 0;
    }

    protected void addPhoto(String path) {
        if (path != null) {
            photoPaths.add(path);
            onPhotosChanged(photoPaths);
        }
    }

    /**
     * 添加图片时的回调
     */
    public void onPhotosChanged(ArrayList<String> path) {
    }

    protected void addPhotos(ArrayList<String> path) {
        // The argument must be non-null here, unlike addPhoto, which skips a null path.
        photoPaths.addAll(path);
        onPhotosChanged(photoPaths);
    }

    public void preview(View view) {
        Intent intent = new Intent(this, PhotoPreviewWithDeleteActivity.class);
        // The tag holds the grid position as text, e.g. "2", which opens the preview at the third
        // photo.
        int index = Integer.parseInt(view.getTag(R.id.photo_index).toString());
        intent.putExtra("file_index", index);
        intent.putExtra("orign_files", photoPaths);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }
}
