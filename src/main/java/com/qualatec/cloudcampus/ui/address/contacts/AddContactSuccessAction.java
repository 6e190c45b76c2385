/*
 * Receives items from the add-contact Observable and writes a debug line under
 * ContactsManager.TAG. The received PersonBean is not read.
 */
package com.qualatec.cloudcampus.ui.address.contacts;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.account.config.type.PersonBean;

import rx.functions.Action1;

class AddContactSuccessAction implements Action1<PersonBean> {

    final ContactsManager manager;

    AddContactSuccessAction(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(PersonBean data) {
        onAddSuccess(data);
    }

    public void onAddSuccess(PersonBean data) {
        AppLogger.debug(ContactsManager.TAG, "add constant success");
    }
}
