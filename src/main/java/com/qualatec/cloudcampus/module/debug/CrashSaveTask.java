/*
 * Runnable that inserts one crash record holding the buffer's text. An SQLException is only
 * printed, so that record is lost.
 */
package com.qualatec.cloudcampus.module.debug;

import com.j256.ormlite.dao.Dao;
import com.qualatec.cloudcampus.data.GlobalDatabaseHelper;

import java.sql.SQLException;

final class CrashSaveTask implements Runnable {
    final StringBuffer buffer;

    CrashSaveTask(StringBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void run() {
        RecentCrashBean crashBean = new RecentCrashBean();
        crashBean.crashLog = buffer.toString();
        try {
            Dao<RecentCrashBean, Integer> crashDao = GlobalDatabaseHelper.getInstance().getDao(RecentCrashBean.class);
            // The id column is generated, so each save adds a new row.
            crashDao.create(crashBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
