/*
 * Process-wide singleton that start() registers with CrashHandler. On an uncaught exception it
 * builds a job with no tags that carries the crash info, lets the crash listener attach a
 * screenshot, and writes the job to disk through IssueRelay.
 */
package com.bugtags.library.issue.log;

import com.bugtags.library.biz.Hook;
import com.bugtags.library.issue.Issue;
import com.bugtags.library.issue.pipeline.PipelineJob;
import com.bugtags.library.issue.relay.IssueRelay;
import com.bugtags.library.issue.relay.RelayCallback;

import java.util.ArrayList;

/**
 * Keeps a report of each uncaught exception, with a screenshot when the crash listener can take
 * one, for the relay to send once the app runs again.
 */
public class LogManager implements RelayCallback {

    /**
     * Asked for a screenshot when the app crashes.
     */
    public interface CrashListener {
        void onCrash(Hook.Callback callback);
    }

    private static LogManager instance;
    private CrashListener crashListener;

    public static synchronized LogManager getInstance() {
        if (instance == null) {
            instance = new LogManager();
        }
        return instance;
    }

    public void start(CrashListener listener) {
        crashListener = listener;
        CrashHandler.register(this);
    }

    @Override
    public void onUncaughtException(Thread thread, Throwable ex) {
        // The job starts with no screenshot path and an empty tag list; only the listener's
        // callback can set the path.
        PipelineJob job = new PipelineJob(null, new ArrayList<Issue>());
        job.setCrash(new CrashInfo(ex));
        // The finally block writes the report even if the listener throws, so a failed screenshot
        // doesn't lose the crash.
        try {
            if (crashListener != null) {
                crashListener.onCrash(new CrashScreenshotCallback(job));
            }
        } finally {
            IssueRelay.save(job);
        }
    }
}
