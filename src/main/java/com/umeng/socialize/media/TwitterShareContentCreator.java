package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

/**
 * Rebuilds TwitterShareContent objects for its CREATOR field. createFromParcel and newArray
 * forward to typed helpers that call the protected Parcel constructor or allocate an array of the
 * requested size with every slot null.
 */
final class TwitterShareContentCreator
  implements Parcelable.Creator
{
  TwitterShareContentCreator()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public Object createFromParcel(Parcel source)
  {
    return createTwitterShareContent(source);
  }

  public Object[] newArray(int size)
  {
    return newTwitterShareContentArray(size);
  }

  public TwitterShareContent createTwitterShareContent(Parcel source)
  {
    return new TwitterShareContent(source);
  }

  public TwitterShareContent[] newTwitterShareContentArray(int size)
  {
    return new TwitterShareContent[size];
  }
}
