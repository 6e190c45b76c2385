/*
 * Holds the URL and text fields shared by share media and carries four of them across Android
 * Parcels. The Parcel constructor reads mediaUrl, qzoneTitle, qzoneThumb and targetUrl in the same
 * order writeToParcel writes them, so a subclass that adds parcel data must call super first on
 * both sides.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.bean.SharePlatform;

public abstract class BaseMediaObject
  implements UMediaObject {
    /**
     * The media's address; the String constructor and setMediaUrl set it, and isUrlMedia and toUrl
     * read it.
     */
    protected String mediaUrl = "";
    protected String qzoneTitle = "";
    protected String qzoneThumb = "";
    protected String targetUrl = "";
    protected String qzoneSummary = "";
    protected String extraText = "";
    /**
     * Read here only by WebPage.toString; like qzoneSummary and extraText it is neither written to
     * nor read from a parcel.
     */
    protected int length = 0;

    public BaseMediaObject()
    {
        Class<Hack> hackClass = Hack.class;
    }

    public BaseMediaObject(String mediaURL)
    {
        this.mediaUrl = mediaURL;
        Class<Hack> hackClass = Hack.class;
    }

    public String toUrl()
    {
        return this.mediaUrl;
    }

    public void setMediaUrl(String mediaURL)
    {
        this.mediaUrl = mediaURL;
    }

    public boolean isUrlMedia()
    {
        return !TextUtils.isEmpty(this.mediaUrl);
    }

    public int describeContents()
    {
        return 0;
    }

    protected BaseMediaObject(Parcel in)
    {
        // With a null Parcel the fields keep their "" initializers; a field written as null reads
        // back as null, not "".
        if (in != null) {
            this.mediaUrl = in.readString();
            this.qzoneTitle = in.readString();
            this.qzoneThumb = in.readString();
            this.targetUrl = in.readString();
        }
        Class<Hack> hackClass = Hack.class;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.mediaUrl);
        dest.writeString(this.qzoneTitle);
        dest.writeString(this.qzoneThumb);
        dest.writeString(this.targetUrl);
    }
    public String getQzoneTitle() {
        return this.qzoneTitle;
    }

    public void setQzoneTitle(String qzoneTile) {
        this.qzoneTitle = qzoneTile;
    }

    public String getQzoneThumb() {
        return this.qzoneThumb;
    }

    public void setQzoneThumb(String qzoneThumb) {
        this.qzoneThumb = qzoneThumb;
    }

    public void setTargetUrl(String url)
    {
        this.targetUrl = url;
    }

    public String getTargetUrl()
    {
        return this.targetUrl;
    }

    /**
     * Subclasses aimed at one service override this; the base answer is GENERIC.
     */
    public SharePlatform getTargetPlatform() {
        return SharePlatform.GENERIC;
    }

    public String toString()
    {
        return "BaseMediaObject [media_url=" + this.mediaUrl + ", qzone_title=" + this.qzoneTitle + ", qzone_thumb=" + this.qzoneThumb + "]";
    }

    public Object clone()
            throws CloneNotSupportedException
    {
        return super.clone();
    }
}
