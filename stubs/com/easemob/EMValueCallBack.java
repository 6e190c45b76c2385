package com.easemob;

/**
 * Stand-in for Easemob IM 2.x's {@code EMValueCallBack}: the answer to an asynchronous call of the
 * in-process IM that yields a value.
 */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String message);
}
