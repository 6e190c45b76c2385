/*
 * Records the last login as one ORMLite row per account name. It copies the account name, both
 * tokens and the current user's avatar URL out of an AccountInfoBean.
 */
package com.qualatec.cloudcampus.account.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.thrift.cloudcampus.UserInfo;

/**
 * 上次登录信息记录
 */
@DatabaseTable(tableName = "LoginInfoBean")
public class LoginInfoBean {
    /**
     * The account name is the primary key, so each name has at most one row.
     */
    @DatabaseField(columnName = "accountName", id = true)
    public String accountName;
    @DatabaseField(columnName = "time")
    public long time;
    @DatabaseField(columnName = "token")
    public String token;
    @DatabaseField(columnName = "refreshToken")
    public String refreshToken;
    @DatabaseField(columnName = "avatorUrl")
    public String avatorUrl;

    /**
     * Reads the avatar only when currentUserIndex lies inside the list and that entry has a
     * UserInfo; otherwise avatorUrl stays null. The time is the moment of copying, not the
     * account's own time field.
     */
    public static LoginInfoBean fromAccountInfo(AccountInfoBean info) {
        LoginInfoBean loginInfoBean = new LoginInfoBean();
        loginInfoBean.accountName = info.accountName;
        // 头像取当前登录用户的
        if (StringUtils.isNotEmpty(info.userInfoList) && info.currentUserIndex >= 0
                && info.userInfoList.size() > info.currentUserIndex) {
            UserAccountInfo userAccountInfo = info.userInfoList.get(info.currentUserIndex);
            UserInfo userInfo = userAccountInfo.userInfo;
            if (userInfo != null) {
                loginInfoBean.avatorUrl = userInfo.getAvatarURL();
            }
        }
        loginInfoBean.token = info.token;
        loginInfoBean.refreshToken = info.refreshToken;
        loginInfoBean.time = System.currentTimeMillis();
        return loginInfoBean;
    }

    @Override
    public String toString() {
        return "[accountName" + accountName + ",time" + time + ",token" + token + ",refreshToken" + refreshToken + "]";
    }
}
