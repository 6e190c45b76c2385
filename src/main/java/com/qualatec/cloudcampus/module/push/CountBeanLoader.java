/*
 * Fills CountBean's cache on a miss by reading that key's database row, logging each load; it
 * yields a fresh empty bean when no row exists.
 */
package com.qualatec.cloudcampus.module.push;

import android.support.annotation.NonNull;

import com.google.common.cache.CacheLoader;
import com.qualatec.appframework.log.AppLogger;

final class CountBeanLoader extends CacheLoader<String, CountBean> {
    @Override
    public CountBean load(@NonNull String key) throws Exception {
        return loadCountBean(key);
    }

    public CountBean loadCountBean(@NonNull String key) {
        AppLogger.debug(CountBean.TAG, "getCountBeanFromDB:" + key);
        return CountBean.loadFromDb(key);
    }
}
