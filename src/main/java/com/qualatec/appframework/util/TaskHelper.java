/*
 * Declares the callback through which a finished background task reports an integer result.
 */
package com.qualatec.appframework.util;

/**
 * Callback type of background tasks.
 */
public interface TaskHelper {

    /** The result code a finished task reports. */
    interface Callback {
        void onResult(int result);
    }
}
