/*
 * Resolves an account from BackendState and opens a new session for it. LoginReq tries the once
 * token, the session token and the refresh token in turn. A partner login scans every user for a
 * matching customId. A switch only checks that the session's account holds the user.
 */
package backend;

import com.qualatec.thrift.cloudcampus.LoginReq;
import com.qualatec.thrift.cloudcampus.LoginReqSXYXY;
import com.qualatec.thrift.cloudcampus.LoginRsp;
import com.qualatec.thrift.cloudcampus.SwitchUserReq;
import com.qualatec.thrift.cloudcampus.SwitchUserRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.common.RetCode;

import java.util.List;

/**
 * The stand-in backend's logins: by the login service's once token, by a saved session or
 * refresh token, or (for the partner front-end) by the partner's user id, which the seed keeps as
 * the user's customId; and the switch to another user of the same account.
 */
final class AccountService {
    private AccountService() {
    }

    static void register(BackendServer server) {
        server.on("LoginReq", call -> login(call.state, call.body(LoginReq.class)));
        server.on("LoginReqSXYXY", call -> partnerLogin(call.state, call.body(LoginReqSXYXY.class)));
        server.on("SwitchUserReq", call -> {
            BackendState.Account account = call.state.sessionAccount(call.header().getToken());
            long userId = call.body(SwitchUserReq.class).getUserId();
            if (account == null || !account.userIds.contains(userId)) {
                throw new BackendError(RetCode.RetCode_CheckToken_Error, "token invalid");
            }
            return new SwitchUserRsp();
        });
    }

    private static LoginRsp login(BackendState state, LoginReq req) throws BackendError {
        BackendState.Account account = state.redeemOnceToken(req.getSdk_token());
        if (account == null) {
            account = state.sessionAccount(req.getToken());
        }
        if (account == null) {
            account = state.refreshAccount(req.getRefresh_token());
        }
        if (account == null) {
            throw new BackendError(RetCode.RetCode_Login_Expire, "login expired");
        }
        // An account without users yet (just registered) is answered with none to log in as.
        List<UserInfo> users = state.usersOf(account);
        return answer(state, account, users.isEmpty() ? 0 : users.get(0).getUserId());
    }

    private static LoginRsp partnerLogin(BackendState state, LoginReqSXYXY req) throws BackendError {
        String partnerId = String.valueOf(req.getSxhjyUserId());
        for (BackendState.Account account : state.accounts) {
            for (UserInfo user : state.usersOf(account)) {
                if (partnerId.equals(user.getCustomId())) {
                    return answer(state, account, user.getUserId());
                }
            }
        }
        throw new BackendError(RetCode.RetCode_SXYXY_Invaild_UserId, "unknown partner user");
    }

    private static LoginRsp answer(BackendState state, BackendState.Account account, long userId) {
        String[] tokens = state.openSession(account);
        List<UserInfo> users = state.usersOf(account);
        return new LoginRsp().setToken(tokens[0]).setRefresh_token(tokens[1])
                .setUserInfoList(users).setLoginUserId(userId);
    }
}
