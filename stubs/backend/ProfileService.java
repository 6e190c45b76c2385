package backend;

import com.google.gson.JsonObject;
import com.qualatec.thrift.cloudcampus.GetUserProfileInfoReq;
import com.qualatec.thrift.cloudcampus.GetUserProfileInfoRsp;
import com.qualatec.thrift.cloudcampus.ModifyUserInfoReq;
import com.qualatec.thrift.cloudcampus.ModifyUserInfoRsp;
import com.qualatec.thrift.cloudcampus.Person;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserModifyType;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.RetCode;
import com.qualatec.thrift.plugin.GetUserProfilePluginListRsp;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in backend's profile area: the Me tab's plugins (by the caller's role), one user's
 * profile card (built from the user's record) and changes to the caller's own profile.
 */
final class ProfileService {
    /** A Me-tab plugin and the roles it is shown to. */
    static class PluginRow {
        List<UserRole> roles;
        Plugin plugin;
    }

    /** The photo urls of a user's own posts, shown on the user's profile card. */
    static class PhotoRow {
        long userId;
        List<String> photoUrls;
    }

    final BackendState state;
    final List<PluginRow> plugins;
    final List<PhotoRow> photos;

    private ProfileService(BackendState state) {
        this.state = state;
        JsonObject seed = BackendState.readSeed("seed-profile.json");
        plugins = state.seedList(seed, "plugins", PluginRow.class);
        photos = state.seedList(seed, "photos", PhotoRow.class);
    }

    static void register(BackendServer server) {
        ProfileService service = new ProfileService(server.state);
        server.on("GetUserProfilePluginListReq", call -> service.plugins(call.user()));
        server.on("GetUserProfileInfoReq", call -> {
            call.user();
            return service.profile(call.body(GetUserProfileInfoReq.class).getUserId());
        });
    }

    GetUserProfilePluginListRsp plugins(UserInfo user) {
        List<Plugin> list = new ArrayList<>();
        for (PluginRow row : plugins) {
            if (row.roles.contains(user.getRole())) {
                list.add(row.plugin);
            }
        }
        return new GetUserProfilePluginListRsp().setPluginList(list);
    }

    GetUserProfileInfoRsp profile(long userId) throws BackendError {
        UserInfo user = state.users.get(userId);
        if (user == null) {
            throw new BackendError(RetCode.RetCode_GetAccount_Error, "no such user");
        }
        GetUserProfileInfoRsp rsp = new GetUserProfileInfoRsp().setPerson(person(user));
        for (PhotoRow row : photos) {
            if (row.userId == userId) {
                rsp.setPhotoUrls(row.photoUrls);
            }
        }
        return rsp;
    }

    /**
     * Applies the one change the request's mask names (the nickname or the birthday) to the
     * caller's own user; AccountExtraService, which serves ModifyUserInfoReq, hands these over.
     */
    static ModifyUserInfoRsp modify(UserInfo user, ModifyUserInfoReq req) throws BackendError {
        long mask = req.getModifyMask();
        if (mask == 1L << UserModifyType.Nickname.getValue()) {
            user.setNickName(req.getNickname());
        } else if (mask == 1L << UserModifyType.Birthday.getValue()) {
            user.setBirthday(req.getBirthday());
        } else {
            throw new BackendError(RetCode.RetCode_ReqParamError, "unsupported change");
        }
        return new ModifyUserInfoRsp();
    }

    private static Person person(UserInfo user) {
        return new Person().setUserId(user.getUserId()).setName(user.getNickName())
                .setAvatarUrl(user.getAvatarURL()).setTel(user.getMobilePhone())
                .setGender(user.getGender()).setRole(user.getRole()).setNote(user.getSchoolName());
    }
}
