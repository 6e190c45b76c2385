/*
 * Saves one PersonBean through ContactsManager.saveContact when the add-contact Observable is
 * subscribed, then signals completion without emitting any item.
 */
package com.qualatec.cloudcampus.ui.address.contacts;

import com.qualatec.cloudcampus.account.config.type.PersonBean;

import java.sql.SQLException;

import rx.Observable;
import rx.Subscriber;

class AddContactOnSubscribe implements Observable.OnSubscribe<PersonBean> {
    final ContactsManager manager;
    final PersonBean bean;

    AddContactOnSubscribe(ContactsManager manager, PersonBean bean) {
        this.manager = manager;
        this.bean = bean;
    }

    @Override
    public void call(Subscriber<? super PersonBean> observable) {
        doAddContact(observable);
    }

    public void doAddContact(Subscriber<? super PersonBean> observable) {
        try {
            manager.saveContact(bean);
            observable.onCompleted();
        } catch (SQLException e) {
            e.printStackTrace();
            // The SQLException is printed here, and subscribers get a bare Throwable, so the
            // database error itself does not reach AddContactErrorAction.
            observable.onError(new Throwable());
        }
    }
}
