/*
 * Answers the debug-build question from the FLAG_DEBUGGABLE bit of the application's manifest
 * info. It uses the application context unless the caller passes a context in.
 */
package com.qualatec.appframework.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.qualatec.appframework.BaseApplication;

/**
 * Tells whether the app runs as a debuggable build. This is the one debug check; DeviceUtil's
 * isDebug* and isInternalDevice variants answer through it.
 */
public class DebugUtil {

    /**
     * Reads the debuggable flag of the running application. Before the application's onCreate
     * there is no context yet, and the answer is false.
     */
    public static boolean isDebug() {
        return isDebug(BaseApplication.getContext());
    }

    public static boolean isDebug(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        // Masking isolates the one flag bit; a null info, like a null context, reads as a release
        // build.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
