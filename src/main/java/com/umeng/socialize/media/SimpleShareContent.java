/*
 * Base share content that pairs a text string with at most one UMediaObject and passes each media
 * query to that object, answering null, false or "" when it is absent. writeToParcel writes the
 * text then the media, and the Parcel constructor reads them back in that order. Subclasses supply
 * the target platform.
 */
package com.umeng.socialize.media;

import android.os.Parcel;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.bean.SharePlatform;

import java.util.Map;

public abstract class SimpleShareContent
  implements UMediaObject
{
  protected String shareContent = "";
  protected UMediaObject shareMedia = null;
  /**
   * getClass gives the runtime class, so for a SinaShareContent this is
   * "com.umeng.socialize.media.SinaShareContent", not this abstract class.
   */
  protected String className = getClass().getName();

  public SimpleShareContent()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public SimpleShareContent(ImageMedia media)
  {
    this.shareMedia = media;
    Class<Hack> hackClass = Hack.class;
  }

  public SimpleShareContent(String shareContent)
  {
    this.shareContent = shareContent;
    Class<Hack> hackClass = Hack.class;
  }

  protected SimpleShareContent(Parcel in) {
    if (in != null) {
      this.shareContent = in.readString();
      // The UMediaObject class loader is used to find the media class Parcel recorded and its
      // CREATOR; media written as null reads back as null.
      this.shareMedia = ((UMediaObject)in.readParcelable(UMediaObject.class.getClassLoader()));
    }
    Class<Hack> hackClass = Hack.class;
  }

  public String getShareContent()
  {
    return this.shareContent;
  }

  public void setShareContent(String shareContent)
  {
    this.shareContent = shareContent;
  }

  public ImageMedia getShareMediaImage()
  {
    // Gives null both when no media is set and when the media is another kind, such as a
    // VideoMedia.
    return (this.shareMedia instanceof ImageMedia) ? 
      (ImageMedia)this.shareMedia : null;
  }

  /**
   * The ImageMedia and VideoMedia overloads assign the same field, so setting one replaces the
   * other.
   */
  public void setShareMedia(VideoMedia shareMedia)
  {
    this.shareMedia = shareMedia;
  }

  public VideoMedia getShareMediaVideo()
  {
    return (this.shareMedia != null) && (this.shareMedia instanceof VideoMedia) ? 
      (VideoMedia)this.shareMedia : null;
  }

  public void setShareMedia(ImageMedia shareImage)
  {
    this.shareMedia = shareImage;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.shareContent);
    // The media is written with flags 0 whatever flags the caller passed.
    dest.writeParcelable(this.shareMedia, 0);
  }

  public abstract SharePlatform getTargetPlatform();

  public Map<String, Object> toParams()
  {
    // Null, not an empty map, when no media is set; BaseShareContent overrides this to return an
    // empty map.
    return this.shareMedia != null ? this.shareMedia.toParams() : 
      null;
  }

  public void fetchMediaData(UMediaObject.FetchMediaDataListener listener) {
    if (this.shareMedia != null)
      this.shareMedia.fetchMediaData(listener);
  }

  public byte[] toBytes()
  {
    return this.shareMedia != null ? this.shareMedia.toBytes() : 
      null;
  }

  public UMediaObject.MediaType getMediaType()
  {
    return this.shareMedia != null ? this.shareMedia.getMediaType() : 
      null;
  }

  public boolean isMultiMedia() {
    return true;
  }

  public boolean isUrlMedia() {
    return this.shareMedia != null ? this.shareMedia.isUrlMedia() : false;
  }

  public String toUrl() {
    return this.shareMedia != null ? this.shareMedia.toUrl() : "";
  }

  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  public String toString()
  {
    return "SimplaShareContent [mShareContent=" + this.shareContent + ", mShareImage=" + this.shareMedia + "]";
  }
}
