/*
 * Receives the answer string of one bridge call; BridgeHost keeps these keyed by callback id until
 * the answer comes.
 */
package com.qualatec.cloudcampus.jsbridge;

public interface BridgeCallback {

    void onResponse(String responseData);
}
