/*
 * Shows a splash ad's web page and always finishes with result 1, which the splash screen reads as
 * RESULT_FINISH.
 */
package com.qualatec.cloudcampus.module.splash;

import com.qualatec.cloudcampus.jsbridge.WebActivity;

public class SplashWebActivity extends WebActivity {

    @Override
    public void finish() {
        super.setResult(1);
        super.finish();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
