/*
 * Rebuilds TencentWbShareContent objects for its CREATOR field, forwarding createFromParcel to the
 * protected Parcel constructor and newArray to a typed array of the given size whose slots are
 * null.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

final class TencentWbShareContentCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel source)
  {
    return createTencentWbShareContent(source);
  }

  public Object[] newArray(int size)
  {
    return newTencentWbShareContentArray(size);
  }

  public TencentWbShareContent createTencentWbShareContent(Parcel source)
  {
    return new TencentWbShareContent(source);
  }

  public TencentWbShareContent[] newTencentWbShareContentArray(int size)
  {
    return new TencentWbShareContent[size];
  }
}
