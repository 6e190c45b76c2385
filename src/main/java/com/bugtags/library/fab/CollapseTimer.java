/*
 * Countdown that positions the floating view relative to rightEdgeX. Each tick subtracts an
 * animationOffset value from rightEdgeX. Finishing snaps x to rightEdgeX, sets dockSide to 1,
 * clears animating, and then calls applyDockSide and onDockAnimationEnd in that order.
 */
package com.bugtags.library.fab;

import android.os.CountDownTimer;
import android.view.WindowManager;

class CollapseTimer extends CountDownTimer {
    final FabController owner;
    WindowManager.LayoutParams params;
    final int duration;

    CollapseTimer(FabController owner, long millisInFuture, long countDownInterval, int duration) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.duration = duration;
        // Params are read once here and mutated in place on every tick, so the floating view must
        // already have layout params.
        params = (WindowManager.LayoutParams) owner.floatingView.getLayoutParams();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time assumes a 500 ms countdown. With 100 ms left, time is 400 and
        // animationOffset receives 80.
        long time = 500 - millisUntilFinished;
        params.x = owner.rightEdgeX - (int) owner.animationOffset(time / 5, duration);
        owner.updateFloatingLayout(params);
    }

    @Override
    public void onFinish() {
        params.x = owner.rightEdgeX;
        owner.updateFloatingLayout(params);
        owner.dockSide = 1;
        owner.animating = false;
        owner.applyDockSide();
        owner.onDockAnimationEnd();
    }
}
