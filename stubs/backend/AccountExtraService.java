package backend;

import com.qualatec.thrift.cloudcampus.ChangeUserInfoReq;
import com.qualatec.thrift.cloudcampus.ChangeUserInfoRsp;
import com.qualatec.thrift.cloudcampus.ModifyUserInfoReq;
import com.qualatec.thrift.cloudcampus.ModifyUserInfoRsp;
import com.qualatec.thrift.cloudcampus.SendShortMsgToNewNumberReq;
import com.qualatec.thrift.cloudcampus.SendShortMsgToNewNumberRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserModifyType;
import com.qualatec.thrift.common.RetCode;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in backend's changes to the logged-in user besides the login: the SMS code sent to a
 * new phone number and the binding of that number (ModifyUserInfoReq with the Tel bit; its other
 * bits go to ProfileService), and the user's new avatar (ChangeUserInfoReq).
 */
final class AccountExtraService {
    private final AtomicLong actionIds = new AtomicLong();

    private AccountExtraService() {
    }

    static void register(BackendServer server) {
        AccountExtraService service = new AccountExtraService();
        server.on("SendShortMsgToNewNumberReq", service::sendShortMsg);
        server.on("ModifyUserInfoReq", service::modifyUserInfo);
        server.on("ChangeUserInfoReq", service::changeUserInfo);
    }

    private SendShortMsgToNewNumberRsp sendShortMsg(Call call) throws BackendError {
        call.user();
        String phone = call.body(SendShortMsgToNewNumberReq.class).getPhoneNumber();
        call.state.sendSmsCode(phone);
        return new SendShortMsgToNewNumberRsp().setActionId(actionIds.incrementAndGet());
    }

    private ModifyUserInfoRsp modifyUserInfo(Call call) throws BackendError {
        UserInfo user = call.user();
        ModifyUserInfoReq req = call.body(ModifyUserInfoReq.class);
        if ((req.getModifyMask() & (1L << UserModifyType.Tel.getValue())) == 0) {
            return ProfileService.modify(user, req); // the profile's own fields
        }
        if (!call.state.useSmsCode(req.getTel(), req.getVerifyCode())) {
            throw new BackendError(RetCode.RetCode_Verif_Error, "verify code wrong");
        }
        user.setMobilePhone(req.getTel());
        return new ModifyUserInfoRsp();
    }

    private ChangeUserInfoRsp changeUserInfo(Call call) throws BackendError {
        UserInfo user = call.user();
        ChangeUserInfoReq req = call.body(ChangeUserInfoReq.class);
        if (req.getType() != UserModifyType.Avatar) {
            throw new BackendError(RetCode.RetCode_ReqParamError, "unsupported change");
        }
        user.setAvatarURL(req.getNewValue());
        return new ChangeUserInfoRsp();
    }
}
