/*
 * Takes a JSON array of queued bridge messages and routes each one through the host's shared maps.
 * A message with a response id completes a callback the host registered earlier. Any other message
 * is a request: it goes to the handler registered under its name, or to the host's default
 * handler, together with a callback that can reply.
 */
package com.qualatec.cloudcampus.jsbridge;

import android.text.TextUtils;

import java.util.List;

class MessageDispatcher implements BridgeCallback {

    final BridgeHost host;

    MessageDispatcher(BridgeHost host) {
        this.host = host;
    }

    @Override
    public void onResponse(String responseData) {
        List<BridgeMessage> messages;
        try {
            messages = BridgeMessage.parseList(responseData);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // An empty or unparseable batch ends here and nothing is dispatched.
        if (messages == null || messages.size() == 0) return;

        for (int i = 0; i < messages.size(); i++) {
            final BridgeMessage msg = messages.get(i);
            String responseId = msg.getResponseId();
            if (!TextUtils.isEmpty(responseId)) {
                host.callbacks.get(responseId).onResponse(msg.getResponseData());
                // The entry is removed after it runs, so each response id is answered once.
                host.callbacks.remove(responseId);
            } else {
                String callbackId = msg.getCallbackId();
                BridgeCallback callback;
                // With a callback id, the handler's reply is sent back tagged with that id.
                // Without one, a no-op callback is passed, so handlers always get a non-null
                // callback and their reply is dropped.
                if (!TextUtils.isEmpty(callbackId)) {
                    callback = new ResponseCallback(this, callbackId);
                } else {
                    callback = new NoOpCallback(this);
                }
                JsBridgeHandler handler = null;
                if (!TextUtils.isEmpty(msg.getHandlerName())) {
                    handler = host.handlers.get(msg.getHandlerName());
                }
                if (handler == null) {
                    // No handler found to deal with this message
                    handler = host.defaultHandler;
                }
                handler.handle(msg.getData(), callback);
            }
        }
    }
}
