/*
 * Share content aimed at Douban; it adds only the platform it reports and a toString suffix to
 * BaseShareContent. The CREATOR field lets Parcel rebuild it through the protected Parcel
 * constructor, which reads the layout the inherited writeToParcel writes.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.bean.SharePlatform;

public class DoubanShareContent extends BaseShareContent
{
  public static final Parcelable.Creator<DoubanShareContent> CREATOR = new DoubanShareContentCreator();

  public DoubanShareContent()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public DoubanShareContent(String shareContent)
  {
    super(shareContent);
    Class<Hack> hackClass = Hack.class;
  }

  public DoubanShareContent(UMediaObject mediaObject)
  {
    super(mediaObject);
    Class<Hack> hackClass = Hack.class;
  }

  protected DoubanShareContent(Parcel in) {
    super(in);
    Class<Hack> hackClass = Hack.class;
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public int describeContents()
  {
    return 0;
  }

  public String toString()
  {
    // The suffix follows the parent's closing bracket with no separator, as in
    // "...]DoubanShareContent".
    return super.toString() + "DoubanShareContent";
  }

  public SharePlatform getTargetPlatform() {
    return SharePlatform.DOUBAN;
  }
}
