package com.umeng.socialize.media;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the Umeng social stand-in: the common ground of the music and video media, which are
 * given by a URL that the platform fetches itself, so they hold no bytes.
 */
abstract class UrlMedia extends BaseMediaObject {
    private final UMediaObject.MediaType mediaType;
    private final String urlKey;

    UrlMedia(String url, UMediaObject.MediaType mediaType, String urlKey) {
        super(url);
        this.mediaType = mediaType;
        this.urlKey = urlKey;
    }

    UrlMedia(Parcel in, UMediaObject.MediaType mediaType, String urlKey) {
        super(in);
        this.mediaType = mediaType;
        this.urlKey = urlKey;
    }

    @Override
    public UMediaObject.MediaType getMediaType() {
        return mediaType;
    }

    @Override
    public Map<String, Object> toParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(urlKey, toUrl());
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
