/*
 * Carries a failure's RetCode value alongside its message, which getMessage returns as passed to
 * the constructor.
 */
package com.qualatec.cloudcampus.net.exception;

/**
 * A request's failure as an Rx subscriber receives it: the backend's (or the local) RetCode
 * value and the message shown for it.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
