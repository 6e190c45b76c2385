/*
 * Runs createOrUpdate for each entity of a list as one callBatchTasks unit, as started by
 * BaseDao.createOrUpdateAll.
 */
package com.qualatec.cloudcampus.data;

import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

class BatchSaveOrUpdateTask<T> implements Callable<Void> {
    final BaseDao owner;
    final List<T> items;
    final Dao<T, ?> dao;

    BatchSaveOrUpdateTask(BaseDao owner, List<T> items, Dao<T, ?> dao) {
        this.owner = owner;
        this.items = items;
        this.dao = dao;
    }


    @Override
    public Void call() throws Exception {
        return createOrUpdateItems();
    }

    /**
     * Items are written in list order, so a later item with the same id overwrites an earlier one;
     * an exception ends the loop and reaches callBatchTasks.
     */
    public Void createOrUpdateItems() throws Exception {
        for (int i = 0; i < items.size(); i++) {
            dao.createOrUpdate(items.get(i));
        }
        return null;
    }
}
