/*
 * Takes a screenshot synchronously: the activity's decor view is drawn into a full-size bitmap,
 * written as a PNG file in the app's cache and recycled, and then the callback gets the file's
 * path or null. View.draw is used, so it has to be called on the UI thread.
 */
package com.bugtags.library.biz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bugtags.library.utils.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes screenshots of the current activity: its window is drawn into a bitmap and saved as a
 * PNG file under the cache folder, whose path is handed to the callback.
 */
public class Hook {

    /**
     * Receives the path of the saved screenshot, or null when it could not be saved.
     */
    public interface Callback {
        void onCaptured(String filePath);
    }

    /**
     * A capture callback that a crash listener is given.
     */
    public abstract static class HookListener implements Callback {
    }

    private Hook() {
    }

    /**
     * Runs on the calling thread and calls back before returning.
     */
    public static void capture(Activity activity, Callback callback) {
        View view = activity.getWindow().getDecorView();
        // Each size is at least 1 because createBitmap throws for a zero width or height, which a
        // view has before its first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()),
                Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(activity.getCacheDir(), "btg_screenshots");
        dir.mkdirs();
        // The name comes from the clock in milliseconds, so two captures in the same millisecond
        // write to the same file.
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        String path = null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            path = file.getPath();
        } catch (IOException e) {
            DebugLog.e(Hook.class, "screenshot not saved: " + e);
        }
        // The bitmap is freed before the callback, which gets only the file path, never the
        // pixels.
        bitmap.recycle();
        callback.onCaptured(path);
    }
}
