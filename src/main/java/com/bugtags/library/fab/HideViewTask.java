/*
 * Runnable that hides the controller's menu view with GONE, so the view takes no layout space,
 * when the task is executed.
 */
package com.bugtags.library.fab;

import android.view.View;

class HideViewTask implements Runnable {
    final FabController owner;

    HideViewTask(FabController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.menuView.setVisibility(View.GONE);
    }
}
