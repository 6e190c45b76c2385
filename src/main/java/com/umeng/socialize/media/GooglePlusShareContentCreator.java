/*
 * Rebuilds GooglePlusShareContent objects for its CREATOR field. createFromParcel and newArray
 * forward to typed helpers, which either pass the Parcel to the protected Parcel constructor or
 * allocate an array of the requested size with every slot null.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

final class GooglePlusShareContentCreator
  implements Parcelable.Creator
{
  GooglePlusShareContentCreator()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public Object createFromParcel(Parcel source)
  {
    return createGooglePlusShareContent(source);
  }

  public Object[] newArray(int size)
  {
    return newGooglePlusShareContentArray(size);
  }

  public GooglePlusShareContent createGooglePlusShareContent(Parcel source)
  {
    return new GooglePlusShareContent(source);
  }

  public GooglePlusShareContent[] newGooglePlusShareContentArray(int size)
  {
    return new GooglePlusShareContent[size];
  }
}
