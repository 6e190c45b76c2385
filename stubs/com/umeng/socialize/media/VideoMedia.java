package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng social's video media ({@code UMVideo}), under the name the embedded share media
 * use: a video given by its URL, which the platform fetches itself.
 */
public class VideoMedia extends BaseMediaObject {
    public static final Parcelable.Creator<VideoMedia> CREATOR = new VideoMediaCreator();

    public VideoMedia(String videoUrl) {
        super(videoUrl);
    }

    protected VideoMedia(Parcel in) {
        super(in);
    }

    @Override
    public UMediaObject.MediaType getMediaType() {
        return UMediaObject.MediaType.VIDEO;
    }

    @Override
    public Map<String, Object> toParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("video_url", toUrl());
        return params;
    }

    @Override
    public void fetchMediaData(UMediaObject.FetchMediaDataListener listener) {
        listener.onStart();
        listener.onComplete(null);
    }

    @Override
    public byte[] toBytes() {
        return null;
    }

    @Override
    public boolean isMultiMedia() {
        return true;
    }
}
