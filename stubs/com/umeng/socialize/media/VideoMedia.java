package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Umeng social's video media ({@code UMVideo}), under the name the embedded share
 * media use: a video given by its URL.
 */
public class VideoMedia extends UrlMedia {
    public static final Parcelable.Creator<VideoMedia> CREATOR = new VideoMediaCreator();

    public VideoMedia(String videoUrl) {
        super(videoUrl, UMediaObject.MediaType.VIDEO, "video_url");
    }

    protected VideoMedia(Parcel in) {
        super(in, UMediaObject.MediaType.VIDEO, "video_url");
    }
}
