/*
 * Hook callback, built once per crash, that stores the captured screenshot path on that crash's
 * PipelineJob so the report can refer to the image.
 */
package com.bugtags.library.issue.log;

import com.bugtags.library.biz.Hook;
import com.bugtags.library.issue.pipeline.PipelineJob;

/**
 * Puts the screenshot taken at a crash into the crash report.
 */
class CrashScreenshotCallback implements Hook.Callback {
    final PipelineJob job;

    CrashScreenshotCallback(PipelineJob job) {
        this.job = job;
    }

    @Override
    public void onCaptured(String filePath) {
        job.setScreenshotPath(filePath);
    }
}
