package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng social's music media ({@code UMMusic}), under the name the embedded share media
 * use: a music given by its URL, which the platform fetches itself.
 */
public class MusicMedia extends BaseMediaObject {
    public static final Parcelable.Creator<MusicMedia> CREATOR = new MusicMediaCreator();

    public MusicMedia(String musicUrl) {
        super(musicUrl);
    }

    protected MusicMedia(Parcel in) {
        super(in);
    }

    @Override
    public UMediaObject.MediaType getMediaType() {
        return UMediaObject.MediaType.MUSIC;
    }

    @Override
    public Map<String, Object> toParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("music_url", toUrl());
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
