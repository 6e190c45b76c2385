/*
 * Lets a fragment reach its hosting FragmentHost for toasts, keyboard hiding, and pushing or
 * popping pages. Each call looks the host up again. When the fragment is detached, getActivity()
 * returns null, and the call does nothing or returns null.
 */
package com.bugtags.library.base;

import android.os.Bundle;
import android.widget.Toast;

public class FragmentNavigator {

  private BaseFragment host;

  public FragmentNavigator(BaseFragment host) {
    this.host = host;
  }

  public Toast showToast(int resID) {
    if (host.getHostActivity() != null) {
      return host.getHostActivity().showToast(resID);
    }
    return null;
  }

  public Toast showToast(String text) {
    if (host.getHostActivity() != null) {
      return host.getHostActivity().showToast(text);
    }
    return null;

  }

  /**
   * Returns the fragment the host pushed, or null when this fragment has no host activity.
   */
  public BaseFragment pushFragment(Class fragmentClass, Bundle arguments, Boolean addToBackStack, int containerId){
    FragmentHost fh = host.getHostActivity();
    if (fh != null){
      return fh.pushFragmentToPushStack(fragmentClass, arguments, addToBackStack, containerId);
    }
    return null;
  }

  public void hideKeyboard(){
    FragmentHost fh = host.getHostActivity();
    if (fh != null){
      fh.hideKeyboardForCurrentFocus();
    }
  }

  public void popFragment(FragmentRecord record){
    FragmentHost fh = host.getHostActivity();
    if (fh != null){
      fh.popTopFragment(record);
    }
  }

  public void popTopFragment(){
    FragmentHost fh = host.getHostActivity();
    if (fh != null){
      fh.popTopFragment();
    }
  }
}
