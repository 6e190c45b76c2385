/*
 * Stores each stat as a ReportInfoBean row holding a JSON string and uploads them in flush, where
 * rows are grouped by type and each group goes out as one request whose ReportFlushCallback
 * deletes just that group on success. The single instance also owns the login timer that
 * reportLoginStart and reportSuccess start and stop.
 */
package com.qualatec.cloudcampus.module.report;

import com.j256.ormlite.dao.Dao;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.data.GlobalDatabaseHelper;
import com.qualatec.cloudcampus.net.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects stats in account.db (timed requests, uploads, app events) and uploads them with
 * ReportStatReq, one request per type; rows are deleted once the server took them.
 */
public class ReportManager {
    private static final String TAG = ReportManager.class.getSimpleName();
    public static final int TYPE_EVENT = 10003;
    private static final ReportManager instance = new ReportManager();
    private final ReportTimer loginTimer = new ReportTimer();

    public static ReportManager getInstance() {
        return instance;
    }

    public void reportLoginStart() {
        loginTimer.start();
    }

    public void reportSuccess() {
        loginTimer.stop();
    }

    /**
     * Records an app event such as going to the background.
     */
    public void recordEvent(String event) {
        // Events carry code 0 and cost 0; only the name tells them apart.
        record(TYPE_EVENT, event, 0, 0);
    }

    void record(int type, String name, int code, long cost) {
        ReportInfoBean bean = new ReportInfoBean();
        bean.type = type;
        try {
            // Example: record(10002, "GetAmusementReq", 0, 120) stores
            // {"name":"GetAmusementReq","code":0,"cost":120,"time":<now>}; on a JSON or database
            // error the stat is only logged and lost.
            bean.content = new JSONObject().put("name", name).put("code", code)
                    .put("cost", cost).put("time", System.currentTimeMillis()).toString();
            dao().create(bean);
        } catch (JSONException | SQLException e) {
            AppLogger.error(TAG, "record failed", e);
        }
    }

    /**
     * Uploads every stored stat.
     */
    public void flush() {
        List<ReportInfoBean> beans;
        try {
            beans = dao().queryForAll();
        } catch (SQLException e) {
            AppLogger.error(TAG, "load reports failed", e);
            // An unreadable table uploads nothing; the rows stay for a later flush.
            return;
        }
        // LinkedHashMap keeps the types in the order first met. Example: rows of types 10002,
        // 10003, 10002 make two requests, 10002 with two entries and 10003 with one.
        Map<Integer, List<ReportInfoBean>> byType = new LinkedHashMap<>();
        for (ReportInfoBean bean : beans) {
            if (!byType.containsKey(bean.type)) {
                byType.put(bean.type, new ArrayList<ReportInfoBean>());
            }
            byType.get(bean.type).add(bean);
        }
        for (Map.Entry<Integer, List<ReportInfoBean>> entry : byType.entrySet()) {
            List<ByteBuffer> content = new ArrayList<>();
            for (ReportInfoBean bean : entry.getValue()) {
                content.add(ByteBuffer.wrap(bean.content.getBytes(Charset.forName("UTF-8"))));
            }
            // Each request gets its own group list, so one type's success deletes only its rows
            // even if another type fails.
            RequestManager.getInstance().requestReportStat(
                    new ReportFlushCallback(this, entry.getValue()), entry.getKey(), content);
        }
    }

    void delete(List<ReportInfoBean> beans) {
        try {
            dao().delete(beans);
        } catch (SQLException e) {
            AppLogger.error(TAG, "delete reports failed", e);
        }
    }

    @SuppressWarnings("unchecked")
    private Dao<ReportInfoBean, Long> dao() throws SQLException {
        return GlobalDatabaseHelper.getInstance().getDao(ReportInfoBean.class);
    }
}
