/*
 * Wraps one decoded Request and the shared BackendState for handlers. user() checks the header's
 * token and user id before any user-scoped answer.
 */
package backend;

import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.common.Header;
import com.qualatec.thrift.common.Request;
import com.qualatec.thrift.common.RetCode;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;

/**
 * One request as the stand-in backend received it: its header, its body, and who sent it.
 */
public class Call {
    public final BackendState state;
    public final Request request;
    /** What the reply's header.ext carries (a handler may add, e.g. "pointCard"). */
    public final Map<String, String> replyExt = new HashMap<>();

    Call(BackendState state, Request request) {
        this.state = state;
        this.request = request;
    }

    public Header header() {
        return request.getHeader();
    }

    /** The request's body decoded as the Req the request names. */
    public <T extends TBase> T body(Class<T> type) {
        return ThriftCodec.decode(request.getBody(), type);
    }

    /**
     * The user the header names, when the header's session token is one of that user's account;
     * any other call is refused as the real server refuses a bad token.
     */
    public UserInfo user() throws BackendError {
        BackendState.Account account = state.sessionAccount(header().getToken());
        if (account == null || !account.userIds.contains(header().getUserId())) {
            throw new BackendError(RetCode.RetCode_CheckToken_Error, "token invalid");
        }
        return state.users.get(header().getUserId());
    }
}
