/*
 * Rebuilds RenrenShareMedia objects for its CREATOR field, forwarding createFromParcel to the
 * Parcel constructor and newArray to a typed array of the given size with null slots.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

final class RenrenShareMediaCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel source)
  {
    return createRenrenShareMedia(source);
  }

  public Object[] newArray(int size)
  {
    return newRenrenShareMediaArray(size);
  }

  public RenrenShareMedia createRenrenShareMedia(Parcel source)
  {
    return new RenrenShareMedia(source);
  }

  public RenrenShareMedia[] newRenrenShareMediaArray(int size)
  {
    return new RenrenShareMedia[size];
  }
}
