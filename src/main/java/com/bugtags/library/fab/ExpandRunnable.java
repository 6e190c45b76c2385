/*
 * Runnable that calls the controller's expand when executed, which lets the expansion be deferred.
 */
package com.bugtags.library.fab;

class ExpandRunnable implements Runnable {
    final FabController owner;

    ExpandRunnable(FabController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.expand();
    }
}
