package com.bugtags.library.fab;

import android.view.View;

/**
 * Click handler that forwards every click on its view to the controller's onTopClick.
 */
class TopClickListener implements View.OnClickListener {
    final FabController owner;

    TopClickListener(FabController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onTopClick();
    }
}
