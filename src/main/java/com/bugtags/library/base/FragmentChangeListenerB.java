/*
 * Holds a FragmentHost and implements FragmentRecord.FragmentCallback with an empty
 * onFragmentChanged, so changes are ignored.
 */
package com.bugtags.library.base;

import android.support.v4.app.FragmentTransaction;

class FragmentChangeListenerB implements FragmentRecord.FragmentCallback {

  final FragmentHost host;

  FragmentChangeListenerB(FragmentHost host) {
    this.host = host;
  }

  @Override public void onFragmentChanged(BaseFragment fragment, FragmentTransaction ft) {
  }
}
