/*
 * Rebuilds QZoneShareMedia objects for its CREATOR field. createFromParcel and newArray forward to
 * typed helpers that call the protected Parcel constructor or allocate an array of the given size
 * whose slots are null.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

final class QZoneShareMediaCreator
  implements Parcelable.Creator
{
  QZoneShareMediaCreator()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public Object createFromParcel(Parcel source)
  {
    return createQZoneShareMedia(source);
  }

  public Object[] newArray(int size)
  {
    return newQZoneShareMediaArray(size);
  }

  public QZoneShareMedia createQZoneShareMedia(Parcel source)
  {
    return new QZoneShareMedia(source);
  }

  public QZoneShareMedia[] newQZoneShareMediaArray(int size)
  {
    return new QZoneShareMedia[size];
  }
}
