/*
 * Inserts a list of entities one at a time inside a Dao's callBatchTasks, as started by
 * BaseDao.createAll.
 */
package com.qualatec.cloudcampus.data;

import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

class BatchCreateTask<T> implements Callable<Void> {


    final BaseDao owner;
    final List<T> items;
    final Dao<T, ?> dao;

    BatchCreateTask(BaseDao owner, List<T> items, Dao<T, ?> dao) {
        this.owner = owner;
        this.items = items;
        this.dao = dao;
    }


    @Override
    public Void call() throws Exception {
        return createItems();
    }

    /**
     * Creates items in list order; the first insert that fails stops the loop, and its exception
     * propagates through call to callBatchTasks.
     */
    public Void createItems() throws Exception {
        for (int i = 0; i < items.size(); i++) {
            dao.create(items.get(i));
        }
        return null;
    }
}
