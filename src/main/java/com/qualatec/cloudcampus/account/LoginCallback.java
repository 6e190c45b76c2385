package com.qualatec.cloudcampus.account;

/**
 * Result of an AccountManager login or user switch; both methods are called on the main thread.
 */
public interface LoginCallback {

    /**
     * firstLogin is true when the logged-in user has no avatar yet, so the screen goes on to the
     * avatar upload.
     */
    void onSuccess(boolean firstLogin);

    /**
     * errMsg may be empty (never null); the callers then show their own permission message.
     */
    void onFailure(String errMsg, int code);
}
