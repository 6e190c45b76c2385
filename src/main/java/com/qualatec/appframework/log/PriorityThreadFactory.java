/*
 * Gives each executor thread priority 3, below Thread.NORM_PRIORITY, so queued log-file writes are
 * scheduled behind normal-priority threads.
 */
package com.qualatec.appframework.log;

import java.util.concurrent.ThreadFactory;

final class PriorityThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(final Runnable r) {
        Thread thread = new Thread(r);
        thread.setPriority(3);

        return thread;
    }
}
