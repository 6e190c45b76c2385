/*
 * Keeps two pieces of runtime data in one singleton. e() reads the freshest last-known position
 * from the enabled providers. ProjectResponseListener hands the server's project to setProject,
 * which splits it into a ProjectConfig and the members list. Each value stays null until its
 * source has delivered, so readers must handle null.
 */
package com.bugtags.library.biz;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.bugtags.library.utils.DebugLog;
import com.bugtags.library.utils.Storage;

/**
 * What the reporter learns at run time: the device's last known position (when location is
 * tracked and allowed), and the project the signed-in user reports to, with its pages and its
 * members (the assignees a tag can be given).
 */
public class LocationHelper {
    private static LocationHelper instance;
    private Location location;
    private ProjectConfig config;
    private Storage members;

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static LocationHelper a() {
        return getInstance();
    }

    /**
     * Reads the last known position of any provider; nothing changes without permission.
     */
    public void e() {
        LocationManager manager = (LocationManager) AppState.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers. The check below keeps the fix with
            // the latest time, and an older fix never replaces a newer one, even across calls.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            DebugLog.e(this, "no location permission");
        }
    }

    /**
     * Null until a position was read.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Takes the project the server sent: {"config": {"urls": {...}}, "members": [...]}.
     */
    public void setProject(Storage project) {
        // Each call replaces both values. A project without "config" or "members" sets that value
        // to null instead of keeping the old one.
        config = project.getStorage("config") == null ? null
                : new ProjectConfig(project.getStorage("config"));
        members = project.getStorage("members");
    }

    /**
     * Null until a project was loaded.
     */
    public ProjectConfig getConfig() {
        return config;
    }

    public Storage getMembers() {
        return members;
    }

    /**
     * The project's settings; getUrl names its pages, e.g. "my" for the user's own issues.
     */
    public static class ProjectConfig {
        private final Storage storage;

        ProjectConfig(Storage storage) {
            this.storage = storage;
        }

        public String getUrl(String name) {
            Storage urls = storage.getStorage("urls");
            // Null either when the config has no "urls" object or when that object has no such
            // name.
            return urls == null ? null : urls.getString(name);
        }
    }
}
