/*
 * Extends the plain share content with a title and text, and forwards media queries to the wrapped
 * UMediaObject when one is set. The parcel layout is the parent's shareContent and media, then
 * text, then title, and the Parcel constructor reads them in that same order. Per-service
 * subclasses mostly differ only in the platform getTargetPlatform reports.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.bean.PlatformContentStore;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseShareContent extends SimpleShareContent
{
  protected String text = "";
  protected String title = "";
  /**
   * The page the share links to. Unlike text and title, it is not written to the parcel.
   */
  protected String targetUrl = "";

  public BaseShareContent()
  {
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * SimpleShareContent has no UMediaObject constructor, so this runs the parent's no-arg
   * constructor and then stores the media itself.
   */
  public BaseShareContent(UMediaObject mediaObject)
  {
    this.shareMedia = mediaObject;
    Class<Hack> hackClass = Hack.class;
  }

  public BaseShareContent(String shareContent)
  {
    super(shareContent);
    Class<Hack> hackClass = Hack.class;
  }

  protected BaseShareContent(Parcel in) {
    // Parent fields must be read first because writeToParcel writes them first; a null Parcel
    // leaves text and title at "".
    super(in);
    if (in != null) {
      this.text = in.readString();
      this.title = in.readString();
    }
    Class<Hack> hackClass = Hack.class;
  }

  public void setShareMedia(UMediaObject mediaObject) {
    this.shareMedia = mediaObject;
  }

  public UMediaObject getShareMedia() {
    return this.shareMedia;
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.text);
    dest.writeString(this.title);
  }

  public Map<String, Object> toParams()
  {
    // Gives an empty map rather than the parent's null when no media is set.
    return this.shareMedia != null ? 
      this.shareMedia.toParams() : 
      new HashMap<String, Object>();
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
    // Media type wins over text: with no media, a shareContent of "hi" gives TEXT, while "" or
    // null gives null.
    if (this.shareMedia != null)
      return this.shareMedia.getMediaType();
    if (!TextUtils.isEmpty(this.shareContent)) {
      return UMediaObject.MediaType.TEXT;
    }
    return null;
  }

  public boolean isMultiMedia() {
    return true;
  }
  @Override
  public boolean isUrlMedia() {
    return this.shareMedia != null ? this.shareMedia.isUrlMedia() : false;
  }
  @Override
  public String toUrl() {
    return this.shareMedia != null ? this.shareMedia.toUrl() : "";
  }

  public String getText()
  {
    return this.text;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  public String getTitle()
  {
    return this.title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setTargetUrl(String targetUrl)
  {
    this.targetUrl = targetUrl;
  }
  public void setPlatformContent(String content) {
    // The content is stored under whatever platform the runtime subclass reports, for example SINA
    // for a SinaShareContent.
    PlatformContentStore.put(getTargetPlatform(), content);
  }

  public Object clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }

  public String toString()
  {
    return "BaseShareContent [mShareContent=" + this.shareContent + ", mShareMedia=" + this.shareMedia + "]";
  }
}
