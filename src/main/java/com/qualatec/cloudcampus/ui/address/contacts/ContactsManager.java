/*
 * Keeps a short list of recently added contacts in the ContactsBean table through one shared
 * BaseDao. addContact converts a PersonBean and saves it through AddContactOnSubscribe.
 * queryAllContacts reads the table through QueryContactsOnSubscribe on the io scheduler and
 * delivers results on the Android main thread. Both paths pass records through removeExpired.
 * Saving also rewrites the table, so expired rows are removed from storage as well as from
 * results.
 */
package com.qualatec.cloudcampus.ui.address.contacts;

import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.account.config.type.PersonBean;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.ui.address.bean.ContactsBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactsManager {

    static final String TAG = ContactsManager.class.getSimpleName();
    private static ContactsManager instance;

    BaseDao<ContactsBean, Long> dao = new BaseDao<ContactsBean, Long>(ContactsBean.class);

    private ContactsManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ContactsManager getInstance() {
        if (null == instance) {
            instance = new ContactsManager();
        }

        return instance;
    }

    /**
     * 存贮记录
     */
    final void saveContact(PersonBean data) throws SQLException {
        if (data == null) {
            return;
        }

        // Time is stored in milliseconds. removeExpired divides it by 1000 before comparing.
        ContactsBean bean = ContactsBean.create(data.userId, data.name, System.currentTimeMillis(), data.tel);
        List<ContactsBean> records = new ArrayList<ContactsBean>();
        records.addAll(dao.getDao().queryForAll());
        removeExpired(records);
        records.add(bean);

        // Clearing the table and writing back the kept rows plus the new one is what physically
        // deletes expired records.
        dao.deleteAll();
        dao.createOrUpdateAll(records);
    }

    public void addContact(final PersonBean data) {
        // No scheduler is set, so the save runs on the calling thread while subscribe executes.
        Observable.create(new AddContactOnSubscribe(this, data))
                .subscribe(new AddContactSuccessAction(this), new AddContactErrorAction(this));
    }

    public Observable<List<ContactsBean>> queryAllContacts() {
        return Observable.create(new QueryContactsOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 移除过期信息
     */
    void removeExpired(List<ContactsBean> records) {
        // Filters the caller's list in place, so it must be mutable. It copies the list, clears it
        // and re-adds, in the original order, each record that AppUserConfig.isExpired reports as
        // not expired. Both times go in as whole seconds, for example 12345 ms becomes 12 by
        // integer division.
        List<ContactsBean> all = new ArrayList<ContactsBean>();
        all.addAll(records);

        records.clear();
        for (int i = 0; i < all.size(); ++i) {
            ContactsBean record = all.get(i);
            if (!AppUserConfig.isExpired(record.time / 1000, System.currentTimeMillis() / 1000)) {
                records.add(record);
            }
        }
    }
}
