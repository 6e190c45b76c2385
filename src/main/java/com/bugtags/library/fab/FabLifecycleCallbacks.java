/*
 * Application-wide activity callbacks that forward each resume and pause to FabManager.resumeFab
 * and pauseFab. While these callbacks are registered, FabManager's own LifecycleListener methods
 * skip forwarding, so each event is handled once.
 */
package com.bugtags.library.fab;

import android.app.Activity;

import com.bugtags.library.hock.ActivityLifecycleAdapter;

class FabLifecycleCallbacks extends ActivityLifecycleAdapter {
    final FabManager manager;

    FabLifecycleCallbacks(FabManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        manager.resumeFab(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        manager.pauseFab(activity);
    }
}
