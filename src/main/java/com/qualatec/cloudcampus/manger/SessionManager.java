/*
 * A lazily created singleton, built with double-checked locking. checkSession asks RequestManager
 * for the system notice and hands the result to SystemNoticeAction on the main thread, with
 * ErrorAction taking failures. attachTo only forwards to checkSession.
 */
package com.qualatec.cloudcampus.manger;

import android.app.Activity;

import com.qualatec.cloudcampus.net.RequestManager;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Checks with the server for a system notice and shows it once over the given screen.
 */
public class SessionManager {
    /**
     * volatile lets the unlocked first check in getInstance see a fully built object.
     */
    private static volatile SessionManager instance;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * The notice is shown over the activity on the main thread; errors are dropped.
     */
    public void checkSession(Activity activity) {
        // observeOn moves delivery to the main thread so the actions can touch the activity's
        // views; where the request itself runs depends on getSystemNotice.
        RequestManager.getInstance().getSystemNotice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SystemNoticeAction(this, activity), new ErrorAction(this));
    }

    /**
     * The login screen asks the same way once it is shown.
     */
    public void attachTo(Activity activity) {
        checkSession(activity);
    }
}
