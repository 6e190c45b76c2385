/*
 * Common base for the report pages: onCreate copies the navigator and argument bundle from the
 * parent base class and reads the request code from the arguments, and subclasses push and pop
 * pages through host.
 */
package com.bugtags.library.fragment;

import android.content.Context;
import android.os.Bundle;

import com.bugtags.library.base.FragmentNavigator;

/**
 * Base of the report pages: the page's arguments as data, the request code a result is returned
 * under (argument "request_code"), and the navigator as host.
 */
public abstract class BaseFragment extends com.bugtags.library.base.BaseFragment {
    public static final String KEY_REQUEST_CODE = "request_code";

    protected Bundle data;
    protected int requestCode;
    protected FragmentNavigator host;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, so these take the parent's navigator and arguments fields as
        // they stand at that point.
        host = navigator;
        data = arguments;
        // With no arguments the code is 0; a bundle without the key also yields 0, the Bundle
        // default.
        requestCode = data == null ? 0 : data.getInt(KEY_REQUEST_CODE);
    }

    protected Context getHostContext() {
        return getActivity();
    }

    /**
     * The page is leaving the screen: the keyboard is put away.
     */
    protected void pausePage() {
        host.hideKeyboard();
    }

    /**
     * The page is on screen again: the soft input is adjusted to it.
     */
    protected void resumePage() {
        getActivity().getWindow().setSoftInputMode(
                android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
