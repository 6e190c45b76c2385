/*
 * Picks the text to show for a user; getDisplayName builds on getNickname and falls back to the
 * account name.
 */
package com.qualatec.cloudcampus.util;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.thrift.cloudcampus.UserInfo;

/**
 * The name a user is shown by in lists and replies.
 */
public class UserNicknameUtils {

    /**
     * The nickname, or "" for no user or no nickname.
     */
    public static String getNickname(UserInfo user) {
        // A null user and a null nickname both give the empty string.
        return user != null && user.getNickName() != null ? user.getNickName() : "";
    }

    /**
     * The nickname, or the account name for a user who has not set one.
     */
    public static String getDisplayName(UserInfo user) {
        String nickname = getNickname(user);
        // An empty nickname falls back as well; with neither name set the result is the empty
        // string, never null.
        if (StringUtils.isEmpty(nickname) && user != null && user.getAccountName() != null) {
            return user.getAccountName();
        }
        return nickname;
    }
}
