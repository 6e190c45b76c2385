/*
 * Wraps a handler's reply in a response message whose response id is the request's callback id,
 * and has the dispatcher's host send it, so the other side can match the reply to its request.
 */
package com.qualatec.cloudcampus.jsbridge;

class ResponseCallback implements BridgeCallback {

    final MessageDispatcher dispatcher;
    final String callbackId;

    ResponseCallback(MessageDispatcher dispatcher, String callbackId) {
        this.dispatcher = dispatcher;
        this.callbackId = callbackId;
    }

    @Override
    public void onResponse(String responseData) {
        BridgeMessage msg = new BridgeMessage();
        msg.setResponseId(callbackId);
        msg.setResponseData(responseData);
        dispatcher.host.sendMessage(msg);
    }
}
