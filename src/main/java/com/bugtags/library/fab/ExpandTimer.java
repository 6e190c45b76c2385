/*
 * Countdown that mirrors CollapseTimer on the left side. Each tick sets x to leftEdgeX plus an
 * animationOffset value. Finishing snaps x to leftEdgeX, sets dockSide to 0, clears animating, and
 * then calls applyDockSide and onDockAnimationEnd.
 */
package com.bugtags.library.fab;

import android.os.CountDownTimer;
import android.view.WindowManager;

class ExpandTimer extends CountDownTimer {
    final FabController owner;
    WindowManager.LayoutParams params;
    final int duration;

    ExpandTimer(FabController owner, long millisInFuture, long countDownInterval, int duration) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.duration = duration;
        params = (WindowManager.LayoutParams) owner.floatingView.getLayoutParams();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Same 500 ms assumption as CollapseTimer: with 300 ms left, time is 200 and
        // animationOffset receives 40.
        long time = 500 - millisUntilFinished;
        params.x = owner.leftEdgeX + (int) owner.animationOffset(time / 5, duration);
        owner.updateFloatingLayout(params);
    }

    @Override
    public void onFinish() {
        params.x = owner.leftEdgeX;
        owner.updateFloatingLayout(params);
        owner.dockSide = 0;
        owner.animating = false;
        owner.applyDockSide();
        owner.onDockAnimationEnd();
    }
}
