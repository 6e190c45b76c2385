/*
 * Collects the host app's identity for a report: package name, label, version and whether the
 * build is debuggable. It reads these from PackageManager when built from a Context, or restores
 * them from a stored Storage through parseFrom. Callers attach the invoke event, options and a
 * DurationInfo, and toStream writes everything as one JSON object whose keys match those parseFrom
 * reads back.
 */
package com.bugtags.library.issue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.bugtags.library.BugtagsOptions;
import com.bugtags.library.utils.DebugLog;
import com.bugtags.library.utils.Storage;

import java.io.IOException;

public class AppInfo implements JsonStream.JsonSerializable {
    private String id;
    private String name;
    /**
     * Empty by default; only parseFrom sets these.
     */
    private String executableId = "";
    private String executableName = "";
    private String versionName;
    private int versionCode;
    private String releaseState;
    private int invokeEvent;
    private BugtagsOptions options;
    private DurationInfo durationInfo;
    /**
     * Static, so it is taken once, when the class is first loaded; setDuration measures elapsed
     * time from this point.
     */
    private static Long launchTime = SystemClock.elapsedRealtime();

    public AppInfo() {
    }

    /**
     * id must be set first, because each read method looks the package up by this.id.
     */
    public AppInfo(Context context) {
        this.id = context.getPackageName();
        this.name = this.readAppName (context);
        this.versionName = this.readVersionName (context);
        this.versionCode = this.readVersionCode (context);
        this.releaseState = this.readReleaseState (context);
    }

    /**
     * Returns null when the package lookup fails.
     */
    private String readAppName (Context context) {
        String labelStr = null;
        PackageManager packageManager = context.getPackageManager ();
        try {
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo (this.id, 0);
            labelStr = (String) packageManager.getApplicationLabel (
                    applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.e (this, "Can't get app name");
        }
        return labelStr;
    }

    private String readVersionName (Context context) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager ().getPackageInfo (
                    this.id, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.e (this, "Can't get version name");
        }
        return versionName;
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    private int readVersionCode (Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager ().getPackageInfo (
                    this.id, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.e (this, "Can't get version code");
        }
        return versionCode;
    }

    private String readReleaseState (Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager ().getApplicationInfo (
                    this.id, 0);
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so a debuggable build reports "debug".
            if ((applicationInfo.flags & 2) != 0) {
                return ReleaseState.DEBUG.label;
            }
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.e (this, "Can't get release state");
        }
        // Reached both for a non-debuggable build and after a failed lookup.
        return ReleaseState.RELEASE.label;
    }

    public String getId () {
        return this.id;
    }

    public void setInvokeEvent (int invokeEvent) {
        this.invokeEvent = invokeEvent;
    }

    public void setOptions (BugtagsOptions options) {
        this.options = options;
    }

    /**
     * info must not be null. Example: if the class was loaded at 1000 ms of elapsed realtime and
     * this runs at 6000 ms, the duration is 5000.
     */
    public void setDuration (DurationInfo info) {
        this.durationInfo = info;
        this.durationInfo.setDuration (SystemClock.elapsedRealtime () - launchTime);
    }

    /**
     * A null device leaves every field unchanged. Duration and options are rebuilt from the same
     * storage: duration from its top-level "duration" key, options from the nested
     * "bugtags_options" object.
     */
    public void parseFrom (Storage device) {
        if (device != null) {
            this.id = device.getString ("id");
            this.name = device.getString ("name");
            this.executableId = device.getString ("executable_id");
            this.executableName = device.getString ("executable_name");
            this.versionName = device.getString ("version_name");
            this.versionCode = device.getInt ("version_code");
            this.releaseState = device.getString ("release_state");
            this.invokeEvent = device.getInt ("invoke_event");

            this.durationInfo = new DurationInfo ();
            this.durationInfo.parseFrom (device);

            this.options = new BugtagsOptions ();
            this.options.parse (device.getObject ("bugtags_options"));
        }
    }

    public void setVersionName (String vName) {
        this.versionName = vName;
    }

    public void setVersionCode (int code) {
        this.versionCode = code;
    }

    @Override
    public void toStream (JsonStream stream) throws IOException {
        stream.beginObject ();
        stream.name ("id").value (this.id);
        stream.name ("name").value (this.name);
        stream.name ("executable_id").value (this.executableId);
        stream.name ("executable_name").value (this.executableName);
        stream.name ("version_name").value (this.versionName);
        ((JsonBaseWriter) stream.name ("version_code")).value (this.versionCode);
        stream.name ("release_state").value (this.releaseState);
        ((JsonBaseWriter) stream.name ("invoke_event")).value (this.invokeEvent);

        if (this.durationInfo != null) {
            this.durationInfo.writeTo (stream);
        }

        if (this.options != null) {
            stream.name ("bugtags_options").value (this.options);
        }

        stream.endObject ();
    }

    @Override
    public String toString () {
        StringBuilder sb = new StringBuilder ();

        sb.append (super.toString ());
        sb.append (" id: ");
        sb.append (this.id);
        sb.append (" name: ");
        sb.append (this.name);
        sb.append (" versionName: ");
        sb.append (this.versionName);
        return sb.toString ();
    }

    /**
     * The label is the text stored in "release_state".
     */
    public enum ReleaseState {
        DEBUG ("debug"),
        RELEASE ("release");

        private String label;

        ReleaseState (String label) {
            this.label = label;
        }
    }
}
