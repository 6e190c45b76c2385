/*
 * Single click dispatcher for TitleBarActivity's title bar controls that maps each view id to a
 * callback. The left icon and left text share onLeftClick, the right icon and right text share
 * onRightClick, and clicks on any other id are ignored.
 */
package com.qualatec.cloudcampus.ui.base;

import android.view.View;

import com.qualatec.cloudcampus.R;

class TitleBarClickListener implements View.OnClickListener {
    final TitleBarActivity titleBar;

    TitleBarClickListener(TitleBarActivity titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.titleBar_left_btn:
            case R.id.titleBar_left_text:
                titleBar.onLeftClick(view);
                break;
            case R.id.titleBar_left_close_btn:
                titleBar.onLeftCloseClick(view);
                break;
            case R.id.titleBar_right_btn:
            case R.id.titleBar_right_text:
                titleBar.onRightClick(view);
                break;
            case R.id.titleBar_right_btn_two:
                titleBar.onRightBtnTwoClick(view);
                break;
            case R.id.titleBar_title:
                titleBar.onTitleClick(view);
                break;
        }
    }
}
