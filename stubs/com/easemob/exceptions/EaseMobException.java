package com.easemob.exceptions;

/**
 * Stand-in for Easemob IM 2.x's {@code EaseMobException}: thrown by a blocking call of the
 * in-process IM that cannot be answered, e.g. asking for a group it does not know.
 */
public class EaseMobException extends Exception {
    private final int errorCode;

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
