package com.qualatec.cloudcampus.jsbridge;

/**
 * js调用的处理器
 */
public interface JsBridgeHandler {
    /**
     * 处理String类型的参数，并可选择是否需要给予回复
     */
    void handle(String data, BridgeCallback callback);
}
