package com.easemob.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bugtags.library.hock.ActivityLifecycleAdapter;

/**
 * Stand-in for Easemob IM 2.x's {@code EMChat}: the entry of the in-process IM. It keeps the
 * settings made at start and whether a screen of the app is in front (then no notification is
 * posted for a new message); login state lives in {@code EMChatManager}.
 */
public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    Context context;
    /** The app's screens started and not yet stopped, counted since init. */
    private ScreenCounter screens;
    private boolean autoLogin = true;
    private boolean debugMode;
    private boolean appInited;
    private EMChatConfig.EMEnvMode env = EMChatConfig.EMEnvMode.EMProductMode;

    public static EMChat getInstance() {
        return INSTANCE;
    }

    /**
     * Logs nobody in, whatever setAutoLogin chose; Easemob's init with auto login on signs the
     * last user back in.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        screens = new ScreenCounter();
        ((Application) this.context).registerActivityLifecycleCallbacks(screens);
    }

    /** Whether one of the app's screens is in front. */
    boolean isAppInFront() {
        return screens != null && screens.started > 0;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setEnv(EMChatConfig.EMEnvMode env) {
        this.env = env;
    }

    /**
     * The flag is only kept; in Easemob it turns on the SDK's debug logging.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** Marks the app ready to receive messages. */
    public void setAppInited() {
        appInited = true;
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().currentUser != null;
    }

    /** Counts the app's screens that are started and not yet stopped. */
    private static class ScreenCounter extends ActivityLifecycleAdapter {
        volatile int started;

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
        }
    }
}
