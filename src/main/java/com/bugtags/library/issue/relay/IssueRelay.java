/*
 * Disk-backed queue for reports. save writes a job's JSON to a uniquely named file in the app's
 * private folder, and send reads that file back, takes the screenshot path out of it and posts
 * both through RestClient. The sent and error listeners then finish the attempt. A set of paths
 * stops the same file being sent twice at once, and done() releases the path on success, on
 * failure and on a read error.
 */
package com.bugtags.library.issue.relay;

import com.bugtags.library.biz.AppState;
import com.bugtags.library.issue.JsonStream;
import com.bugtags.library.issue.pipeline.PipelineJob;
import com.bugtags.library.rest.RestClient;
import com.bugtags.library.utils.DebugLog;
import com.bugtags.library.utils.Storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.HashSet;

/**
 * Keeps reports as JSON files until the server has taken them: each is sent with its screenshot
 * and deleted, with the screenshot, once sent. Reports not sent (offline, or kept at a crash) are
 * sent again by c(), which runs when the network comes back.
 */
public class IssueRelay {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Paths of reports being sent, so a second c() doesn't send them twice.
     */
    static final HashSet<String> sending = new HashSet<String>();

    private IssueRelay() {
    }

    static File folder() {
        File dir = new File(AppState.getApplication().getFilesDir(), "btg_issues");
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes the report's JSON to a new file; null if it couldn't be written.
     */
    public static File save(PipelineJob job) {
        // nanoTime keeps file names distinct within a run, and the .json suffix is what c()
        // filters on.
        File file = new File(folder(), "issue_" + System.nanoTime() + ".json");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            JsonStream stream = new JsonStream(out);
            stream.value(job);
            stream.flush();
            return file;
        } catch (IOException e) {
            DebugLog.e(IssueRelay.class, "report not saved: " + e);
            // The partly written file is removed so that c() doesn't pick it up later.
            file.delete();
            return null;
        }
    }

    static String read(File file) throws IOException {
        // The whole file is read into one array sized from its length and decoded as UTF-8.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
        }
        return new String(bytes, UTF_8);
    }

    /**
     * job is null for a report kept from an earlier run.
     */
    public static void send(File report, PipelineJob job) {
        synchronized (sending) {
            // add returns false when the path is already present, so a second call for a report
            // already in flight returns at once.
            if (!sending.add(report.getPath())) {
                return;
            }
        }
        try {
            String text = read(report);
            Storage storage = Storage.parse(text);
            // A report that doesn't parse is still sent as text, only without a screenshot file.
            String screenshot = storage == null ? null : storage.getString("screenshot");
            RestClient.sendIssue(text, screenshot == null ? null : new File(screenshot),
                    new RelaySentListener(report, screenshot, job),
                    new RelayErrorListener(report, job));
        } catch (IOException e) {
            DebugLog.e(IssueRelay.class, "report not read: " + e);
            // The path must be released here too, or this report could never be retried.
            done(report);
            if (job != null) {
                job.finished(false);
            }
        }
    }

    static void done(File report) {
        synchronized (sending) {
            sending.remove(report.getPath());
        }
    }

    /**
     * Sends every report still kept.
     */
    public static void c() {
        File[] reports = folder().listFiles();
        if (reports != null) {
            for (File report : reports) {
                // Only .json files are sent, and each goes out with no job, so no listener hears
                // the outcome.
                if (report.getName().endsWith(".json")) {
                    send(report, null);
                }
            }
        }
    }
}
