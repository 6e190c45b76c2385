/*
 * On each broadcast, reads the current connection type and writes it to NetConfig.netType when it
 * differs, logging the new value. The intent's contents are ignored, and TWLoginManager's context
 * is used instead of the one passed in.
 */
package com.qualatec.twlogin.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualatec.twlogin.TWLoginManager;
import com.qualatec.twlogin.utils.DLog;
import com.qualatec.twlogin.utils.NetworkUtils;

public class NetworkReceiver extends BroadcastReceiver{
    private static final String TAG = "twlogin";

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtils.NetType netType = NetworkUtils.getConnectedType(TWLoginManager.getContext());
        if (netType != NetConfig.netType){
            DLog.i(TAG, "net changed to " + netType);
            NetConfig.netType = netType;
        }
    }
}
