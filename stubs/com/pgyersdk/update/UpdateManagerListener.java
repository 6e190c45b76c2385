package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Pgyer's {@code UpdateManagerListener}: told whether a newer build is offered, with
 * the helpers that read the offer (Pgyer's JSON answer, its build under "data") and fetch it.
 */
public abstract class UpdateManagerListener {
    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    public static AppBean getAppBeanFromString(String result) {
        try {
            JSONObject data = new JSONObject(result).getJSONObject("data");
            return new AppBean(data.optString("versionName"), data.optString("releaseNote"),
                    data.optString("downloadURL"));
        } catch (JSONException e) {
            return new AppBean("", "", "");
        }
    }

    /** Hands the download URL to the system, which opens it in a browser. */
    public static void startDownloadTask(Activity activity, String downloadUrl) {
        // Pgyer's own method downloads the package inside the app; this stub leaves the download
        // to whatever app opens the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }
}
