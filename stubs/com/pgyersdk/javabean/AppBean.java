package com.pgyersdk.javabean;

/**
 * Stand-in for Pgyer's {@code AppBean} (Pgyer's SDK is not served by Maven Central): a build
 * offered as an update, with its version name, release note and download URL.
 */
public class AppBean {
    private final String versionName;
    private final String releaseNote;
    private final String downloadURL;

    public AppBean(String versionName, String releaseNote, String downloadURL) {
        this.versionName = versionName;
        this.releaseNote = releaseNote;
        this.downloadURL = downloadURL;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
