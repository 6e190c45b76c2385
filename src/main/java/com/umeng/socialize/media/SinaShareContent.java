/*
 * Share content aimed at Sina Weibo, reporting SINA as its platform and appending a name to
 * toString. Its CREATOR field and protected Parcel constructor let Parcel rebuild it from what the
 * inherited writeToParcel writes.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.bean.SharePlatform;

public class SinaShareContent extends BaseShareContent
{
  public static final Parcelable.Creator<SinaShareContent> CREATOR = new SinaShareContentCreator();

  public SinaShareContent()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public SinaShareContent(String shareWord)
  {
    super(shareWord);
    Class<Hack> hackClass = Hack.class;
  }

  public SinaShareContent(UMediaObject mediaObject)
  {
    super(mediaObject);
    Class<Hack> hackClass = Hack.class;
  }

  protected SinaShareContent(Parcel in) {
    super(in);
    Class<Hack> hackClass = Hack.class;
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public String toString()
  {
    // The suffix follows the parent's closing bracket directly, as in "...]SinaShareContent".
    return super.toString() + "SinaShareContent";
  }

  public SharePlatform getTargetPlatform() {
    return SharePlatform.SINA;
  }
}
