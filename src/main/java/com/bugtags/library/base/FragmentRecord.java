/*
 * Data holder for one page on the fragment stack: its fragment class and instance, arguments,
 * target container, flags, back-stack choice and an optional change callback.
 */
package com.bugtags.library.base;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

public class FragmentRecord {

  public interface FragmentCallback {
    void onFragmentChanged(BaseFragment fragment, FragmentTransaction ft);
  }

  public BaseFragment fragment;
  public Class fragmentClass;
  public Bundle arguments;
  public int containerId;
  public int flags;
  public boolean addToBackStack;
  public FragmentCallback callback;

  /**
   * Sets every field except flags and callback, which stay 0 and null.
   */
  public static FragmentRecord create(BaseFragment fragment, Class fragmentClass, Bundle args, int containerId,
      boolean add) {
    FragmentRecord record = new FragmentRecord();
    record.fragment = fragment;
    record.fragmentClass = fragmentClass;
    record.arguments = args;
    record.containerId = containerId;
    record.addToBackStack = add;

    return record;
  }
}
