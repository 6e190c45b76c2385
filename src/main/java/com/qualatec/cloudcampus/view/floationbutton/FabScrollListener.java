/*
 * Works out the scroll direction from the first visible row and its top, comparing each onScroll
 * call with the previous one. A higher first index, or the same row with its top moved up, means
 * scrolling down. It calls the button's collapse or show only when that would change the button's
 * state.
 */
package com.qualatec.cloudcampus.view.floationbutton;

import android.view.View;
import android.widget.AbsListView;

/**
 * Hides a {@link FloatingActionButton} while its list scrolls down and shows it while the list
 * scrolls up, judged by the first visible row and its top.
 */
class FabScrollListener implements AbsListView.OnScrollListener {
    final FloatingActionButton button;
    /**
     * Both start at 0, so the first call at the list's top sees neither direction and does
     * nothing.
     */
    private int lastFirstItem;
    private int lastTop;

    FabScrollListener(FloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        int top = first == null ? 0 : first.getTop();
        // Example: last time row 3 at top -20, now row 3 at top -40, gives down. Equal rows and
        // equal tops give neither, which leaves the button alone.
        boolean down = firstVisibleItem > lastFirstItem || (firstVisibleItem == lastFirstItem && top < lastTop);
        boolean up = firstVisibleItem < lastFirstItem || (firstVisibleItem == lastFirstItem && top > lastTop);
        if (down && button.isExpanded()) {
            button.collapse();
        } else if (up && !button.isExpanded()) {
            button.show();
        }
        // Stored after every call, even when the state does not change, so each comparison is with
        // the position just before.
        lastFirstItem = firstVisibleItem;
        lastTop = top;
    }
}
