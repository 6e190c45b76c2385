/*
 * Share content aimed at Google+; beyond BaseShareContent it reports GOOGLEPLUS and appends a name
 * to toString. Parcel rebuilds it through the CREATOR field and the protected Parcel constructor,
 * which reads what the inherited writeToParcel writes.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.bean.SharePlatform;

public class GooglePlusShareContent extends BaseShareContent
{
  public static final Parcelable.Creator<GooglePlusShareContent> CREATOR = new GooglePlusShareContentCreator();

  public GooglePlusShareContent()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public GooglePlusShareContent(String shareWord)
  {
    super(shareWord);
    Class<Hack> hackClass = Hack.class;
  }

  public GooglePlusShareContent(UMediaObject media)
  {
    super(media);
    Class<Hack> hackClass = Hack.class;
  }

  protected GooglePlusShareContent(Parcel in) {
    super(in);
    Class<Hack> hackClass = Hack.class;
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public String toString()
  {
    // The suffix follows the parent's closing bracket directly, as in
    // "...]GooglePlusShareContent".
    return super.toString() + "GooglePlusShareContent";
  }

  public SharePlatform getTargetPlatform() {
    return SharePlatform.GOOGLEPLUS;
  }
}
