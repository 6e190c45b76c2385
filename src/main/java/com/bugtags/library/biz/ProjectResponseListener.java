/*
 * Receives Volley's answer to the project request that Bugtags.start sends when a token is stored,
 * and it serves as both the success and the error listener.
 */
package com.bugtags.library.biz;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bugtags.library.utils.DebugLog;
import com.bugtags.library.utils.Storage;

/**
 * Takes the signed-in user's project from the server into LocationHelper; on error the project
 * stays as it was.
 */
public class ProjectResponseListener implements Response.Listener, Response.ErrorListener {

    @Override
    public void onResponse(Object response) {
        // The raw listener type makes the response an Object. It is cast to Storage, and a null
        // response is ignored.
        if (response != null) {
            LocationHelper.getInstance().setProject((Storage) response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DebugLog.e(this, "project not loaded: " + error);
    }
}
