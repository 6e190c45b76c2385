/*
 * On any broadcast, re-reads the connected network type through NetworkUtils and stores it in
 * ReportAction.netType, logging only when it changed. updateNetworkType is static and also
 * callable without a broadcast. It uses TWLoginManager's context rather than the receiver's.
 */
package com.qualatec.twlogin.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualatec.twlogin.TWLoginManager;
import com.qualatec.twlogin.report.ReportAction;
import com.qualatec.twlogin.utils.DLog;
import com.qualatec.twlogin.utils.NetworkUtils;

public class NetReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        updateNetworkType();
    }

    public static void updateNetworkType(){
        NetworkUtils.NetType netType = NetworkUtils.getConnectedType(TWLoginManager.getContext());
        if (netType != ReportAction.netType){
            ReportAction.netType = netType;
            DLog.i("twloginReport", "net changed to " + ReportAction.netType);
        }
    }
}
