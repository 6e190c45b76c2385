/*
 * Share content aimed at Tencent Weibo, reporting TENCENT as its platform and adding a name to
 * toString. Parcel rebuilds it through the CREATOR field and the protected Parcel constructor,
 * which reads the layout the inherited writeToParcel writes.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.bean.SharePlatform;

public class TencentWbShareContent extends BaseShareContent
{
  public static final Parcelable.Creator<TencentWbShareContent> CREATOR = new TencentWbShareContentCreator();

  public TencentWbShareContent()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public TencentWbShareContent(String shareWord)
  {
    super(shareWord);
    Class<Hack> hackClass = Hack.class;
  }

  public TencentWbShareContent(UMediaObject mediaObject)
  {
    super(mediaObject);
    Class<Hack> hackClass = Hack.class;
  }

  protected TencentWbShareContent(Parcel in) {
    super(in);
    Class<Hack> hackClass = Hack.class;
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public String toString()
  {
    // The suffix follows the parent's closing bracket directly, as in "...]TencentWbShareContent".
    return super.toString() + "TencentWbShareContent";
  }

  public SharePlatform getTargetPlatform() {
    return SharePlatform.TENCENT;
  }
}
