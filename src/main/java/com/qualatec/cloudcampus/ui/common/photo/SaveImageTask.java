/*
 * Loads the preview image synchronously from the touch view's URL and writes it as a PNG to a new
 * save file. It then refreshes the gallery for that file and shows the file's path in a toast.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.util.BitmapUtil;

import java.io.File;

class SaveImageTask implements Runnable {

    final PhotoSaveCallback callback;

    SaveImageTask(PhotoSaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(callback.view.getUrl());
        // If loading yields no bitmap, nothing is written and no message is shown.
        if (bitmap == null) {
            return;
        }
        File file = FileUtil.createSaveFile();
        BitmapUtil.saveAsPng(bitmap, file);
        FileUtil.refreshGallery(file);
        ToastUtil.show((CharSequence) ("图片已经保存至" + file.getAbsolutePath()));
    }
}
