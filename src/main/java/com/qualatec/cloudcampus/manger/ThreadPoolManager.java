/*
 * Hands out shared pools backed by ThreadPoolExecutor: a five-thread main pool, a two-thread
 * secondary pool, and named single-thread pools kept in a map. Each ThreadPool builds its executor
 * on the first execute and builds a new one if the old was shut down, so a pool object stays
 * usable after shutdownNow. remove and contains only see tasks still waiting in the queue.
 */
package com.qualatec.cloudcampus.manger;

import cn.jiajixin.nuwa.Hack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 此类是为了管理不同线程类型，并分别拥有一定数量的线程来处理某一优先级的任务。如网络请求
 * 如果需要添加优先级，那么启动不同的线程池管理器即可
 */
public class ThreadPoolManager {

    public static class ThreadPool {
        private ThreadPoolExecutor executor;
        private int corePoolSize;
        private int maxPoolSize;
        /**
         * In seconds, as passed to the executor; with core and maximum sizes equal no thread
         * exceeds the core count, so this timeout does not retire threads.
         */
        private long keepAliveTime;

        private ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
            Class<Hack> hackClass = Hack.class;
        }

        public synchronized void execute(Runnable runnable) {
            if (runnable != null) {
                if (executor == null || executor.isShutdown()) {
                    // The queue is unbounded, so once all core threads are busy further tasks wait
                    // in it instead of starting extra threads.
                    executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                            keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
                }
                executor.execute(runnable);
            }
        }

        public synchronized void remove(Runnable runnable) {
            // isTerminating implies isShutdown, so the test reads as: the executor exists and is
            // either still accepting work or still finishing after shutdown.
            if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
                BlockingQueue<Runnable> queue = executor.getQueue();
                // Only queued tasks can be removed; a task already running is unaffected. Matching
                // uses the queue's equals-based remove.
                queue.remove(runnable);
            }
        }

        public synchronized boolean contains(Runnable runnable) {
            if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
                BlockingQueue<Runnable> queue = executor.getQueue();
                return queue.contains(runnable);
            } else {
                return false;
            }
        }

        public void shutdown() {
            if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
                // Calls shutdownNow as well, so queued tasks are dropped and running ones are
                // interrupted.
                executor.shutdownNow();
            }
        }

        public synchronized void shutdownNow() {
            if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
                executor.shutdownNow();
            }
        }
    }

    public ThreadPoolManager() {
        Class<Hack> hackClass = Hack.class;
    }

    //-----------------多实例/单实例线程池结构体---------------
    private static ThreadPool mainPool = null;
    private static final Object mainPoolLock = new Object();

    private static ThreadPool secondaryPool = null;
    private static final Object secondaryPoolLock = new Object();

    private static ThreadPool unusedPool = null;
    private static final Object unusedPoolLock = new Object();
    //--------------------------------------------------

    /**
     * 主要线程池
     */
    public static ThreadPool getMainPool() {
        if (mainPool == null) {
            synchronized (mainPoolLock) {
                if (mainPool == null) {
                    // Core and maximum of 5 with a 1-second keep-alive; created once under
                    // mainPoolLock.
                    mainPool = new ThreadPool(5, 5, 1);
                }
            }
        }
        return mainPool;
    }

    /**
     * 次要线程池
     */
    public static ThreadPool getSecondaryPool() {
        if (secondaryPool == null) {
            synchronized (secondaryPoolLock) {
                if (secondaryPool == null) {
                    secondaryPool = new ThreadPool(2, 2, 1);
                }
            }
        }
        return secondaryPool;
    }

    //======================= 多线程池方法 ==========================

    public static final String defaultPoolName = "DEFAULT_SINGLE_POOL_NAME";
    private static Map<String, ThreadPool> poolsByName = new HashMap<String, ThreadPool>();
    private static final Object poolsLock = new Object();

    /**
     * 获取单实例的线程池
     */
    public static ThreadPool getDefaultPool() {
        return getPool(defaultPoolName);
    }

    /**
     * 获取多实例的线程池
     */
    public static ThreadPool getPool(String key) {
        // One lock guards the whole lookup-and-create, so two callers asking for the same new key
        // share one pool.
        synchronized (poolsLock) {
            ThreadPool threadPool = poolsByName.get(key);
            if (threadPool == null) {
                // A single thread with a FIFO queue runs the tasks given to one name one at a
                // time, in the order they were submitted.
                threadPool = new ThreadPool(1, 1, 1);
                poolsByName.put(key, threadPool);
            }
            return threadPool;
        }
    }
}
