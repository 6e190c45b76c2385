/*
 * Click handler on the member list that toggles the assignee tag view in the owning fragment, as
 * if the assignee row itself had been tapped.
 */
package com.bugtags.library.fragment;

import android.view.View;

class MemberClickListener implements View.OnClickListener {
    final TagEditFragment owner;

    MemberClickListener(final TagEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onTagSelected(owner.assigneeView);
    }
}
