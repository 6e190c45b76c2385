/*
 * Click handler that forwards every click on its view to the controller's onMenuClick.
 */
package com.bugtags.library.fab;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final FabController owner;

    MenuClickListener(FabController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onMenuClick();
    }
}
