/*
 * Forwards activity resume and pause events to every registered LifecycleListener, in the order
 * they were added. Because the dispatcher is itself a LifecycleListener, it can be registered in
 * the same places as any single listener.
 */
package com.bugtags.library.hock;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

public class LifecycleDispatcher implements LifecycleListener {
    /**
     * A raw list; insertion order decides the order in which the listeners are called.
     */
    private ArrayList listeners = new ArrayList<LifecycleListener>();

    public LifecycleDispatcher() {
    }

    public void addListener(LifecycleListener listener) {
        // indexOf compares with equals, so a listener added twice is still called only once per
        // event.
        if (this.listeners.indexOf(listener) == -1) {
            this.listeners.add(listener);
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onActivityResumed(activity);
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onActivityPaused(activity);
        }
    }
}
