/*
 * Holds the signed-in account as one ORMLite row. It stores the tokens from the login response, a
 * login flag and timestamp, and a serialized list of per-user records, plus an index marking the
 * user the login was for. fromLoginRsp builds the row, and hasCurrentUser tells callers whether
 * that index may be used.
 */
package com.qualatec.cloudcampus.account.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.thrift.cloudcampus.LoginRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;

import java.util.ArrayList;

/**
 * 用户信息与登录信息
 */
@DatabaseTable(tableName = "AccountInfoBean")
public class AccountInfoBean implements Cloneable {
    @DatabaseField(columnName = "accountId", id = true)
    public long accountId;//系统账号Id，数据库主键
    @DatabaseField(columnName = "accountName")
    public String accountName;//用户账号名称
    @DatabaseField(columnName = "time")
    public long time;//记录时间
    @DatabaseField(columnName = "isLogin")
    public boolean isLogin;//当前是登录状态
    @DatabaseField(columnName = "token")
    public String token;//登录后服务器返回的token
    @DatabaseField(columnName = "refreshToken")
    public String refreshToken;//登录后服务器返回的refreshToken
    @DatabaseField(columnName = "index")
    public int currentUserIndex = -1;//当前用户在userInfoList中的索引
    @DatabaseField(columnName = "mobilePhone")
    public String mobilePhone;//用户手机号
    /**
     * Saved as one serialized blob, so UserAccountInfo and every type it holds must be
     * Serializable for the row to be written.
     */
    @DatabaseField(columnName = "userInfoList", dataType = DataType.SERIALIZABLE)
    public ArrayList<UserAccountInfo> userInfoList;//用户个人信息，拥有的班级，成绩配置等等


    @Override
    public String toString() {
        return "AccountInfoBean{" + "accountId=" + accountId + ", accountName='" + accountName
                + '\'' + ", time=" + time + ", isLogin=" + isLogin + ", token='" + token + '\''
                + ", refreshToken='" + refreshToken + '\'' + ", currentUserIndex="
                + currentUserIndex + ", mobilePhone='" + mobilePhone + '\'' + ", userInfoList="
                + userInfoList + '}';
    }

    /**
     * Returns null for a null response; otherwise the row is marked logged in, stamped with the
     * current time and given both tokens. With no users in the response, userInfoList stays null,
     * currentUserIndex stays -1 and accountId stays 0.
     */
    public static AccountInfoBean fromLoginRsp(LoginRsp rsp) {
        AccountInfoBean accountInfoBean = null;
        if (rsp != null) {
            accountInfoBean = new AccountInfoBean();
            accountInfoBean.isLogin = true;
            accountInfoBean.time = System.currentTimeMillis();
            accountInfoBean.token = rsp.token;
            accountInfoBean.refreshToken = rsp.refresh_token;

            if (StringUtils.isNotEmpty(rsp.userInfoList)) {
                accountInfoBean.userInfoList = new ArrayList<>(rsp.userInfoList.size());
                for (UserInfo userInfo : rsp.userInfoList) {
                    if (userInfo != null) {
                        UserAccountInfo userAccountInfo = UserAccountInfo.fromUserInfo(userInfo);
                        accountInfoBean.userInfoList.add(userAccountInfo);
                        if (userInfo.getUserId() == rsp.getLoginUserId()) {
                            // UserAccountInfo does not override equals, so indexOf finds the
                            // object just added at the end; with users [A, null, B] and B logged
                            // in, B gets index 1. If several users match, the last one wins.
                            final int indexOf = accountInfoBean.userInfoList.indexOf(userAccountInfo);
                            accountInfoBean.currentUserIndex = indexOf;
                            accountInfoBean.accountName = userInfo.getAccountName();
                            accountInfoBean.mobilePhone = userInfo.getMobilePhone();
                            accountInfoBean.accountId = userInfo.getAccountId();
                        }
                    }
                }
            }
        }
        return accountInfoBean;
    }

    /**
     * True only when the list passes the non-empty check and an index was set; the index is not
     * checked against the list size here.
     */
    public boolean hasCurrentUser() {
        return StringUtils.isNotEmpty(userInfoList) && currentUserIndex > -1;
    }
}
