/*
 * Bridge contract: handle takes a request and a reply callback, while onResult takes a bare result
 * string.
 */
package com.qualatec.cloudcampus.jsbridge;

public interface JsBridgeListener {
    void onResult(String s);

    void handle(String s, BridgeCallback callback);
}
