/*
 * Callback given to requests that carried no callback id, so a handler's reply is dropped.
 */
package com.qualatec.cloudcampus.jsbridge;

class NoOpCallback implements BridgeCallback {

    final MessageDispatcher dispatcher;

    NoOpCallback(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResponse(String responseData) {
        // Do nothing
    }
}
