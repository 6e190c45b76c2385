/*
 * Posted by animateCollapse with a delay of ANIMATION_MILLIS; it holds the list and the group
 * index.
 */
package com.qualatec.cloudcampus.view;

/**
 * Closes a group of an {@link AnimatedExpandableListView} once its rows have faded out.
 */
class CollapseGroupRunnable implements Runnable {
    final AnimatedExpandableListView listView;
    final int group;

    CollapseGroupRunnable(AnimatedExpandableListView listView, int group) {
        this.listView = listView;
        this.group = group;
    }

    @Override
    public void run() {
        // group is the index captured when this was posted, even if the list's data changed during
        // the delay.
        listView.collapseGroup(group);
    }
}
