/*
 * Touch handler that turns raw touch events on the floating view into drag, click and release
 * calls on FabController. ACTION_DOWN stores the pointer position, the time and the view's window
 * position in shared controller fields. MOVE and UP compute the target position as the stored
 * start plus the pointer delta. Every event first calls onFloatingTouched, and all events are
 * consumed by returning true.
 */
package com.bugtags.library.fab;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class DragTouchListener implements View.OnTouchListener {
    final FabController owner;

    DragTouchListener(FabController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) owner.floatingView.getLayoutParams();
        // Raw screen coordinates are used because the view itself moves while dragging, so
        // view-relative coordinates would shift under the finger.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        owner.onFloatingTouched();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.downTime = System.currentTimeMillis();
                owner.downX = x;
                owner.downY = y;
                owner.startX = params.x;
                owner.startY = params.y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - owner.downX;
                int dy = y - owner.downY;
                // Example: a press at (100, 200) with the view at (10, 50), followed by a pointer
                // move to (130, 190), moves the view to (40, 40).
                int x2 = owner.startX + dx;
                int y2 = owner.startY + dy;
                if (!owner.dragDisabled) {
                    owner.moveFloatingView(x2, y2, params);
                }
                break;
            case MotionEvent.ACTION_UP:
                int dx2 = x - owner.downX;
                int dy2 = y - owner.downY;
                // a short press that barely moved counts as a click
                if (Math.abs(dx2) < 5 && Math.abs(dy2) < 5 &&
                        (System.currentTimeMillis() - owner.downTime) < 300) {
                    owner.onFloatingClick();
                }
                // A release still runs after a detected click, so a tap also passes through
                // releaseFloatingView unless dragging is disabled.
                if (!owner.dragDisabled) {
                    int x3 = owner.startX + dx2;
                    int y3 = owner.startY + dy2;
                    owner.releaseFloatingView(x3, y3, params);
                }
                break;
        }
        return true;
    }
}
