/*
 * Volley error callback for a report send: it logs the error, frees the path in IssueRelay so a
 * later c() can retry, and reports failure to the job when there is one.
 */
package com.bugtags.library.issue.relay;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bugtags.library.issue.pipeline.PipelineJob;
import com.bugtags.library.utils.DebugLog;

import java.io.File;

/**
 * Sending failed: the report stays on disk for the next try.
 */
class RelayErrorListener implements Response.ErrorListener {
    final File report;
    final PipelineJob job;

    RelayErrorListener(File report, PipelineJob job) {
        this.report = report;
        this.job = job;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DebugLog.e(this, "report not sent: " + error);
        IssueRelay.done(report);
        if (job != null) {
            job.finished(false);
        }
    }
}
