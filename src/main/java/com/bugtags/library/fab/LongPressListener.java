/*
 * Long-press handler for the floating view that calls onFloatingLongClick and returns true, which
 * consumes the event so no click follows.
 */
package com.bugtags.library.fab;

import android.view.View;

class LongPressListener implements View.OnLongClickListener {
    final FabController owner;

    LongPressListener(FabController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.onFloatingLongClick();
        return true;
    }
}
