/*
 * Click handler that closes the tag editor through its owning fragment's cancel, which pops the
 * screen without handing back any edited data.
 */
package com.bugtags.library.fragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final TagEditFragment owner;

    CancelClickListener(final TagEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.cancel();
    }
}
