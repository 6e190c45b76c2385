/*
 * Runnable that applies the given params to the menu view through the controller's window manager.
 * The menu must already be added, or updateViewLayout throws.
 */
package com.bugtags.library.fab;

import android.view.WindowManager;

class UpdateMenuLayoutTask implements Runnable {
    final FabController owner;
    final WindowManager.LayoutParams params;

    UpdateMenuLayoutTask(FabController owner, WindowManager.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        owner.windowManager.updateViewLayout(owner.menuView, params);
    }
}
