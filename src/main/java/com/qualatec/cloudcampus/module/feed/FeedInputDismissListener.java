/*
 * Passes the text in the popup's input field to an InputDismissListener each time the popup window
 * closes.
 */
package com.qualatec.cloudcampus.module.feed;

import android.widget.PopupWindow;

import com.qualatec.appframework.log.AppLogger;

class FeedInputDismissListener implements PopupWindow.OnDismissListener {

    final FeedInputPopup popup;
    final FeedInputPopup.InputDismissListener dismissListener;

    FeedInputDismissListener(FeedInputPopup popup, FeedInputPopup.InputDismissListener dismissListener) {
        this.popup = popup;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss() {
        AppLogger.debug(FeedInputPopup.TAG, "onDismiss");
        // This runs on every dismissal. That includes the dismiss calls the popup makes when it
        // switches between the keyboard and the emoji panel, so the listener can receive the same
        // draft more than once.
        dismissListener.onTextCommitted(popup.inputEditText.getText().toString());
    }
}
