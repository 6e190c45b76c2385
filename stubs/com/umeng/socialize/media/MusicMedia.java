package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Umeng social's music media ({@code UMMusic}), under the name the embedded share
 * media use: a music given by its URL.
 */
public class MusicMedia extends UrlMedia {
    public static final Parcelable.Creator<MusicMedia> CREATOR = new MusicMediaCreator();

    public MusicMedia(String musicUrl) {
        super(musicUrl, UMediaObject.MediaType.MUSIC, "music_url");
    }

    protected MusicMedia(Parcel in) {
        super(in, UMediaObject.MediaType.MUSIC, "music_url");
    }
}
