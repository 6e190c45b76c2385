package com.qualatec.twlogin.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.qualatec.twlogin.TWLoginManager;
import com.qualatec.twlogin.net.NetManager;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;
import com.qualatec.twlogin.utils.DLog;
import com.qualatec.twlogin.utils.NetworkUtils;
import com.qualatec.twlogin.utils.PreferencesHelper;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Times one login service call and, while the service asks for reports (the {@code report} of
 * every reply head, 0 = none), keeps its record; the kept records are sent at the next start.
 */
public class ReportAction {
    private static final String TAG = "twloginReport";
    private static final String REPORTS = "reports";

    /** The client's address as the service last saw it (ping). */
    public static String IP = "";
    public static NetworkUtils.NetType netType = NetworkUtils.NetType.NONE;
    public static int reportType = 0;

    private final ReportBean bean = new ReportBean();

    public void start(String name) {
        bean.name = name;
        bean.startTime = System.currentTimeMillis();
    }

    public void success() {
        finish(0, "");
    }

    public void failure(int retCode, String msg) {
        finish(retCode, msg);
    }

    private void finish(int retCode, String msg) {
        Context context = TWLoginManager.getContext();
        if (reportType == 0 || context == null) {
            return;
        }
        bean.costTime = System.currentTimeMillis() - bean.startTime;
        bean.retCode = retCode;
        bean.msg = msg;
        bean.netType = netType.name();
        bean.IP = IP;
        Set<String> records = new HashSet<>(getRecords(context));
        records.add(bean.toString());
        PreferencesHelper.setParam(context, REPORTS, records);
    }

    /**
     * Sends the kept records, if any, and forgets those the service took. It runs while
     * NetManager is being made, so the request goes out from the main looper afterwards.
     */
    public static void syncReport() {
        final Context context = TWLoginManager.getContext();
        if (context == null) {
            return;
        }
        final Set<String> records = getRecords(context);
        if (records.isEmpty()) {
            return;
        }
        final Vector<ReportBean> reports = new Vector<>();
        for (String record : records) {
            reports.add(new Gson().fromJson(record, ReportBean.class));
        }
        new Handler(Looper.getMainLooper()).post(new ReportSyncRunnable(context, records, reports));
    }

    @SuppressWarnings("unchecked")
    static Set<String> getRecords(Context context) {
        return (Set<String>) PreferencesHelper.getParam(context, REPORTS, new HashSet<String>());
    }

    static void removeRecords(Context context, Set<String> sent) {
        Set<String> records = new HashSet<>(getRecords(context));
        records.removeAll(sent);
        PreferencesHelper.setParam(context, REPORTS, records);
        DLog.d(TAG, "reported " + sent.size());
    }
}

/**
 * Sends the kept report records and drops them once the service has them.
 */
class ReportSyncRunnable implements Runnable, NetManager.INetListener {
    final Context context;
    final Set<String> records;
    final Vector<ReportBean> reports;

    ReportSyncRunnable(Context context, Set<String> records, Vector<ReportBean> reports) {
        this.context = context;
        this.records = records;
        this.reports = reports;
    }

    @Override
    public void run() {
        NetManager.getInstance().report(this, reports);
    }

    @Override
    public void onSuccess(TWLoginRspBase rsp) {
        ReportAction.removeRecords(context, records);
    }

    @Override
    public void onFailure(int retCode, String msg) {
    }
}
