/*
 * Click handler that forwards every click on its view to the controller's onWindowClick.
 */
package com.bugtags.library.fab;

import android.view.View;

class WindowClickListener implements View.OnClickListener {
    final FabController owner;

    WindowClickListener(FabController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onWindowClick();
    }
}
