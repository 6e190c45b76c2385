/*
 * Rebuilds SinaShareContent objects for its CREATOR field, forwarding createFromParcel to the
 * Parcel constructor and newArray to a typed array of the given size with null slots.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

final class SinaShareContentCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel source)
  {
    return createSinaShareContent(source);
  }

  public Object[] newArray(int size)
  {
    return newSinaShareContentArray(size);
  }

  public SinaShareContent createSinaShareContent(Parcel source)
  {
    return new SinaShareContent(source);
  }

  public SinaShareContent[] newSinaShareContentArray(int size)
  {
    return new SinaShareContent[size];
  }
}
