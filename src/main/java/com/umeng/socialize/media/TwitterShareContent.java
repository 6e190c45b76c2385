/*
 * Share content aimed at Twitter that reports TWITTER as its platform. Its media constructor
 * accepts only an ImageMedia, and it keeps the inherited writeToParcel and toString, so the
 * CREATOR's Parcel constructor reads the BaseShareContent layout unchanged.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.bean.SharePlatform;

public class TwitterShareContent extends BaseShareContent
{
  public static final Parcelable.Creator<TwitterShareContent> CREATOR = new TwitterShareContentCreator();

  public TwitterShareContent()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public TwitterShareContent(String content)
  {
    super(content);
    Class<Hack> hackClass = Hack.class;
  }

  public TwitterShareContent(ImageMedia sharedImage)
  {
    super(sharedImage);
    Class<Hack> hackClass = Hack.class;
  }

  protected TwitterShareContent(Parcel in) {
    super(in);
    Class<Hack> hackClass = Hack.class;
  }

  public SharePlatform getTargetPlatform() {
    return SharePlatform.TWITTER;
  }
}
