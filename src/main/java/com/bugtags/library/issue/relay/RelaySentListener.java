/*
 * Volley success callback for a report send; the response body is ignored, and the reply itself
 * counts as delivery.
 */
package com.bugtags.library.issue.relay;

import com.android.volley.Response;
import com.bugtags.library.issue.pipeline.PipelineJob;

import java.io.File;

/**
 * The server took the report: its file and screenshot are deleted.
 */
class RelaySentListener implements Response.Listener {
    final File report;
    final String screenshot;
    final PipelineJob job;

    RelaySentListener(File report, String screenshot,
            PipelineJob job) {
        this.report = report;
        this.screenshot = screenshot;
        this.job = job;
    }

    @Override
    public void onResponse(Object response) {
        // The files are deleted before done() frees the path, so a c() running at the same time
        // either skips the report as in flight or no longer finds it.
        report.delete();
        if (screenshot != null) {
            new File(screenshot).delete();
        }
        IssueRelay.done(report);
        if (job != null) {
            job.finished(true);
        }
    }
}
