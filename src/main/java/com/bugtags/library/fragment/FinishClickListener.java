/*
 * Click handler for the finish button that calls the owning fragment's submit, which checks the
 * description and returns the edited tag.
 */
package com.bugtags.library.fragment;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final TagEditFragment owner;

    FinishClickListener(final TagEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.submit();
    }
}
