/*
 * Installs itself as the default uncaught-exception handler, wrapping whatever handler was there,
 * and passes each crash to the registered RelayCallback listeners before handing it on. register
 * reuses an installed instance instead of stacking a second one, and unregister puts the earlier
 * handler back once no listeners remain.
 */
package com.bugtags.library.issue.log;

import com.bugtags.library.biz.Hook;
import com.bugtags.library.issue.relay.RelayCallback;

import java.util.Set;
import java.util.WeakHashMap;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Callbacks are weak keys, so one no longer referenced elsewhere can vanish without
     * unregister; the Boolean value is never read.
     */
    WeakHashMap listeners = new WeakHashMap();

    public CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    public static void register(RelayCallback callback) {
        Thread.UncaughtExceptionHandler default_handler = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler handler;
        if (default_handler instanceof CrashHandler) {
            handler = (CrashHandler) default_handler;
        } else {
            handler = new CrashHandler(default_handler);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        handler.listeners.put(callback, true);
    }

    public static void unregister(RelayCallback callback) {
        Thread.UncaughtExceptionHandler default_handler = Thread.getDefaultUncaughtExceptionHandler();
        if (default_handler instanceof CrashHandler) {
            CrashHandler handler = (CrashHandler) default_handler;
            handler.listeners.remove(callback);
            if (handler.listeners.size() == 0) {
                // Restores the wrapped handler, which may be null.
                Thread.setDefaultUncaughtExceptionHandler(handler.previousHandler);
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Set<RelayCallback> callbacks = listeners.keySet();
        for (RelayCallback callback : callbacks) {
            callback.onUncaughtException(thread, ex);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        } else {
            System.err.printf("Exception in thread \"%s\" \n", thread.getName());
            ex.printStackTrace(System.err);
        }

        // Once the listeners and the wrapped handler have run, or the stderr dump when there is no
        // wrapped handler, the process is ended with killProcess on its own pid and
        // System.exit(10).
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    public interface CrashListener {
        void onCrash(Hook.HookListener logListener);
    }

}
