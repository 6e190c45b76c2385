/*
 * Share content aimed at Renren, reporting RENREN as its platform and adding a name to toString.
 * The CREATOR field and protected Parcel constructor let Parcel rebuild it from what the inherited
 * writeToParcel writes.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.bean.SharePlatform;

public class RenrenShareMedia extends BaseShareContent
{
  public static final Parcelable.Creator<RenrenShareMedia> CREATOR = new RenrenShareMediaCreator();

  public RenrenShareMedia()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public RenrenShareMedia(UMediaObject media)
  {
    super(media);
    Class<Hack> hackClass = Hack.class;
  }

  public RenrenShareMedia(String shareContent)
  {
    super(shareContent);
    Class<Hack> hackClass = Hack.class;
  }

  protected RenrenShareMedia(Parcel in)
  {
    super(in);
    Class<Hack> hackClass = Hack.class;
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public String toString()
  {
    // The suffix follows the parent's closing bracket directly, as in "...]RenrenShareMedia".
    return super.toString() + "RenrenShareMedia";
  }

  public SharePlatform getTargetPlatform() {
    return SharePlatform.RENREN;
  }
}
