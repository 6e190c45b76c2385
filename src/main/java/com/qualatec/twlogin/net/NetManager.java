/*
 * Singleton that sends the login service's calls through a Retrofit 1 RestAdapter and turns raw
 * replies into typed results for an INetListener. Each request method creates an empty response
 * object of the matching type, attaches a callback from getCallback, and passes the service and
 * arguments to that object's start method. The callback checks the reply envelope and copies the
 * header's report flag into ReportAction.reportType. It then Base64-decodes and decrypts the body
 * and parses it with Gson into the request object's class. It reports the outcome to both the
 * listener and a per-request ReportAction. Callbacks still waiting for a reply are kept in
 * requests, so cancelRequests can silence them.
 */
package com.qualatec.twlogin.net;

import android.util.Base64;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qualatec.twlogin.net.encyption.EncryptionManager;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.Rsp;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;
import com.qualatec.twlogin.net.model.business.ChangePwdRsp;
import com.qualatec.twlogin.net.model.business.GetAccountIdRsp;
import com.qualatec.twlogin.net.model.business.GetAuthorizedUrlRsp;
import com.qualatec.twlogin.net.model.business.GetSMSValidateCodeRsp;
import com.qualatec.twlogin.net.model.business.LoginRsp;
import com.qualatec.twlogin.net.model.business.LogoutRsp;
import com.qualatec.twlogin.net.model.business.PingRsp;
import com.qualatec.twlogin.net.model.business.RefreshTokenRsp;
import com.qualatec.twlogin.net.model.business.RefreshValidateRsp;
import com.qualatec.twlogin.net.model.business.RegisterByPhoneRsp;
import com.qualatec.twlogin.net.model.business.RegisterRsp;
import com.qualatec.twlogin.net.model.business.ReportRsp;
import com.qualatec.twlogin.net.model.business.ResetPwdRsp;
import com.qualatec.twlogin.net.model.business.VerifyOnceTokenRsp;
import com.qualatec.twlogin.report.ReportAction;
import com.qualatec.twlogin.report.ReportBean;
import com.qualatec.twlogin.utils.Check;
import com.qualatec.twlogin.utils.DLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NetManager {
    private static final String TAG = "twlogin";

    /**
     * Negative codes are produced locally; server error codes arrive unchanged in ret.code.
     */
    public static final int RET_NETWORK_ERROR = -1;
    public static final int RET_NETWORK_ERROR_WRONG_TIME = -2;//系统时间错误
    public static final int RET_NETWORK_ERROR_NO_JSON = -3;//返回数据不是json格式
    public static final int RET_INVALIDATE_RSP = -10;//应答包无效
    public static final int RET_INVALIDATE_RSP_BODY = -11;//应答包body无效
    public static final int RET_NULL_RSP_BODY = -12;//应答包body为空
    public static final int RET_DECODE_RSP_ERROR = -13;//应答包解码错误
    public static final int RET_CREATE_VALIDATE_PIC_ERROR = -14;//创建验证码错误

    /**
     * Maps each local failure code to the message handed to onFailure. MESSAGE_NETWORK_ERROR is a
     * compile-time constant, so using it above its declaration still yields its text.
     */
    public static final SparseArray<String> retCodeHints = new SparseArray<String>() {
        {
            put(RET_NETWORK_ERROR, MESSAGE_NETWORK_ERROR);
            put(RET_NETWORK_ERROR_WRONG_TIME, "您的时钟设置不正确");
            put(RET_NETWORK_ERROR_NO_JSON, "系统回包错误");
            put(RET_INVALIDATE_RSP, "无效的回包");
            put(RET_INVALIDATE_RSP_BODY, "无效的回包body");
            put(RET_NULL_RSP_BODY, "回包body为空");
            put(RET_DECODE_RSP_ERROR, "回包解码错误");
            put(RET_CREATE_VALIDATE_PIC_ERROR, "生成验证码图片失败");
        }
    };
    public static final String MESSAGE_SYSTEM_ERROR = "系统错误！";
    public static final String MESSAGE_NETWORK_ERROR = "网络错误！";
    private static NetManager mInstance = null;
    /**
     * getCallback adds each callback here, and the callback removes itself in doSuccess or
     * doFailure.
     */
    List<CustomCallback> requests = new ArrayList<>();// 缓存的请求列表

    /**
     * Unless the request is cancelled, its callback reports here. onFailure receives either a
     * local negative code with its retCodeHints text, or the server's ret.code and ret.msg.
     */
    public interface INetListener<T extends TWLoginRspBase> {

        /**
         * 接口请求成功
         */
        void onSuccess(T rsp);

        /**
         * 接口请求失败
         */
        void onFailure(int retCode, String msg);
    }

    /**
     * cancel only sets a flag that success and failure check. The HTTP call itself keeps running.
     */
    public interface CustomCallback<T> extends Callback<T> {
        String getTag();

        String setTag(String tag);

        void cancel();

        boolean isCanceled();
    }


    /**
     * Creates the instance on first use. Its constructor reads NetConfig.API_URL and DLog.isOn at
     * that moment.
     */
    public static NetManager getInstance() {
        if (mInstance == null) {
            synchronized (NetManager.class) {
                if (mInstance == null) {
                    mInstance = new NetManager();
                }
            }
        }
        return mInstance;
    }

    private TWLoginService wtLoginService;

    private NetManager() {
        // Full request and response logging is enabled only when DLog.isOn; otherwise BASIC.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(NetConfig.API_URL)
                .setLogLevel(DLog.isOn ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.BASIC)
                .build();
        wtLoginService = restAdapter.create(TWLoginService.class);

        // Runs once, when the singleton is created.
        ReportAction.syncReport();
    }

    /**
     * 摒弃接口回调
     */
    public void cancelRequests() {
        // Marked callbacks drop their reply. Because the list is then emptied, they are also never
        // removed individually.
        for (CustomCallback callback : requests) {
            callback.cancel();
        }
        requests.clear();
    }

    public void ping(INetListener listener) {
        TWLoginRspBase rsp = new PingRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService);
    }

    /**
     * 获取账号id
     *
     * @param listener
     * @param loginName
     */
    public void getAccountId(INetListener listener, String loginName) {
        // TWLoginModel.setCurrentLoginInfo(String) calls this for account names it has not stored.
        TWLoginRspBase rsp = new GetAccountIdRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService, loginName);
    }

    /**
     * 刷新验证
     */
    public void refreshValidate(INetListener listener) {
        TWLoginRspBase rsp = new RefreshValidateRsp();
        rsp.addCallback(getCallback(rsp, listener));
        // Reads validateSession from the current login info, so TWLoginModel.init must have run;
        // before it, getCurrentLoginInfo returns null.
        rsp.start(wtLoginService, TWLoginModel.getInstance().getCurrentLoginInfo().validateSession);
    }

    public void login(INetListener listener, long accountId, String password, String validateCode) {
        TWLoginRspBase rsp = new LoginRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService, accountId, password, validateCode);
    }

    public void logout(INetListener listener) {
        TWLoginRspBase rsp = new LogoutRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService);
    }

    public void refreshToken(INetListener listener) {
        TWLoginRspBase rsp = new RefreshTokenRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService);
    }

    public void getSMSValidateCode(INetListener listener, String phone) {
        TWLoginRspBase rsp = new GetSMSValidateCodeRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService, phone);
    }

    public void registerByPhone(INetListener listener, String phone, String validateCode, String avatar, String nickName) {
        TWLoginRspBase rsp = new RegisterByPhoneRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService, phone, validateCode, avatar, nickName);
    }

    public void registerNotPhone(INetListener<RegisterRsp> listener, String loginName, String password, String validateCode, String nickName) {
        TWLoginRspBase rsp = new RegisterRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService, loginName, password, validateCode, nickName);
    }

    public void changePwd(INetListener listener, long accountId, String oldPassword, String newPassword, String validateCode) {
        TWLoginRspBase rsp = new ChangePwdRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService, accountId, oldPassword, newPassword, validateCode);
    }

    public void resetPwd(INetListener listener, String phone, String password, String validateCode) {
        TWLoginRspBase rsp = new ResetPwdRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService, phone, password, validateCode);
    }

    public void getAuthorizedUrl(INetListener listener, String refreshToken, String appId) {
        TWLoginRspBase rsp = new GetAuthorizedUrlRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService, refreshToken, appId);
    }

    public void report(INetListener listener, Vector<ReportBean> reports) {
        TWLoginRspBase rsp = new ReportRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService, reports);
    }

    public void verifyOnceToken(INetListener listener, String onceToken) {
        TWLoginRspBase rsp = new VerifyOnceTokenRsp();
        rsp.addCallback(getCallback(rsp, listener));
        rsp.start(wtLoginService, onceToken);
    }

    /**
     * @param rsp              rsp
     * @param listener        接口回调
     * @return Callback<Rsp>
     */
    private Callback<Rsp> getCallback(final TWLoginRspBase rsp, final INetListener listener) {
        // One ReportAction per request, labelled with the response class's simple name, such as
        // "LoginRsp". It is closed by success() or failure() when the callback finishes; a
        // cancelled request never closes it.
        final ReportAction reportAction = new ReportAction();
        reportAction.start(rsp.getClass().getSimpleName());

        CustomCallback<Rsp> callback = new CustomCallback<Rsp>() {
            private String tag = "";
            private boolean isCancel = false;

            @Override
            public String getTag() {
                return tag;
            }

            @Override
            public String setTag(String tag) {
                this.tag = tag;
                return tag;
            }

            @Override
            public void cancel() {
                isCancel = true;
            }

            @Override
            public boolean isCanceled() {
                return isCancel;
            }

            @Override
            public void success(Rsp incomingRsp, Response response) {
                // A cancelled request is dropped silently: no listener call and no report.
                if (isCanceled()) {
                    return;
                }
                // ret, head and body must all be present; otherwise RET_INVALIDATE_RSP (-10) is
                // reported.
                if (!isValidate(incomingRsp)) {
                    doFailure(RET_INVALIDATE_RSP, retCodeHints.get(RET_INVALIDATE_RSP), null);
                    return;
                }

                DLog.d(TAG, "onResponse:" + incomingRsp);
                // Every valid reply, successful or not, can change the report type used from now
                // on.
                if (ReportAction.reportType != incomingRsp.head.report) {
                    DLog.d("twloginReport", "set reportType:" + incomingRsp.head.report);
                    ReportAction.reportType = incomingRsp.head.report;
                }

                if (incomingRsp.ret.code == 0) {//成功
                    // Gives "" when the body cannot be decoded. Gson parses "" to null, which
                    // leads to the null-body checks below.
                    String body = getDecodeJsonBodyString(incomingRsp.body);
                    try {
                        // Only the class of rsp is used. A LoginRsp request yields a fresh
                        // LoginRsp filled from the decrypted JSON.
                        TWLoginRspBase resultRspBase = new Gson().fromJson(body, rsp.getClass());
                        // Three outcomes. A parsed body that fails its own isValidateRspBody check
                        // gives -11. No body, when the type does not allow an empty one, gives
                        // -12. Otherwise doSuccess is called, possibly with null when
                        // mayEmptyRspBody is true.
                        if (resultRspBase != null && !resultRspBase.isValidateRspBody()) {
                            doFailure(RET_INVALIDATE_RSP_BODY, retCodeHints.get(RET_INVALIDATE_RSP_BODY), null);
                        } else if (resultRspBase == null && !rsp.mayEmptyRspBody()) {
                            doFailure(RET_NULL_RSP_BODY, retCodeHints.get(RET_NULL_RSP_BODY), null);
                        } else {
                            doSuccess(resultRspBase);
                        }

                    } catch (JsonSyntaxException e) {
                        // Malformed JSON in the decrypted body gives RET_DECODE_RSP_ERROR (-13).
                        doFailure(RET_DECODE_RSP_ERROR, retCodeHints.get(RET_DECODE_RSP_ERROR), null);
                    }
                } else {
                    // For types that need a validation code, the error reply's body is still
                    // parsed so saveValidateCode can run on it. Parse errors are ignored, and the
                    // server failure below is reported either way.
                    if (rsp.needValidateCode()) {
                        String body = getDecodeJsonBodyString(incomingRsp.body);
                        try {
                            TWLoginRspBase resultRspBase = new Gson().fromJson(body, rsp.getClass());
                            if (resultRspBase != null) {
                                resultRspBase.saveValidateCode();
                            }
                        } catch (JsonSyntaxException e) {
                            //nothing
                        }
                    }

                    // The server's own code and message are passed through as they are.
                    doFailure(incomingRsp.ret.code, incomingRsp.ret.msg, null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isCanceled()) {
                    // Transport-level errors, such as no connection, a TLS problem or an
                    // unparseable envelope, are mapped to local codes here.
                    int retCode = getNetErrorRetCode(error);
                    doFailure(retCode, retCodeHints.get(retCode), error.getMessage());
                }
            }

            // Classifies by substrings of the error text. "Certificate not valid until" means the
            // device clock is behind, giving -2. The Gson message "Expected BEGIN_OBJECT but was
            // STRING" means the reply was not a JSON object, giving -3. Anything else, including
            // an empty or null message, gives -1.
            private int getNetErrorRetCode(RetrofitError error) {
                int retCode = RET_NETWORK_ERROR;
                String errorMessage = error.getMessage();
                if (Check.isNotEmpty(errorMessage)) {
                    if (errorMessage.contains("Certificate not valid until")) {
                        retCode = RET_NETWORK_ERROR_WRONG_TIME;
                    } else if (errorMessage.contains("Expected BEGIN_OBJECT but was STRING")) {
                        retCode = RET_NETWORK_ERROR_NO_JSON;
                    }
                }
                return retCode;
            }

            // The report and the removal from requests happen even when no listener was given.
            private void doSuccess(TWLoginRspBase rspBase) {
                if (listener != null) {
                    listener.onSuccess(rspBase);
                }
                reportAction.success();
                requests.remove(this);
            }

            private void doFailure(int retCode, String errorMessage, String originalMessage) {
                DLog.e(TAG, "doFailure:" + retCode + "," + errorMessage + "," + originalMessage);
                if (listener != null) {
                    listener.onFailure(retCode, errorMessage);
                }
                // The report prefers the raw RetrofitError text when there is one. Otherwise it
                // uses the hint or the server message shown to the listener.
                reportAction.failure(retCode, Check.isNotEmpty(originalMessage) ? originalMessage : errorMessage);
                requests.remove(this);
            }
        };
        requests.add(callback);
        return callback;
    }

    /**
     * 判断返回数据是否有效
     */
    final boolean isValidate(Rsp rsp) {
        // Checks only that the envelope's parts are present; body content is checked later, after
        // decryption.
        return rsp != null && rsp.ret != null && rsp.head != null && rsp.body != null;
    }

    /**
     * 解码加密数据
     */
    final String getDecodeJsonBodyString(String encodeStr) {
        DLog.d(TAG, "decode:" + encodeStr);

        if (Check.isNotEmpty(encodeStr)) {
            byte[] encodeData = Base64.decode(encodeStr, Base64.DEFAULT);
            if (Check.isNotNull(encodeData)) {
                byte[] decodeData = EncryptionManager.getEncyption().decryption(encodeData);
                if (Check.isNotNull(decodeData)) {
                    DLog.d(TAG, "decode to:" + new String(decodeData));
                    return new String(decodeData);
                }
            }
        }
        //无法解码时返回空串
        DLog.i(TAG, "decode but empty json body");
        // Any empty input or null intermediate result ends here. Callers then see a null parse
        // result rather than an exception.
        return "";
    }
}
