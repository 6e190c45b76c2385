/*
 * Capture callback used by FabManager.showFeedback. Once Hook delivers the screenshot path, it
 * starts BugtagsActivity from the captured activity with type 100, the file path and the current
 * orientation.
 */
package com.bugtags.library.fab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bugtags.library.BugtagsActivity;
import com.bugtags.library.biz.Hook;

class ScreenshotCallback implements Hook.Callback {
    final FabManager manager;
    final Activity activity;

    ScreenshotCallback(FabManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onCaptured(String filePath) {
        // Orientation is read when the capture completes, not when the capture began.
        int ori = activity.getResources().getConfiguration().orientation;
        Intent intent = new Intent((Context) activity, BugtagsActivity.class);
        intent.putExtra("type", 100);
        intent.putExtra("file_path", filePath);
        intent.putExtra("ori", ori);
        activity.startActivity(intent);
    }
}
