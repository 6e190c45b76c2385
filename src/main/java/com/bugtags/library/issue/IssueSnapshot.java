/*
 * Captures the diagnostic context attached to an issue: the internal log buffer, recorded user
 * steps, optional console output, user-supplied extras and crash details. init pulls these from
 * the static collectors at the moment it is called, restore reloads them from Storage, and
 * toStream writes them as one JSON object under the same keys. Call init or restore before
 * toStream, since toStream iterates userData.
 */
package com.bugtags.library.issue;

import com.bugtags.library.biz.AppState;
import com.bugtags.library.issue.log.ActivityTracker;
import com.bugtags.library.issue.log.ConsoleLog;
import com.bugtags.library.issue.log.CrashInfo;
import com.bugtags.library.issue.log.ExtraStore;
import com.bugtags.library.issue.log.LogBuffer;
import com.bugtags.library.utils.Storage;

import java.io.IOException;
import java.util.Iterator;

public class IssueSnapshot implements JsonStream.JsonSerializable {

    private String btgLog;
    private String userStep;
    private CrashInfo crashLog;
    private String consoleLog;
    private Storage userData;

    public IssueSnapshot() {
    }

    public void init() {
        if (AppState.isConsoleLogEnabled()) {
            consoleLog = ConsoleLog.getLog();
        } else {
            // With console logging off, the field holds an empty string rather than null.
            consoleLog = "";
        }
        btgLog = LogBuffer.getLog();
        userStep = ActivityTracker.getEventLog();
        userData = com.bugtags.library.utils.Storage.fromMap(ExtraStore.getExtras());
        // Starts as a CrashInfo whose fields are empty strings; setCrashLog can replace it.
        crashLog = new CrashInfo();
    }

    public void setCrashLog(CrashInfo crashLog) {
        this.crashLog = crashLog;
    }

    public void restore(Storage scon) {
        btgLog = scon.getString("btg_log");
        userStep = scon.getString("user_step");
        consoleLog = scon.getString("console_log");
        userData = scon.getStorage("user_data");
        crashLog = new CrashInfo();
        crashLog.readFields(scon.getStorage("crash_log"));
    }

    @Override
    public void toStream(JsonStream js) throws IOException {
        js.beginObject();
        js.name("btg_log").value(btgLog);
        js.name("user_step").value(userStep);
        js.name("console_log").value(consoleLog);
        js.name("user_data");
        js.beginObject();
        // Each extra is written as a string value inside a nested user_data object.
        for(Iterator<String> keys = userData.keys(); keys.hasNext(); ) {
            String key = keys.next();
            js.name(key).value(userData.getString(key));
        }
        js.endObject();
        js.name("crash_log").value(crashLog);
        js.endObject();
    }
}
