/*
 * Report job that captures the time, app info, device info and a log snapshot when it is
 * constructed, so its content reflects the moment of the report and not the moment of sending.
 * start() tells the start listener, saves the job through IssueRelay and passes the file to
 * IssueRelay.send. Either a failed save or the relay's callbacks end in finished(), which tells
 * the result listener. toStream writes the whole job as one JSON object.
 */
package com.bugtags.library.issue.pipeline;

import android.location.Location;

import com.bugtags.library.biz.AppState;
import com.bugtags.library.biz.LocationHelper;
import com.bugtags.library.issue.AppInfo;
import com.bugtags.library.issue.DeviceInfo;
import com.bugtags.library.issue.DurationInfo;
import com.bugtags.library.issue.Issue;
import com.bugtags.library.issue.IssueSnapshot;
import com.bugtags.library.issue.JsonStream;
import com.bugtags.library.issue.LocationInfo;
import com.bugtags.library.issue.log.CrashInfo;
import com.bugtags.library.issue.relay.IssueRelay;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * One report on its way to the server: the screenshot, the tags put on it, the app and device
 * descriptions and a snapshot of the logs, taken when the job is made. start() keeps it on disk
 * and hands it to the relay; the listeners hear when sending starts and how it ended.
 */
public class PipelineJob implements JsonStream.JsonSerializable {

    /**
     * Told when a job starts sending.
     */
    public interface Listener {
        void onJobStart(PipelineJob job);
    }

    /**
     * Told how sending a job ended.
     */
    public interface ResultListener {
        void onJobDone(PipelineJob job);

        void onJobFailed(PipelineJob job);
    }

    /**
     * Static, so one pair of listeners serves every job; setListeners replaces both, and null
     * silences either one.
     */
    private static Listener listener;
    private static ResultListener resultListener;

    /**
     * Set once at construction, in milliseconds since the epoch.
     */
    private final long time = System.currentTimeMillis();
    private String screenshotPath;
    private final List<Issue> issues;
    private final AppInfo app;
    private final DeviceInfo device;
    private final IssueSnapshot snapshot = new IssueSnapshot();

    /**
     * screenshotPath may be null (a report without picture, e.g. a sent exception).
     */
    public PipelineJob(String screenshotPath, List<Issue> issues) {
        this.screenshotPath = screenshotPath;
        this.issues = issues;
        app = AppState.getAppInfo();
        // A new DurationInfo is attached to the app info each time a job is made.
        app.setDuration(new DurationInfo());
        device = AppState.getDeviceInfo();
        Location location = LocationHelper.getInstance().getLocation();
        // The location is added only when AppState.d() holds and a fix exists; otherwise none of
        // these setters run.
        if (AppState.d() && location != null) {
            device.setLatitude(location.getLatitude());
            device.setLongitude(location.getLongitude());
            device.setExtraInfo(new LocationInfo());
        }
        // init runs at construction, and setCrash later writes into this same snapshot.
        snapshot.init();
    }

    public static void setListeners(Listener startListener, ResultListener endListener) {
        listener = startListener;
        resultListener = endListener;
    }

    public void setCrash(CrashInfo crash) {
        snapshot.setCrashLog(crash);
    }

    public void setScreenshotPath(String path) {
        screenshotPath = path;
    }

    /**
     * Keeps the report on disk and sends it; it stays there until the server took it.
     */
    public void start() {
        if (listener != null) {
            listener.onJobStart(this);
        }
        // A null file means the JSON couldn't be written, so the job fails at once without a
        // network call.
        File report = IssueRelay.save(this);
        if (report == null) {
            finished(false);
        } else {
            IssueRelay.send(report, this);
        }
    }

    public void finished(boolean sent) {
        if (resultListener != null) {
            if (sent) {
                resultListener.onJobDone(this);
            } else {
                resultListener.onJobFailed(this);
            }
        }
    }

    @Override
    public void toStream(JsonStream js) throws IOException {
        js.beginObject();
        js.name("time").value(time);
        // Gson writes a null string as JSON null.
        js.name("screenshot").value(screenshotPath);
        js.name("issues");
        js.beginArray();
        // Tags are written in list order.
        for (Issue issue : issues) {
            js.value(issue);
        }
        js.endArray();
        js.name("app").value(app);
        js.name("device").value(device);
        js.name("snapshot").value(snapshot);
        js.endObject();
    }
}
