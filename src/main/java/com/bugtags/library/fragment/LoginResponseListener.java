/*
 * Receives the sign-in reply as a Storage and routes it to EntryFragment: a reply carrying a token
 * goes to onLoggedIn, and anything else, including a network error, goes to onLoginFailed.
 */
package com.bugtags.library.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bugtags.library.utils.Storage;

/**
 * Answer to the sign-in request; a reply without token counts as failed.
 */
class LoginResponseListener implements Response.Listener, Response.ErrorListener {
    final EntryFragment fragment;

    LoginResponseListener(EntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the request to deliver a Storage; a null reply is handled as a failure.
        Storage storage = (Storage) response;
        if (storage != null && storage.getString("token") != null) {
            fragment.onLoggedIn(storage);
        } else {
            fragment.onLoginFailed();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onLoginFailed();
    }
}
