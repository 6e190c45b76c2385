/*
 * Replies only when a callback is supplied, so a null callback makes the call do nothing; the
 * incoming data is ignored.
 */
package com.qualatec.cloudcampus.jsbridge;

/**
 * Fallback handler that replies "hello" to any message.
 */
public class DefaultBridgeHandler implements JsBridgeHandler {
    String name = "DefaultHandler";

    @Override
    public void handle(String data, BridgeCallback callback) {
        if (callback != null) {
            callback.onResponse("hello");
        }
    }
}
