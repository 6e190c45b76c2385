/*
 * Callback pair for activity resume and pause, fanned out by LifecycleDispatcher.
 */
package com.bugtags.library.hock;

import android.app.Activity;

public interface LifecycleListener {

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
