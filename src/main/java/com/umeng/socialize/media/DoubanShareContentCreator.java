/*
 * Rebuilds DoubanShareContent objects for its CREATOR field. createFromParcel and newArray only
 * forward to the typed helpers, which call the Parcel constructor or allocate an array of the
 * given size whose slots are all null.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

final class DoubanShareContentCreator
  implements Parcelable.Creator
{
  DoubanShareContentCreator()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public Object createFromParcel(Parcel source)
  {
    return createDoubanShareContent(source);
  }

  public Object[] newArray(int size)
  {
    return newDoubanShareContentArray(size);
  }

  public DoubanShareContent createDoubanShareContent(Parcel source)
  {
    return new DoubanShareContent(source);
  }

  public DoubanShareContent[] newDoubanShareContentArray(int size)
  {
    return new DoubanShareContent[size];
  }
}
