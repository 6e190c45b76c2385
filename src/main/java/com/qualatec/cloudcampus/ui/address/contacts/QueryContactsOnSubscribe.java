/*
 * Loads every stored contact, newest first, and drops expired ones with
 * ContactsManager.removeExpired. A non-empty result is emitted once, followed by completion. An
 * empty result and a database failure both reach the subscriber as onError, so callers of
 * queryAllContacts see "no contacts" as an error.
 */
package com.qualatec.cloudcampus.ui.address.contacts;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.ui.address.bean.ContactsBean;

import java.sql.SQLException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class QueryContactsOnSubscribe implements Observable.OnSubscribe<List<ContactsBean>> {
    final ContactsManager manager;

    QueryContactsOnSubscribe(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Subscriber<? super List<ContactsBean>> observable) {
        doQueryContacts(observable);
    }

    public void doQueryContacts(Subscriber<? super List<ContactsBean>> observable) {
        List<ContactsBean> records = null;
        try {
            // Passing false to orderBy sorts time descending, and removeExpired keeps that order.
            records = manager.dao.getDao().queryBuilder().orderBy("time", false).query();
            manager.removeExpired(records);
            if (StringUtils.isNotEmpty(records)) {
                observable.onNext(records);
                observable.onCompleted();
            } else {
                observable.onError(new Throwable());
            }
        } catch (SQLException e) {
            observable.onError(new Throwable());
            e.printStackTrace();
        }

        // Runs after either outcome. Under queryAllContacts it logs the name of the io scheduler
        // thread.
        AppLogger.debug(ContactsManager.TAG, "queryForAll" + Thread.currentThread().getName());
    }
}
