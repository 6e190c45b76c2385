/*
 * Keeps the current login record and the set of remembered accounts, mirrored through
 * PreferencesHelper as one JSON string under CURRENT_LOGIN_INFO and a string set under
 * LOGIN_INFOS. init must run first: until then currentLoginInfo is null and saves are skipped
 * because context is null. Each persisting setter goes through saveLoginInfo, which writes the
 * record as current and replaces any remembered record with the same accountId. Logout and token
 * expiry swap in one shared empty LoginInfo rather than null.
 */
package com.qualatec.twlogin.net;

import android.content.Context;

import com.qualatec.twlogin.LoginInfo;
import com.qualatec.twlogin.net.model.business.GetAccountIdRsp;
import com.qualatec.twlogin.net.model.business.LoginRsp;
import com.qualatec.twlogin.utils.Check;
import com.qualatec.twlogin.utils.DLog;
import com.qualatec.twlogin.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TWLoginModel {
    private static final String TAG = "twlogin";
    public static final String CURRENT_LOGIN_INFO = "currentLoginInfo";
    public static final String LOGIN_INFOS = "loginInfos";

    private static TWLoginModel mInstance = null;
    /**
     * The same object is reused after every logout or expiry, so setters that change
     * currentLoginInfo in place also change this default.
     */
    private static final LoginInfo defaultLoginInfo = new LoginInfo();


    public static TWLoginModel getInstance() {
        if (mInstance == null) {
            synchronized (NetManager.class) {
                if (mInstance == null) {
                    mInstance = new TWLoginModel();
                }
            }
        }
        return mInstance;
    }

    private TWLoginModel() {
    }

    Context context;



    Set<LoginInfo> loginInfoSet;
    LoginInfo currentLoginInfo;


    public void init(Context context){
        this.context = context;

        loginInfoSet = new HashSet<>();
        // A missing key returns "", which selects the default record.
        String currentLoginInfoString = (String) PreferencesHelper.getParam(context, CURRENT_LOGIN_INFO, "");
        if (Check.isNotEmpty(currentLoginInfoString)){
            currentLoginInfo = LoginInfo.JsonToObject(currentLoginInfoString);
        }else {
            currentLoginInfo = defaultLoginInfo;
        }

        // Each stored entry is one LoginInfo in JSON form; entries that parse to null are skipped.
        Set<String> loginInfoStrings = (Set<String>)PreferencesHelper.getParam(context, LOGIN_INFOS, new HashSet<String>());
        if (Check.isNotEmpty(loginInfoStrings)){
            for (String infoString : loginInfoStrings){
                LoginInfo info = LoginInfo.JsonToObject(infoString);
                if (info != null){
                    loginInfoSet.add(info);
                }
            }
        }

        // A record holding a token that has expired is replaced by the default and saved.
        // saveLoginInfo also adds that default to loginInfoSet.
        if (currentLoginInfo != null && currentLoginInfo.isValidateToken() && currentLoginInfo.isExpireToken()){
            DLog.w(TAG, "refreshToken is expire!!!");
            currentLoginInfo = defaultLoginInfo;
            saveCurrentLoginInfo();
        }
    }

    public List<LoginInfo> getLoginInfos(){
        // A copy, so callers cannot change the set; its order follows the HashSet and is not
        // stable.
        return new ArrayList<>(loginInfoSet);
    }
    public LoginInfo getCurrentLoginInfo(){
        return currentLoginInfo;
    }

    public void setCurrentLoginInfo(LoginRsp rsp, long accountId, String accountName) {
        // Ignored for a null response or a non-positive id, leaving the current record untouched.
        if (rsp == null || accountId <= 0) {
            return;
        }
        LoginInfo info = new LoginInfo();
        info.accountId = accountId;
        info.accountName = accountName;
        info.nickName = rsp.nickName;
        info.avatar = rsp.avatar;

        info.validatePic = rsp.validatePic;
        info.validateSession = rsp.validateSession;
        info.refreshToken = rsp.refreshToken;
        info.refreshTokenExpire = rsp.refreshTokenExpire;
        info.onceToken = rsp.onceToken;

        setCurrentLoginInfo(info);
    }

    private void setCurrentLoginInfo(LoginInfo info) {
        currentLoginInfo = info;
        saveCurrentLoginInfo();
    }

    public void setCurrentLoginInfoToken(String refreshToken, long refreshTokenExpire) {
        if (currentLoginInfo != null){
            currentLoginInfo.refreshToken = refreshToken;
            currentLoginInfo.refreshTokenExpire = refreshTokenExpire;
            saveCurrentLoginInfo();
        }
    }

    public void setCurrentLoginValidate(String validatePic, String validateSession){
        if (currentLoginInfo != null){
            currentLoginInfo.validatePic = validatePic;
            currentLoginInfo.validateSession = validateSession;
            saveCurrentLoginInfo();
        }
    }

    /**
     * Changes memory only; the id reaches storage on the next save by another setter.
     */
    public void setCurrentLoginInfoAccountId(long accountId){
        if (currentLoginInfo != null) {
            currentLoginInfo.accountId = accountId;
        }
    }

    /**
     * Returns true only for a stored account whose token is valid and unexpired. For an unknown
     * name it returns false at once; the id arrives later in a fresh info for that name, which
     * then becomes current.
     */
    public boolean setCurrentLoginInfo(String accountName){
        DLog.w(TAG, "setCurrentLoginInfo:" + accountName);
        boolean isLogin = false;

        // Matching is by accountName, exact and case-sensitive.
        LoginInfo loginInfo = getLoginInfo(accountName);
        if (loginInfo != null) {
            if (loginInfo.isValidateToken() && !loginInfo.isExpireToken()) {
                setCurrentLoginInfo(loginInfo);
                isLogin = true;
            }
        } else {
            // On success this record becomes current without being saved. On failure the current
            // record stays as it was.
            final LoginInfo pending = new LoginInfo();
            pending.accountName = accountName;
            NetManager.getInstance().getAccountId(new NetManager.INetListener<GetAccountIdRsp>() {
                @Override
                public void onSuccess(GetAccountIdRsp rsp) {
                    pending.accountId = rsp.accountId;
                    currentLoginInfo = pending;
                }

                @Override
                public void onFailure(int retCode, String msg) {
                }
            }, accountName);
        }

        return isLogin;
    }

    private LoginInfo getLoginInfo(String accountName) {
        // Linear scan over a copy of the set, returning the first record whose name matches.
        for (LoginInfo info : getLoginInfos()){
            if (info.accountName.equals(accountName)){
                return info;
            }
        }

        return null;
    }

    public void logout(){
        currentLoginInfo = defaultLoginInfo;
        saveCurrentLoginInfo();
    }


    private void saveCurrentLoginInfo(){
        if (currentLoginInfo != null) {
            saveLoginInfo(currentLoginInfo);
        }
    }

    private void saveLoginInfo(LoginInfo info) {
        // Nothing is stored before init has supplied a context.
        if (context == null || info == null){
            return;
        }

        PreferencesHelper.setParam(context, CURRENT_LOGIN_INFO, info.toString());

        // Removes at most one record with the same accountId; breaking right after the removal
        // avoids iterating a set that was just changed. For example, with stored ids {5, 9},
        // saving id 9 swaps the old 9 for the new one and leaves two records.
        for (LoginInfo info1 : loginInfoSet){//先移除重复的
            if (info1.accountId == info.accountId){
                loginInfoSet.remove(info1);
                break;
            }
        }
        loginInfoSet.add(info);
        // The whole remembered set is rewritten on every save, not just the changed entry.
        Set<String> loginInfoStrings = new HashSet<>();
        for (LoginInfo info1 : loginInfoSet){
            loginInfoStrings.add(info1.toString());
        }
        PreferencesHelper.setParam(context, LOGIN_INFOS, loginInfoStrings);
    }
}
