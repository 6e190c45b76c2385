/*
 * Routes broadcasts to the FAB manager. Each intent's action string is compared against the three
 * AppState actions, and a match calls the feedback, account or restart-log handler on FabManager.
 * Null intents and unmatched actions are ignored.
 */
package com.bugtags.library.fab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bugtags.library.biz.AppState;
import com.bugtags.library.utils.DebugLog;

class ActionReceiver extends BroadcastReceiver {
    final FabManager manager;

    ActionReceiver(FabManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.verbose("receive");
        if (intent != null) {
            String action = intent.getAction();
            if (AppState.feedbackAction().equals(action)) {
                manager.showFeedback();
            } else if (AppState.accountAction().equals(action)) {
                manager.showLogoutDialog();
            } else if (AppState.restartLogAction().equals(action)) {
                manager.showRestartDialog();
            }
        }
    }
}
