package com.easemob.chat;

import android.content.Context;

/**
 * Stand-in for Easemob IM 2.x's {@code EMChat}: the entry of the in-process IM. It keeps the
 * settings made at start; login state lives in {@code EMChatManager}.
 */
public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    private Context context;
    private boolean autoLogin = true;
    private boolean debugMode;
    private boolean appInited;
    private EMChatConfig.EMEnvMode env = EMChatConfig.EMEnvMode.EMProductMode;

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setEnv(EMChatConfig.EMEnvMode env) {
        this.env = env;
    }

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
}
