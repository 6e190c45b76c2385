/*
 * Runnable that attaches the controller's floating view to its window manager with the given
 * params, so the add happens whenever the task is executed.
 */
package com.bugtags.library.fab;

import android.view.WindowManager;

class AddFloatingViewTask implements Runnable {
    final FabController owner;
    final WindowManager.LayoutParams params;

    AddFloatingViewTask(FabController owner, WindowManager.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        owner.windowManager.addView(owner.floatingView, params);
    }
}
