/*
 * Lets Parcel rebuild MusicMedia: createFromParcel hands the Parcel to the MusicMedia Parcel
 * constructor, and newArray returns a MusicMedia array of the requested size with every slot null.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

final class MusicMediaCreator
  implements Parcelable.Creator
{
  MusicMediaCreator()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public Object createFromParcel(Parcel source)
  {
    return createMusicMedia(source);
  }

  public Object[] newArray(int size)
  {
    return newMusicMediaArray(size);
  }

  public MusicMedia createMusicMedia(Parcel source)
  {
    return new MusicMedia(source);
  }

  public MusicMedia[] newMusicMediaArray(int size)
  {
    return new MusicMedia[size];
  }
}
