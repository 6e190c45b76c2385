/*
 * Share content aimed at QZone, reporting QZONE as its platform. Its public constructors take text
 * or only an ImageMedia, MusicMedia or VideoMedia, and it keeps BaseShareContent's writeToParcel,
 * so the CREATOR's Parcel constructor reads exactly the inherited layout.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.bean.SharePlatform;

public class QZoneShareMedia extends BaseShareContent
{
  public static final Parcelable.Creator<QZoneShareMedia> CREATOR = new QZoneShareMediaCreator();

  public QZoneShareMedia()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public QZoneShareMedia(String content)
  {
    super(content);
    Class<Hack> hackClass = Hack.class;
  }

  public QZoneShareMedia(ImageMedia media)
  {
    super(media);
    Class<Hack> hackClass = Hack.class;
  }

  public QZoneShareMedia(MusicMedia media)
  {
    super(media);
    Class<Hack> hackClass = Hack.class;
  }

  public QZoneShareMedia(VideoMedia media)
  {
    super(media);
    Class<Hack> hackClass = Hack.class;
  }

  protected QZoneShareMedia(Parcel in)
  {
    super(in);
    Class<Hack> hackClass = Hack.class;
  }

  public String toString()
  {
    // Unlike the sibling classes, the suffix is wrapped in brackets: "...][QZoneShareMedia]".
    return super.toString() + "[QZoneShareMedia]";
  }

  public SharePlatform getTargetPlatform() {
    return SharePlatform.QZONE;
  }
}
