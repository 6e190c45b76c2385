/*
 * Handles broadcasts and calls IssueRelay.c() only when an active network is connected or
 * connecting; otherwise it just logs the intent.
 */
package com.bugtags.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bugtags.library.issue.relay.IssueRelay;
import com.bugtags.library.utils.DebugLog;

public class BugtagsReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    DebugLog.c("intent:" + intent);

    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    // getActiveNetworkInfo returns null when no network is active, which counts as disconnected.
    boolean isConnected = info != null && info.isConnectedOrConnecting();
    if (isConnected) {
      DebugLog.c("isConnected");
      IssueRelay.c();
    }
  }
}
