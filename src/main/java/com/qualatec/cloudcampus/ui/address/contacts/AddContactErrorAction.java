/*
 * Error callback for the add-contact Observable built in ContactsManager.addContact. It writes one
 * debug line under the manager's tag and reads neither the error nor the manager.
 */
package com.qualatec.cloudcampus.ui.address.contacts;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

class AddContactErrorAction implements Action1<Throwable> {

    final ContactsManager manager;

    AddContactErrorAction(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Throwable error) {
        onAddError(error);
    }

    public void onAddError(Throwable error) {
        AppLogger.debug(ContactsManager.TAG, "add constant error");
    }
}
