/*
 * Static entry point that an app calls to configure and drive account operations. init stores the
 * context, app credentials and device details in NetConfig, then pings the server to learn its
 * clock offset and, when the stored refresh token is close to expiry, refreshes it. Most public
 * methods wrap one NetManager request, log the result and forward it to an ITWLoginListener:
 * onSuccess gets null, an id, a URL or a Bitmap, and onFailure gets the server's code and message.
 * login and changePwd chain two requests, resolving the account name to an id first. Login state
 * lives in the TWLoginModel singleton, which login, logout, refreshToken and refreshValidateCode
 * update; setup is the only place here that initializes that model and fills NetConfig's device
 * fields, so init is meant to run first.
 */
package com.qualatec.twlogin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;

import com.qualatec.twlogin.net.NetConfig;
import com.qualatec.twlogin.net.NetManager;
import com.qualatec.twlogin.net.NetReceiver;
import com.qualatec.twlogin.net.TWLoginModel;
import com.qualatec.twlogin.net.model.business.ChangePwdRsp;
import com.qualatec.twlogin.net.model.business.GetAccountIdRsp;
import com.qualatec.twlogin.net.model.business.GetAuthorizedUrlRsp;
import com.qualatec.twlogin.net.model.business.GetSMSValidateCodeRsp;
import com.qualatec.twlogin.net.model.business.LoginRsp;
import com.qualatec.twlogin.net.model.business.PingRsp;
import com.qualatec.twlogin.net.model.business.RefreshTokenRsp;
import com.qualatec.twlogin.net.model.business.RefreshValidateRsp;
import com.qualatec.twlogin.net.model.business.RegisterByPhoneRsp;
import com.qualatec.twlogin.net.model.business.RegisterRsp;
import com.qualatec.twlogin.net.model.business.ResetPwdRsp;
import com.qualatec.twlogin.net.model.business.VerifyOnceTokenRsp;
import com.qualatec.twlogin.report.ReportAction;
import com.qualatec.twlogin.utils.Check;
import com.qualatec.twlogin.utils.DLog;
import com.qualatec.twlogin.utils.Installation;

import java.util.List;

/**
 * login manager, the API for client
 * <p>
 * Users can user this manager to do login operation.
 * <p>
 * The manager is also {@link Context} managed.
 */
public class TWLoginManager {
    private static final String TAG = "twlogin";// log tag

    /**
     * Null until init runs; after setup it holds the application context rather than the context
     * passed in, so this static reference does not keep an Activity alive.
     */
    private static Context context;

    /**
     * set debug open or close
     */
    public static void setDebug(boolean on) {
        DLog.isOn = on;
    }

    /**
     * set api url, test or publish
     * <p>
     * detail see {@link NetConfig}
     *
     * @param test TRUE is use test api, FALSE is use public api
     */
    public static void setTestUrl(boolean test) {
        // Only switches NetConfig.API_URL between the two constants; no request is made here.
        NetConfig.API_URL = test ? NetConfig.API_URL_TEST : NetConfig.API_URL_PUBLIC;
    }

    /**
     * set appId, appKey, then ping server
     */
    public static void init(Context context, String appId, String appKey) {
        TWLoginManager.context = context;
        // An appId or appKey that Check.isNotEmpty rejects leaves the earlier NetConfig value in
        // place instead of clearing it.
        if (Check.isNotEmpty(appId)) {
            NetConfig.appId = appId;
        }
        if (Check.isNotEmpty(appKey)) {
            NetConfig.appKey = appKey;
        }

        // setup must run before ping, because ping's success callback reads the current login info
        // from TWLoginModel, which setup initializes.
        setup(context);
        ping();
    }

    /**
     * get context
     */
    public static Context getContext() {
        return context;
    }

    private static void setup(Context context) {
        // Replaces the field with the application context, which is then also handed to
        // TWLoginModel.init; Installation.id below still receives the original context argument.
        TWLoginManager.context = context.getApplicationContext();
        TWLoginModel.getInstance().init(TWLoginManager.context);

        // Device brand, model, OS release and install id are copied into NetConfig once, at setup
        // time.
        NetConfig.brand = android.os.Build.BRAND;
        NetConfig.model = android.os.Build.MODEL;
        NetConfig.systemVersion = android.os.Build.VERSION.RELEASE;
        NetConfig.uuid = Installation.id(context);

        NetReceiver.updateNetworkType();
    }

    /**
     * ping server, get server time
     */
    private static void ping() {
        // A failed ping is only logged: serverTimestamp and timeOffset keep their earlier values,
        // and no token refresh is attempted.
        NetManager.getInstance().ping(new NetManager.INetListener<PingRsp>() {
            @Override
            public void onSuccess(PingRsp response) {
                DLog.d(TAG, "ping onSuccess:" + response);
                NetConfig.serverTimestamp = response.timestamp;
                // The offset is local seconds minus server seconds; for example, a local clock
                // reading 1000 and a server timestamp of 990 give an offset of 10.
                NetConfig.timeOffset = System.currentTimeMillis() / 1000 - response.timestamp;
                DLog.d("twloginReport", "set IP:" + response.IP);
                // The IP address the server reports is kept in a static field of ReportAction.
                ReportAction.IP = response.IP;

                // The automatic refresh starts only after a successful ping, so the expiry check
                // runs after the offset is set; its outcome is only logged, since no caller
                // listener exists here.
                if (needRefreshToken(TWLoginModel.getInstance().getCurrentLoginInfo())) {
                    TWLoginManager.refreshToken(new ITWLoginListener() {

                        @Override
                        public void onSuccess(Object response) {
                            DLog.d(TAG, "auto refreshToken success");
                        }

                        @Override
                        public void onFailure(int retCode, String errMsg) {
                            DLog.e(TAG, "auto refreshToken failed:" + retCode + "," + errMsg);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int err, String errMsg) {
                DLog.e(TAG, "Ping onFailure:" + err + "," + errMsg);
            }
        });
    }

    /**
     * check if token valid and about to expire, need to refresh
     */
    static boolean needRefreshToken(LoginInfo loginInfo) {
        // True only when login info exists, isValidateToken holds, and the gap to
        // refreshTokenExpire is under 604800 (60*60*24*7, the seconds in seven days). For example,
        // a gap of 86400 gives true and 700000 gives false. A negative gap also passes the
        // comparison.
        return (loginInfo != null && loginInfo.isValidateToken()
                && (loginInfo.refreshTokenExpire - NetConfig.currentTimeMillisWithOffset()) < (60 * 60 * 24 * 7));//is valid and need to refresh
    }

    /**
     * cancel all the requests
     */
    public static void cancelRequests() {
        NetManager.getInstance().cancelRequests();
    }

    /**
     * user login
     */
    public static void login(final ITWLoginListener listener, final String accountName, String pwd, String validateCode) {
        // The account name is first resolved to an id, and only that id, not the name, is sent
        // with the password and validate code. A failure at either step reaches listener.onFailure
        // in the same way.
        NetManager.getInstance().getAccountId(new NetManager.INetListener<GetAccountIdRsp>() {

            @Override
            public void onSuccess(final GetAccountIdRsp rsp) {
                // The id is stored in the current login info before the login request is sent, so
                // it stays set even if the login then fails.
                TWLoginModel.getInstance().setCurrentLoginInfoAccountId(rsp.accountId);

                DLog.d(TAG, "getAccountId success:" + rsp);
                NetManager.getInstance().login(new NetManager.INetListener<LoginRsp>() {
                    @Override
                    public void onSuccess(LoginRsp response) {
                        DLog.d(TAG, "login success:" + response);
                        // accountName is final so this inner callback can use it; the model
                        // records the response together with the resolved id and the name as
                        // entered.
                        TWLoginModel.getInstance().setCurrentLoginInfo(response, rsp.accountId, accountName);
                        if (listener != null) {
                            // Success carries no payload; the caller reads the result through
                            // getCurrentLoginInfo.
                            listener.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(int retCode, String errMsg) {
                        DLog.w(TAG, "login falied:" + retCode + "," + errMsg);
                        if (listener != null) {
                            listener.onFailure(retCode, errMsg);
                        }
                    }
                }, rsp.accountId, pwd, validateCode);
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                DLog.e(TAG, "getAccountId onFailure:" + retCode + "," + errMsg);
                if (listener != null) {
                    listener.onFailure(retCode, errMsg);
                }
            }
        }, accountName);
    }

    /**
     * user logout
     */
    public static void logout() {
        // The local session is cleared only when the server confirms. On failure the stored login
        // info is left as it is and the error is only logged, since logout takes no listener.
        NetManager.getInstance().logout(new NetManager.INetListener<LoginRsp>() {
            @Override
            public void onSuccess(LoginRsp response) {
                DLog.d(TAG, "logout success:" + response);

                TWLoginModel.getInstance().logout();
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                DLog.e(TAG, "logout onFailure:" + retCode + "," + errMsg);
            }
        });
    }

    /**
     * set current login info from its json form
     */
    public static boolean setCurrentLoginInfo(String loginInfoJson) {
        // Returns the model's boolean result for the given JSON; nothing is sent to the server.
        return TWLoginModel.getInstance().setCurrentLoginInfo(loginInfoJson);
    }

    /**
     * get current login info
     */
    public static LoginInfo getCurrentLoginInfo() {
        return TWLoginModel.getInstance().getCurrentLoginInfo();
    }

    public static List<LoginInfo> getLoginInfos() {
        // Passes through TWLoginModel's list of stored login infos; no request is made.
        return TWLoginModel.getInstance().getLoginInfos();
    }

    /**
     * refresh token for current account
     */
    public static void refreshToken(final ITWLoginListener listener) {
        NetManager.getInstance().refreshToken(new NetManager.INetListener<RefreshTokenRsp>() {
            @Override
            public void onSuccess(RefreshTokenRsp response) {
                DLog.d(TAG, "refreshToken onSuccess:" + response);
                // Only the refresh token and its expiry are overwritten on the current login info;
                // all other fields keep the values from the last login.
                TWLoginModel.getInstance().setCurrentLoginInfoToken(response.refreshToken, response.refreshTokenExpire);
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                DLog.e(TAG, "refreshToken onFailure:" + retCode + "," + errMsg);
                if (listener != null) {
                    listener.onFailure(retCode, errMsg);
                }
            }
        });
    }

    /**
     * get a new validate code
     */
    public static void refreshValidateCode(final ITWLoginListener listener) {
        NetManager.getInstance().refreshValidate(new NetManager.INetListener<RefreshValidateRsp>() {
            @Override
            public void onSuccess(RefreshValidateRsp rsp) {
                DLog.d(TAG, "refreshValidate success:" + rsp);
                // The picture and session are stored before decoding, so getValidatePic, which
                // reads from the model, sees the new picture. The session stays stored even if
                // decoding then fails.
                TWLoginModel.getInstance().setCurrentLoginValidate(rsp.validatePic, rsp.validateSession);
                Bitmap bitmap = getValidatePic();
                if (listener != null) {
                    if (bitmap != null) {
                        listener.onSuccess(bitmap);
                    } else {
                        // -14: validate pic could not be decoded
                        listener.onFailure(-14, NetManager.retCodeHints.get(-14));
                    }
                }
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                DLog.e(TAG, "refreshValidate onFailure:" + retCode + "," + errMsg);
                if (listener != null) {
                    listener.onFailure(retCode, errMsg);
                }
            }
        });
    }

    /**
     * get validate pic bitmap
     */
    public static Bitmap getValidatePic() {
        Bitmap bitmap = null;
        String validatePic = "";
        // Reads the picture from the current login info; an empty value skips decoding, and null
        // is returned.
        if (Check.isNotEmpty(TWLoginModel.getInstance().getCurrentLoginInfo().validatePic)) {
            validatePic = TWLoginModel.getInstance().getCurrentLoginInfo().validatePic;
            // The Base64 text is decoded with DEFAULT flags, then the bytes go to BitmapFactory,
            // which returns null for data it cannot decode; refreshValidateCode reports that null
            // as the -14 failure.
            byte[] pic = Base64.decode(validatePic, Base64.DEFAULT);
            try {
                bitmap = BitmapFactory.decodeByteArray(pic, 0, pic.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * get sms validate code of some mobile phone
     */
    public static void getSMSValidateCode(final ITWLoginListener listener, String phone) {
        // Success only means the server accepted the request for that phone; nothing is stored,
        // and onSuccess receives null.
        NetManager.getInstance().getSMSValidateCode(new NetManager.INetListener<GetSMSValidateCodeRsp>() {
            @Override
            public void onSuccess(GetSMSValidateCodeRsp rsp) {
                DLog.d(TAG, "getSMSValidateCode success:" + rsp);
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                DLog.e(TAG, "getSMSValidateCode onFailure:" + retCode + "," + errMsg);
                if (listener != null) {
                    listener.onFailure(retCode, errMsg);
                }
            }

        }, phone);
    }

    /**
     * use mobile phone as account name to register
     */
    public static void registerByPhone(final ITWLoginListener listener, String phone, String pwd, String smsValidateCode, String code) {
        // The new account id from the response is handed to onSuccess. The stored login info is
        // not changed, so registering does not log the user in here.
        NetManager.getInstance().registerByPhone(new NetManager.INetListener<RegisterByPhoneRsp>() {
            @Override
            public void onSuccess(RegisterByPhoneRsp rsp) {
                DLog.d(TAG, "registerByPhone success:" + rsp);
                if (listener != null) {
                    listener.onSuccess(rsp.accountId);
                }
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                DLog.e(TAG, "registerByPhone onFailure:" + retCode + "," + errMsg);
                if (listener != null) {
                    listener.onFailure(retCode, errMsg);
                }
            }

        }, phone, pwd, smsValidateCode, code);
    }

    /**
     * register with not mobile phone account name
     */
    public static void registerNotPhone(final ITWLoginListener listener, String accountName, String pwd, String validateCode, String code) {
        // Same shape as registerByPhone, but with an account name and an image validate code; the
        // id from RegisterRsp goes to onSuccess.
        NetManager.getInstance().registerNotPhone(new NetManager.INetListener<RegisterRsp>() {


            @Override
            public void onSuccess(RegisterRsp rsp) {
                DLog.d(TAG, "registerNotPhone success:" + rsp);
                if (listener != null) {
                    listener.onSuccess(rsp.accountId);
                }
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                DLog.e(TAG, "registerNotPhone onFailure:" + retCode + "," + errMsg);
                if (listener != null) {
                    listener.onFailure(retCode, errMsg);
                }
            }

        }, accountName, pwd, validateCode, code);
    }

    /**
     * change user's pwd
     */
    public static void changePwd(final ITWLoginListener listener, String accountName, String oldPwd, final String newPwd, String validateCode) {
        // As in login, the name is resolved to an id first and changePwd is sent with that id;
        // unlike login, the resolved id is not saved in the model.
        NetManager.getInstance().getAccountId(new NetManager.INetListener<GetAccountIdRsp>() {
            @Override
            public void onSuccess(GetAccountIdRsp rsp) {
                final long accountId = rsp.accountId;
                DLog.d(TAG, "getAccountId success:" + rsp);
                NetManager.getInstance().changePwd(new NetManager.INetListener<ChangePwdRsp>() {
                    @Override
                    public void onSuccess(ChangePwdRsp response) {
                        DLog.d(TAG, "changePwd success:" + response);
                        if (listener != null) {
                            listener.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(int retCode, String errMsg) {
                        DLog.e(TAG, "changePwd onFailure:" + retCode + "," + errMsg);
                        if (listener != null) {
                            listener.onFailure(retCode, errMsg);
                        }
                    }

                }, accountId, oldPwd, newPwd, validateCode);
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                DLog.e(TAG, "getAccountId onFailure:" + retCode + "," + errMsg);
                if (listener != null) {
                    listener.onFailure(retCode, errMsg);
                }

            }
        }, accountName);
    }

    /**
     * reset user pwd
     */
    public static void resetPwd(final ITWLoginListener listener, String accountName, String smsValidateCode, String newPwd) {
        // Unlike changePwd, the account name is passed straight to NetManager without an id
        // lookup, and nothing in the model changes.
        NetManager.getInstance().resetPwd(new NetManager.INetListener<ResetPwdRsp>() {
            @Override
            public void onSuccess(ResetPwdRsp rsp) {
                DLog.d(TAG, "resetPwd success:" + rsp);
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                DLog.e(TAG, "resetPwd onFailure:" + retCode + "," + errMsg);
                if (listener != null) {
                    listener.onFailure(retCode, errMsg);
                }
            }

        }, accountName, smsValidateCode, newPwd);
    }

    /**
     * get an authorized url
     */
    public static void getAuthorizedUrl(final ITWLoginListener listener, String expireTime) {
        // expireTime is forwarded unchanged, and on success the listener receives rsp.url rather
        // than null.
        NetManager.getInstance().getAuthorizedUrl(new NetManager.INetListener<GetAuthorizedUrlRsp>() {
            @Override
            public void onSuccess(GetAuthorizedUrlRsp rsp) {
                DLog.d(TAG, "getAuthorizedUrl success:" + rsp);
                if (listener != null) {
                    listener.onSuccess(rsp.url);
                }
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                DLog.e(TAG, "getAuthorizedUrl onFailure:" + retCode + "," + errMsg);
                if (listener != null) {
                    listener.onFailure(retCode, errMsg);
                }
            }

        }, expireTime, "");
    }

    /**
     * verify onceToken
     */
    public static void verifyOnceToken(final ITWLoginListener listener, String onceToken) {
        // onceToken goes to the server unchanged. Success carries null, so the caller learns the
        // outcome only from whether onSuccess or onFailure fires.
        NetManager.getInstance().verifyOnceToken(new NetManager.INetListener<VerifyOnceTokenRsp>() {
            @Override
            public void onSuccess(VerifyOnceTokenRsp rsp) {
                DLog.d(TAG, "verifyOnceToken success:" + rsp);
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                DLog.e(TAG, "verifyOnceToken onFailure:" + retCode + "," + errMsg);
                if (listener != null) {
                    listener.onFailure(retCode, errMsg);
                }
            }

        }, onceToken);
    }
}
