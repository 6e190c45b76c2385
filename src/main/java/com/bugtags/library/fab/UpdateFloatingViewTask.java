/*
 * Runnable that applies the given params to the floating view through the controller's window
 * manager. The view must already be added, or updateViewLayout throws.
 */
package com.bugtags.library.fab;

import android.view.WindowManager;

class UpdateFloatingViewTask implements Runnable {
    final FabController owner;
    final WindowManager.LayoutParams params;

    UpdateFloatingViewTask(FabController owner, WindowManager.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        owner.windowManager.updateViewLayout(owner.floatingView, params);
    }
}
