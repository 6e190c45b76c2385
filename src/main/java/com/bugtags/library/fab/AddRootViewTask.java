/*
 * Runnable that attaches the controller's root view to its window manager with the given params,
 * so the add happens whenever the task is executed.
 */
package com.bugtags.library.fab;

import android.view.WindowManager;

class AddRootViewTask implements Runnable {
    final FabController owner;
    final WindowManager.LayoutParams params;

    AddRootViewTask(FabController owner, WindowManager.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        owner.windowManager.addView(owner.rootView, params);
    }
}
