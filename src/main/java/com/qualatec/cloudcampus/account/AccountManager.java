/*
 * Keeps the logged-in account in memory and in account.db, and answers questions about the current
 * user: ids, names, tokens, avatar, phone and role. login and switchUser send their request
 * through RequestManager or a LoginSxyxyRequest. The answer goes to LoginResultHandler or
 * SwitchUserResultHandler, which call back into onLoggedIn or selectUser. Those replace the
 * current account or user, save it and update AppUserConfig's user id. Most getters read through
 * getUserInfo, so they return null, 0 or false while logged out. Every change to the current user
 * is followed by save, which writes the whole account row.
 */
package com.qualatec.cloudcampus.account;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.account.bean.AccountInfoBean;
import com.qualatec.cloudcampus.account.bean.LoginInfoBean;
import com.qualatec.cloudcampus.account.bean.UserAccountInfo;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.cloudcampus.data.GlobalDatabaseHelper;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.module.push.PushManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.request.LoginSxyxyRequest;
import com.qualatec.cloudcampus.util.UserNicknameUtils;
import com.qualatec.thrift.cloudcampus.LoginRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserModifyType;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.Gender;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The logged-in account and its current user (an account can hold several users, e.g. a parent
 * of two children). The account lives in account.db (AccountInfoBean, isLogin set); each login
 * also keeps a LoginInfoBean, the saved accounts the login screen offers.
 */
public class AccountManager {
    private static final String TAG = AccountManager.class.getSimpleName();
    /**
     * volatile lets the double-checked creation in getInstance hand a fully built manager to other
     * threads.
     */
    private static volatile AccountManager instance;

    /**
     * Null while logged out.
     */
    private AccountInfoBean accountInfo;

    private AccountManager() {
        // Restores the last logged-in account from the database, so a restart resumes the session;
        // with no such account, the user id set below is 0.
        accountInfo = loadLoggedInAccount();
        AppUserConfig.setUserId(getUserId());
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    ///////////////////////////////////////////////////////////////////////////
    //                          登录 / 退出
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Logs in with a password, a saved token and refresh token, or the once token of the login
     * SDK; the unused ones are empty strings.
     */
    public void login(LoginCallback callback, String userName, String password, String token,
                      String refreshToken, String sdkToken) {
        RequestManager.getInstance().sendMultiFieldRequest(new LoginResultHandler(this, callback),
                userName, password, token, refreshToken, sdkToken);
    }

    /**
     * Logs in by the partner's user id (the szyxy login screen).
     */
    public void login(LoginCallback callback, long id) {
        // The answer is moved to the main thread before it is handled, as LoginCallback requires.
        // Errors reach the same LoginResultHandler through PartnerLoginSubscriber.
        new LoginSxyxyRequest(Long.valueOf(id)).execute()
                .cast(LoginRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PartnerLoginSubscriber(new LoginResultHandler(this, callback)));
    }

    /**
     * Makes another user of this account the current one, once the server agrees.
     */
    public void switchUser(LoginCallback callback, long userId) {
        // Only the server's confirmation is awaited here; the switch on the device happens in
        // SwitchUserResultHandler, which selects a user id already in this account's list.
        RequestManager.getInstance().switchUser(new SwitchUserResultHandler(this, callback, userId), userId);
    }

    /**
     * Stores the answer of a login as the logged-in account. Returns false when the answer names
     * no current user.
     */
    final boolean onLoggedIn(LoginRsp rsp) {
        AccountInfoBean info = AccountInfoBean.fromLoginRsp(rsp);
        // A rejected answer leaves the current account and the database untouched.
        if (info == null || !info.hasCurrentUser()) {
            return false;
        }
        try {
            Dao<AccountInfoBean, Long> dao = GlobalDatabaseHelper.getInstance().getAccountInfoDao();
            UpdateBuilder<AccountInfoBean, Long> builder = dao.updateBuilder();
            // Clears isLogin on every stored account first, so the row written next is the only
            // one marked and loadLoggedInAccount finds it after a restart.
            builder.updateColumnValue("isLogin", false).where().eq("isLogin", true);
            builder.update();
            dao.createOrUpdate(info);
            // The saved login is looked up by account name (logout does the same), so each login
            // of an account refreshes one entry.
            loginInfoDao().createOrUpdate(LoginInfoBean.fromAccountInfo(info));
        } catch (SQLException e) {
            // A database failure is only logged: the account below still becomes current for this
            // run, but may not be restored on the next start.
            AppLogger.error(TAG, "save account failed", e);
        }
        accountInfo = info;
        AppUserConfig.setUserId(getUserId());
        // The config update starts only after accountInfo and the user id are set, so it loads
        // data for the new user.
        ConfigUpdater.getInstance().updateAll();
        return true;
    }

    /**
     * The saved login keeps the name and avatar for the login screen but loses its tokens, so the
     * next start does not log in again by itself.
     */
    public void logout() {
        AccountInfoBean info = accountInfo;
        // Memory is cleared before the database work, so isLoggedIn turns false at once even if
        // saving fails.
        accountInfo = null;
        AppUserConfig.setUserId(0);
        if (info == null) {
            // With no account there is nothing to save, and chat and push are left as they are.
            return;
        }
        info.isLogin = false;
        info.token = "";
        info.refreshToken = "";
        try {
            GlobalDatabaseHelper.getInstance().getAccountInfoDao().createOrUpdate(info);
            LoginInfoBean loginInfo = loginInfoDao().queryForId(info.accountName);
            if (loginInfo != null) {
                loginInfo.token = "";
                loginInfo.refreshToken = "";
                loginInfoDao().update(loginInfo);
            }
        } catch (SQLException e) {
            AppLogger.error(TAG, "logout failed", e);
        }
        // Chat logout and push unregistration run even when the database writes above failed.
        ChatManager.getInstance().logout();
        PushManager.getInstance().unregisterPush();
    }

    public boolean isLoggedIn() {
        // A loaded account is not enough on its own: it must still be marked logged in and name a
        // current user.
        return accountInfo != null && accountInfo.isLogin && accountInfo.hasCurrentUser();
    }

    /**
     * The saved logins, latest first.
     */
    public List<LoginInfoBean> getLoginInfos() {
        try {
            // On a database error an empty list comes back, not null.
            return loginInfoDao().queryBuilder().orderBy("time", false).query();
        } catch (SQLException e) {
            AppLogger.error(TAG, "load login infos failed", e);
        }
        return new ArrayList<>();
    }

    public AccountInfoBean getLoginInfo() {
        return accountInfo;
    }

    /**
     * Writes the account, with its users and their configs, back to account.db.
     */
    public synchronized void save() {
        if (accountInfo == null) {
            return;
        }
        try {
            GlobalDatabaseHelper.getInstance().getAccountInfoDao().createOrUpdate(accountInfo);
        } catch (SQLException e) {
            AppLogger.error(TAG, "save account failed", e);
        }
    }

    public void saveUserInfo() {
        save();
    }

    ///////////////////////////////////////////////////////////////////////////
    //                          账号 / 用户
    ///////////////////////////////////////////////////////////////////////////

    public List<UserAccountInfo> getAccounts() {
        // Returns the account's own list, not a copy; changes to it change the account, and they
        // are stored once save runs.
        return accountInfo != null && accountInfo.userInfoList != null
                ? accountInfo.userInfoList : new ArrayList<UserAccountInfo>();
    }

    public UserAccountInfo getUserAccountInfo() {
        // currentUserIndex is used only after isLoggedIn holds.
        return isLoggedIn() ? accountInfo.userInfoList.get(accountInfo.currentUserIndex) : null;
    }

    /**
     * Null while logged out.
     */
    public UserInfo getUserInfo() {
        UserAccountInfo userAccountInfo = getUserAccountInfo();
        return userAccountInfo != null ? userAccountInfo.userInfo : null;
    }

    public UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    /**
     * Replaces the current user's info and saves it.
     */
    public void setUserInfo(UserInfo userInfo) {
        UserAccountInfo userAccountInfo = getUserAccountInfo();
        if (userAccountInfo != null) {
            userAccountInfo.userInfo = userInfo;
            save();
        }
    }

    /**
     * A copy of the current user's info with one change applied; setUserInfo stores it.
     */
    public UserInfo updateUserInfo(UserModifyType type, String value, Gender gender) {
        // Must be called while logged in, because getUserInfo is null otherwise. The deep copy
        // leaves the stored user unchanged until setUserInfo runs, and any type other than these
        // three returns an unchanged copy.
        UserInfo userInfo = getUserInfo().deepCopy();
        switch (type) {
            case Nickname:
                userInfo.setNickName(value);
                break;
            case Gender:
                userInfo.setGender(gender);
                break;
            case Birthday:
                userInfo.setBirthday(value);
                break;
            default:
                break;
        }
        return userInfo;
    }

    public long getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getUserId() : 0;
    }

    public long getCurrentUserId() {
        return getUserId();
    }

    public long getAccountId() {
        return accountInfo != null ? accountInfo.accountId : 0;
    }

    /**
     * Tells the users of all accounts on this device apart, e.g. for draft keys.
     */
    public String getUserKey() {
        // Account 7 with user 42 gives "7_42"; logged out, the key is "0_0".
        return getAccountId() + "_" + getUserId();
    }

    public String getAccountName() {
        return accountInfo != null ? accountInfo.accountName : null;
    }

    /**
     * The account name chosen by the user is the login name from then on.
     */
    public void setAccountName(String accountName) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            // hasAccountName checks customId, so the user and the account both carry the new name;
            // while logged out, nothing changes.
            userInfo.setCustomId(accountName);
            userInfo.setAccountName(accountName);
            accountInfo.accountName = accountName;
            save();
        }
    }

    public boolean hasAccountName() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && StringUtils.isNotEmpty(userInfo.getCustomId());
    }

    /**
     * Accounts of school staff may take the longer account names; parents and students may not.
     */
    public boolean allowsLongAccountName() {
        return isLoggedIn() && !isParent() && !isStudent();
    }

    public String getToken() {
        return accountInfo != null ? accountInfo.token : null;
    }

    public String getRefreshToken() {
        return accountInfo != null ? accountInfo.refreshToken : null;
    }

    /**
     * A password change voids the token this account logged in with, so it must log in again.
     */
    public boolean needsReLogin() {
        return StringUtils.isNotEmpty(getToken());
    }

    public String getNickName() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getNickName() : null;
    }

    public String getUserName() {
        return UserNicknameUtils.getDisplayName(getUserInfo());
    }

    public String getAvatarUrl() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getAvatarURL() : null;
    }

    public void setAvatarUrl(String avatarUrl) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setAvatarURL(avatarUrl);
            save();
        }
    }

    public void setAvatar(String avatarUrl) {
        setAvatarUrl(avatarUrl);
    }

    public boolean isPhoneBound() {
        UserInfo userInfo = getUserInfo();
        // && binds tighter than ||, so either the user's own phone or the account's phone counts.
        return userInfo != null && StringUtils.isNotEmpty(userInfo.getMobilePhone())
                || accountInfo != null && StringUtils.isNotEmpty(accountInfo.mobilePhone);
    }

    public boolean hasBoundPhone() {
        return isPhoneBound();
    }

    /**
     * The class list of the current user has been loaded by the config update.
     */
    public boolean isConfigReady() {
        UserAccountInfo userAccountInfo = getUserAccountInfo();
        return userAccountInfo != null && userAccountInfo.classInfos != null;
    }

    ///////////////////////////////////////////////////////////////////////////
    //                          角色
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Null while logged out.
     */
    public UserRole getRole() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getRole() : null;
    }

    public UserRole getUserRole() {
        return getRole();
    }

    public boolean isTeacher() {
        return getRole() == UserRole.Teacher;
    }

    public boolean isParent() {
        return getRole() == UserRole.Parent;
    }

    public boolean isStudent() {
        return getRole() == UserRole.Student;
    }

    public boolean isSchoolLeader() {
        return getRole() == UserRole.SchoolManager;
    }

    public boolean isStaff() {
        return getRole() == UserRole.Staff;
    }

    public boolean isGuest() {
        return getRole() == UserRole.Visitor;
    }

    /**
     * A role outside parent, teacher, student, staff and school leader, e.g. a manager or visitor.
     */
    public boolean isOtherRole() {
        UserRole role = getRole();
        // A null role, as while logged out, does not count as another role.
        return role != null && !isTeacher() && !isParent() && !isStudent() && !isStaff()
                && !isSchoolLeader();
    }

    public boolean isTeacherRole() {
        return isTeacher();
    }

    public boolean isParentRole() {
        return isParent();
    }

    public boolean isStudentRole() {
        return isStudent();
    }

    public boolean isStaffRole() {
        return isStaff();
    }

    public boolean isLeaderRole() {
        return isSchoolLeader();
    }

    public boolean isVisitor() {
        return isGuest();
    }

    /**
     * The three-tab layout MainActivity builds for teachers (news, lessons, profile).
     */
    public boolean isVisitorMode() {
        return isTeacher();
    }

    public boolean canViewStatistics() {
        return isTeacher() || isSchoolLeader();
    }

    /**
     * Makes the user with this id the current one; false when the account has no such user.
     */
    final boolean selectUser(long userId) {
        List<UserAccountInfo> users = getAccounts();
        // The first user with the id wins. While logged out getAccounts is empty, so accountInfo
        // is never touched and false is returned.
        for (int i = 0; i < users.size(); i++) {
            UserInfo userInfo = users.get(i).userInfo;
            if (userInfo != null && userInfo.getUserId() == userId) {
                accountInfo.currentUserIndex = i;
                AppUserConfig.setUserId(userId);
                save();
                return true;
            }
        }
        return false;
    }

    private AccountInfoBean loadLoggedInAccount() {
        try {
            // If more than one row is marked logged in, the one with the latest time wins; if none
            // is, the result is null.
            return GlobalDatabaseHelper.getInstance().getAccountInfoDao().queryBuilder()
                    .orderBy("time", false).where().eq("isLogin", true).queryForFirst();
        } catch (SQLException e) {
            AppLogger.error(TAG, "load account failed", e);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Dao<LoginInfoBean, String> loginInfoDao() throws SQLException {
        // getDao's result is cast unchecked to the String key type that logout's lookup by account
        // name uses.
        return GlobalDatabaseHelper.getInstance().getDao(LoginInfoBean.class);
    }
}
