/*
 * Returns true for every event, so the view it is set on consumes all touches and nothing beneath
 * receives them.
 */
package com.bugtags.library.base;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

  final BaseFragment fragment;

  ConsumeTouchListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
