package com.bugtags.library.fab;

import android.view.View;

/**
 * Click handler that forwards every click on its view to the controller's onSettingsClick.
 */
class SettingsClickListener implements View.OnClickListener {
    final FabController owner;

    SettingsClickListener(FabController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onSettingsClick();
    }
}
