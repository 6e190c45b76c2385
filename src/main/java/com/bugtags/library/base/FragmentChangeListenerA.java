/*
 * Callback bound to a FragmentHost; its onFragmentChanged is empty, so reported fragment changes
 * have no effect.
 */
package com.bugtags.library.base;

import android.support.v4.app.FragmentTransaction;

class FragmentChangeListenerA implements FragmentRecord.FragmentCallback {

  final FragmentHost host;

  FragmentChangeListenerA(FragmentHost host) {
    this.host = host;
  }

  @Override public void onFragmentChanged(BaseFragment fragment, FragmentTransaction ft) {
  }
}
