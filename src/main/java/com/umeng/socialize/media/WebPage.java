/*
 * Media object for a web link that stores the link in both mediaUrl and targetUrl, so isUrlMedia
 * and toUrl answer with it. It reports WEBPAGE, returns null parameters and bytes, and
 * fetchMediaData returns without calling the listener.
 */
package com.umeng.socialize.media;

import android.os.Parcel;

import cn.jiajixin.nuwa.Hack;

import java.util.Map;

public class WebPage extends BaseMediaObject
{
  private String description = "";
  private ImageMedia thumb = null;

  public WebPage(String target_url)
  {
    super(target_url);

    // super(target_url) has already set mediaUrl; setting targetUrl too makes both start equal.
    this.targetUrl = target_url;
    Class<Hack> hackClass = Hack.class;
  }

  protected WebPage(Parcel in)
  {
    // Only the four base fields are read back; description and thumb keep their "" and null
    // defaults.
    super(in);
    Class<Hack> hackClass = Hack.class;
  }

  public void setTargetUrl(String target_url) {
    super.setTargetUrl(target_url);
    // Keeps mediaUrl equal to targetUrl, so toUrl follows each new target.
    this.mediaUrl = target_url;
  }

  public String getDescription()
  {
    return this.description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public void setThumb(ImageMedia thumb)
  {
    this.thumb = thumb;
  }

  public ImageMedia getThumb()
  {
    return this.thumb;
  }

  public UMediaObject.MediaType getMediaType()
  {
    return UMediaObject.MediaType.WEBPAGE;
  }

  public Map<String, Object> toParams()
  {
    return null;
  }

  public void fetchMediaData(UMediaObject.FetchMediaDataListener listener)
  {
  }

  public byte[] toBytes()
  {
    return null;
  }

  public boolean isMultiMedia()
  {
    return true;
  }

  public String toString()
  {
    return "UMWebPage [mDescription=" + this.description + ", mMediaTitle=" + this.qzoneTitle + ", mMediaThumb=" + this.qzoneThumb + ", mMediaTargetUrl=" + this.targetUrl + ", mLength=" + this.length + "]";
  }
}
