/*
 * Registers the device with the XG push service under the current account, and sends the resulting
 * push token to the server. One shared instance remembers the last account it asked to register,
 * so repeat requests are skipped. RegisterCallback updates that state: on success it calls
 * reportClientId, and on failure it clears the account.
 */
package com.qualatec.cloudcampus.module.push;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class PushManager {

    static final String TAG = PushManager.class.getSimpleName();

    private static PushManager INSTANCE = null;
    /**
     * Starts empty, so the first registerPush always registers, because the account it passes is
     * either a user id string or "*".
     */
    String registeredAccount = "";

    public static PushManager getInstance() {
        // Checks again inside the lock so two threads that both pass the first check still
        // construct only one instance.
        if (INSTANCE == null) {
            synchronized (AccountManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PushManager();
                }
            }
        }
        return INSTANCE;
    }

    private PushManager() {
        XGPushConfig.enableDebug(MainApplication.getApplication(), false);// 推送调测日志开关
    }

    /**
     * 已登录时，以用户id注册推送
     * 未登录时，以"*"匿名注册
     */
    public void registerPush() {
        String account = AccountManager.getInstance().isLoggedIn() ? String.valueOf(AccountManager.getInstance().getUserId()) : "*";
        registerAccount(account);
    }

    /**
     * 绑定账号注册推送，账号未变化时跳过
     * A failed registration forgets the account (RegisterCallback), so the next call tries again.
     */
    private void registerAccount(String account) {
        // Example: after "*" was registered, logging in as user 42 gives "42", which differs and
        // re-registers; calling again with "42" only logs.
        if (!registeredAccount.equals(account)) {
            registeredAccount = account;
            AppLogger.debug(TAG, "registerPush account:" + registeredAccount);
            XGPushManager.registerPush(MainApplication.getApplication(), registeredAccount, new RegisterCallback(this));
        } else {
            AppLogger.info(TAG, "pass register" + account);
        }
    }

    public void unregisterPush() {
        AppLogger.debug(TAG, "unregisterPush");
        XGPushManager.unregisterPush(MainApplication.getApplication(), new UnregisterCallback(this));
    }

    /**
     * 上报推送token
     */
    final void reportClientId() {
        String clientId = XGPushConfig.getToken(MainApplication.getApplication());
        // Sends a report only when the token is non-empty and the user id is non-zero; otherwise
        // it only logs the user id.
        if (StringUtils.isNotEmpty(clientId) && AccountManager.getInstance().getUserId() != 0L) {
            AppLogger.info(TAG, "reportPushInfo clientId:" + clientId);
            RequestManager.getInstance().sendTagRequest(new ReportCallback(this), clientId);
        } else {
            AppLogger.info(TAG, "error push clientId userId:" + AccountManager.getInstance().getUserId());
        }
    }

}
