/*
 * Base for pages pushed through FragmentHost. Subclasses supply a layout id and fill their views
 * in initViews. Record data arrives through applyPage, and each fragment gets a FragmentNavigator
 * for calls to its host. By default the root view consumes every touch.
 */
package com.bugtags.library.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

  protected Bundle arguments;
  protected int containerId;
  public FragmentNavigator navigator;
   protected ViewGroup rootView;
  
  public BaseFragment() {

  }

  /**
   * Copies the record's arguments and container id into fields; the fragment's own setArguments is
   * not used.
   */
  public void applyPage(FragmentRecord page) {
    arguments = page.arguments;
    containerId = page.containerId;
  }

  protected abstract int getLayoutId();

  protected abstract void initViews(ViewGroup rootView,  Bundle savedInstanceState);

  @Override public void onCreate(Bundle savedInstanceState) {
    // The navigator is assigned before super.onCreate, so subclasses that call super first can use
    // it right away.
    navigator = new FragmentNavigator(this);
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflating with a null parent drops the layout root's params, so MATCH_PARENT on both axes is
    // applied when none are set.
    rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
    if (rootView.getLayoutParams() == null) {
      rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
    }
    // A subclass may return its own listener; null keeps the default, which consumes every touch.
    View.OnTouchListener touchListener = createTouchListener();
    if (touchListener == null) {
      touchListener = new ConsumeTouchListener(this);
    }
    rootView.setOnTouchListener(touchListener);
    initViews(rootView, savedInstanceState);
    return rootView;
  }

  public void onPageEnter(FragmentRecord fr) {
  }

  public void onPageExit(FragmentRecord fr) {
  }

  protected View.OnTouchListener createTouchListener() {
    return null;
  }

  public FragmentHost getHostActivity() {
    return (FragmentHost) getActivity();
  }
  public boolean isTouchEnabled(){
    return true;
  }
}
