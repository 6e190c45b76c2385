/*
 * Volley error listener that turns every failure into a deliverError call on the owning request.
 * NoConnectionError becomes RetCode_NoNetwork, which also leaves the stat report unended, and any
 * other VolleyError becomes RetCode_NetworkError.
 */
package com.qualatec.cloudcampus.net.callback;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.thrift.common.RetCode;

import rx.Subscriber;

class ErrorResponseListener implements Response.ErrorListener {
    final SubscribeCall owner;
    /**
     * Null when built through newErrorListener, in which case the error goes to the request's
     * callback.
     */
    final Subscriber subscriber;

    ErrorResponseListener(SubscribeCall owner,Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError instanceof NoConnectionError) {
            owner.owner.deliverError(subscriber, ResourceUtils.getString(R.string.retcode_no_network), RetCode.RetCode_NoNetwork);
        }else{
            owner.owner.deliverError(subscriber, ResourceUtils.getString(R.string.retcode_network_error), RetCode.RetCode_NetworkError);
        }
    }
}
