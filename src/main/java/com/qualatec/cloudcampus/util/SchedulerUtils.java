/*
 * Static Rx helpers; applySchedulers returns an IoToMainTransformer for use with compose.
 */
package com.qualatec.cloudcampus.util;

import rx.Observable;

/**
 * Rx helpers: work on the io threads, results on the main thread.
 */
public class SchedulerUtils {

    /**
     * A new instance on each call, typed to the caller's T.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new IoToMainTransformer<T>();
    }

    /**
     * For logs that tell which thread a step ran on.
     */
    public static String getThreadName() {
        return Thread.currentThread().getName();
    }
}
