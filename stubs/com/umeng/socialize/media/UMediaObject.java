package com.umeng.socialize.media;

import android.os.Parcelable;

import java.util.Map;

/**
 * Stand-in for Umeng social's {@code UMediaObject} (not served by Maven Central), the type that
 * the embedded share media implement: something that can be shared, with its kind, its URL or
 * bytes and its request parameters.
 */
public interface UMediaObject extends Parcelable {
    /** The kinds of shared media. */
    enum MediaType {
        IMAGE, VIDEO, MUSIC, TEXT, WEBPAGE
    }

    /** Told when a media object starts fetching its bytes and when they are there. */
    interface FetchMediaDataListener {
        void onStart();

        void onComplete(byte[] data);
    }

    String toUrl();

    boolean isUrlMedia();

    MediaType getMediaType();

    Map<String, Object> toParams();

    void fetchMediaData(FetchMediaDataListener listener);

    byte[] toBytes();

    boolean isMultiMedia();
}
