package com.umeng.socialize.media;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng social's image media ({@code UMImage}), under the name the embedded share
 * media use: an image given by URL, or by a drawable of the app whose bytes it reads.
 */
public class ImageMedia extends BaseMediaObject {
    public static final Parcelable.Creator<ImageMedia> CREATOR =
            new Parcelable.Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel source) {
            return new ImageMedia(source);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };

    private final Context context;
    private final int resourceId;

    public ImageMedia(Context context, String imageUrl) {
        super(imageUrl);
        this.context = context;
        this.resourceId = 0;
    }

    public ImageMedia(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    protected ImageMedia(Parcel in) {
        super(in);
        this.context = null;
        this.resourceId = 0;
    }

    @Override
    public UMediaObject.MediaType getMediaType() {
        return UMediaObject.MediaType.IMAGE;
    }

    @Override
    public Map<String, Object> toParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        if (isUrlMedia()) {
            params.put("image_url", toUrl());
        }
        return params;
    }

    @Override
    public void fetchMediaData(UMediaObject.FetchMediaDataListener listener) {
        listener.onStart();
        listener.onComplete(toBytes());
    }

    /** The drawable's bytes; null for an image given by URL, which is fetched by the platform. */
    @Override
    public byte[] toBytes() {
        if (resourceId == 0 || context == null) {
            return null;
        }
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean isMultiMedia() {
        return false;
    }
}
