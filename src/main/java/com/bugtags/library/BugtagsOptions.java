/*
 * Holds the switches for what the reporter collects, set through chained setters that each return
 * this, so one expression can build the whole object. AppState keeps the instance that start
 * receives and asks it for each flag. toStream writes the five flags as one JSON object, and parse
 * reads the same five keys back from a Storage. serverUrl is never written or read in either one.
 */
package com.bugtags.library;

import com.bugtags.library.issue.JsonStream;
import com.bugtags.library.utils.Storage;

import java.io.IOException;

/**
 * What the reporter collects, and the address of the server reports go to (a setting: nothing
 * is sent until it is given). Written into every report under "bugtags_options".
 */
public class BugtagsOptions implements JsonStream.JsonSerializable {
    /**
     * The defaults apply whenever start gets null options: crashes, console log and user steps are
     * tracked, while location and the reporter's own log are off.
     */
    private boolean trackingCrashes = true;
    private boolean trackingLocation = false;
    private boolean trackingConsoleLog = true;
    private boolean trackingUserSteps = true;
    private boolean logEnabled = false;
    /**
     * An empty string, not null, so the HTTP client always gets a string as its base URL.
     */
    private String serverUrl = "";

    public BugtagsOptions trackingCrashes(boolean enabled) {
        trackingCrashes = enabled;
        return this;
    }

    public BugtagsOptions trackingLocation(boolean enabled) {
        trackingLocation = enabled;
        return this;
    }

    public BugtagsOptions trackingConsoleLog(boolean enabled) {
        trackingConsoleLog = enabled;
        return this;
    }

    public BugtagsOptions trackingUserSteps(boolean enabled) {
        trackingUserSteps = enabled;
        return this;
    }

    public BugtagsOptions logEnabled(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    /**
     * Base URL of the report server, ending in '/', e.g. "http://127.0.0.1:8080/api/".
     */
    public BugtagsOptions serverUrl(String url) {
        serverUrl = url;
        return this;
    }

    public boolean isTrackingCrashes() {
        return trackingCrashes;
    }

    public boolean isTrackingLocation() {
        return trackingLocation;
    }

    public boolean isTrackingConsoleLog() {
        return trackingConsoleLog;
    }

    public boolean isTrackingUserSteps() {
        return trackingUserSteps;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Reads the keys toStream writes; a null storage keeps the defaults.
     */
    public void parse(Storage storage) {
        // When storage is null the current values stay, which may be defaults or values set
        // earlier by the setters.
        if (storage != null) {
            trackingCrashes = storage.getBoolean("tracking_crashes");
            trackingLocation = storage.getBoolean("tracking_location");
            trackingConsoleLog = storage.getBoolean("tracking_console_log");
            trackingUserSteps = storage.getBoolean("tracking_user_steps");
            logEnabled = storage.getBoolean("log");
        }
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        // With the defaults this writes
        // {"tracking_crashes":true,"tracking_location":false,"tracking_console_log":true,"tracking_user_steps":true,"log":false}.
        stream.beginObject();
        stream.name("tracking_crashes").value(trackingCrashes);
        stream.name("tracking_location").value(trackingLocation);
        stream.name("tracking_console_log").value(trackingConsoleLog);
        stream.name("tracking_user_steps").value(trackingUserSteps);
        stream.name("log").value(logEnabled);
        stream.endObject();
    }
}
