/*
 * Lets Parcel rebuild VideoMedia: createFromParcel passes the Parcel to the VideoMedia Parcel
 * constructor, and newArray returns a VideoMedia array of the given size with null slots.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

final class VideoMediaCreator
  implements Parcelable.Creator
{
  VideoMediaCreator()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public Object createFromParcel(Parcel source)
  {
    return createVideoMedia(source);
  }

  public Object[] newArray(int size)
  {
    return newVideoMediaArray(size);
  }

  public VideoMedia createVideoMedia(Parcel source)
  {
    return new VideoMedia(source);
  }

  public VideoMedia[] newVideoMediaArray(int size)
  {
    return new VideoMedia[size];
  }
}
