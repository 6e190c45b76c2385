/*
 * Reads seed-config.json once and registers itself with keep, so callers reach it through of. Most
 * list and version handlers pass their reply through fetched, which records the request name in
 * served. User-scoped handlers first call user() to reject a bad token. Class membership is worked
 * out on each call by classIdsOf, from a teacher's class names or a family's child id.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualatec.thrift.analysis.ReportStatReq;
import com.qualatec.thrift.analysis.ReportStatRsp;
import com.qualatec.thrift.cloudcampus.AddressBook;
import com.qualatec.thrift.cloudcampus.CheckConfigUpdateReq;
import com.qualatec.thrift.cloudcampus.CheckConfigUpdateRsp;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.ConfigStatus;
import com.qualatec.thrift.cloudcampus.ExamConfig;
import com.qualatec.thrift.cloudcampus.GetAddressBookRsp;
import com.qualatec.thrift.cloudcampus.GetClassListRsp;
import com.qualatec.thrift.cloudcampus.GetExamConfigRsp;
import com.qualatec.thrift.cloudcampus.GetReceiverListRsp;
import com.qualatec.thrift.cloudcampus.GetSystemNoticeRsp;
import com.qualatec.thrift.cloudcampus.Group;
import com.qualatec.thrift.cloudcampus.GroupV2;
import com.qualatec.thrift.cloudcampus.Member;
import com.qualatec.thrift.cloudcampus.Person;
import com.qualatec.thrift.cloudcampus.ReportPushInfoReq;
import com.qualatec.thrift.cloudcampus.ReportPushInfoRsp;
import com.qualatec.thrift.cloudcampus.Student;
import com.qualatec.thrift.cloudcampus.SystemNotice;
import com.qualatec.thrift.cloudcampus.UpdateType;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.CheckVersionUpdateRsp;
import com.qualatec.thrift.common.RetCode;
import com.qualatec.thrift.splashscreen.GetSplashScreenListRsp;
import com.qualatec.thrift.splashscreen.SplashInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in backend's configuration: when each kind of config last changed, the lists the app
 * syncs in the background (address book, classes, behaviour items, exam config, splash screens,
 * receivers; behaviour items are BehaviorService's), the latest app version, the push client ids
 * and usage statistics the app reports, and the system notice of the moment. Rows come from
 * backend/seed-config.json; classes and people from the shared seed.
 */
public final class ConfigService {
    private final BackendState state;
    /** When each kind of config last changed on the server, in seconds. */
    public final Map<UpdateType, Long> updateTimes = new ConcurrentHashMap<>();
    /** Address book groups by name: the user ids in each, in order. */
    private final Map<String, List<Long>> addressBook =
            Collections.synchronizedMap(new LinkedHashMap<String, List<Long>>());
    private final List<ExamConfig> examConfigs = new CopyOnWriteArrayList<>();
    public final List<SplashInfo> splashList = new CopyOnWriteArrayList<>();
    /** The newest version code; a client below it is told to update. */
    private final int latestVersionCode;
    /** The push client id each user reported last. */
    public final Map<Long, String> pushClientIds = new ConcurrentHashMap<>();
    /** The system notice every user is shown once, or null when there is none. */
    public volatile SystemNotice systemNotice;
    /** The usage statistics the app reported, in order. */
    public final List<ReportStatReq> reports = new CopyOnWriteArrayList<>();
    /** The names of the list and version requests served, in order (what a sync fetched). */
    public final List<String> served = new CopyOnWriteArrayList<>();

    private ConfigService(BackendState state) {
        this.state = state;
        JsonObject seed = BackendState.readSeed("seed-config.json");
        for (Map.Entry<String, JsonElement> time : seed.getAsJsonObject("updateTimes").entrySet()) {
            updateTimes.put(UpdateType.valueOf(time.getKey()), time.getValue().getAsLong());
        }
        for (GroupRow row : state.seedList(seed, "addressBook", GroupRow.class)) {
            addressBook.put(row.groupName, row.userIds);
        }
        examConfigs.addAll(state.seedList(seed, "examConfigs", ExamConfig.class));
        splashList.addAll(state.seedList(seed, "splashList", SplashInfo.class));
        latestVersionCode = seed.get("latestVersionCode").getAsInt();
    }

    /** The config service of a running server. */
    public static ConfigService of(BackendServer server) {
        return server.service(ConfigService.class);
    }

    static void register(BackendServer server) {
        ConfigService service = new ConfigService(server.state);
        server.keep(service);
        server.on("CheckConfigUpdateReq", call -> {
            call.user();
            return service.changedSince(call.body(CheckConfigUpdateReq.class).getCheckConfigs());
        });
        server.on("GetAddressBookReq", call -> service.fetched("GetAddressBookReq",
                new GetAddressBookRsp().setAddressBook(service.addressBook(call.user()))));
        server.on("GetClassListReq", call -> service.fetched("GetClassListReq",
                new GetClassListRsp().setClassList(classesOf(call.state, call.user()))));
        server.on("GetExamConfigReq", call -> {
            call.user();
            return service.fetched("GetExamConfigReq",
                    new GetExamConfigRsp().setExamConfig(new ArrayList<>(service.examConfigs)));
        });
        server.on("GetSplashScreenListReq", call -> {
            call.user();
            return service.fetched("GetSplashScreenListReq",
                    new GetSplashScreenListRsp().setSplashList(new ArrayList<>(service.splashList)));
        });
        server.on("GetReceiverListReq", call -> service.fetched("GetReceiverListReq",
                service.receiversOf(call.user())));
        server.on("CheckVersionUpdateReq", call -> service.fetched("CheckVersionUpdateReq",
                new CheckVersionUpdateRsp().setNeedUpdate(call.header().getClient() == null
                        || call.header().getClient().getVersionCode() < service.latestVersionCode)));
        server.on("ReportPushInfoReq", call -> {
            service.pushClientIds.put(call.user().getUserId(),
                    call.body(ReportPushInfoReq.class).getClientId());
            return new ReportPushInfoRsp();
        });
        server.on("GetSystemNoticeReq", call -> new GetSystemNoticeRsp()
                .setSystemNotice(service.systemNotice));
        server.on("ReportStatReq", call -> {
            service.reports.add(call.body(ReportStatReq.class));
            return new ReportStatRsp(RetCode.RetCode_Ok.getValue());
        });
    }

    private <T> T fetched(String requestName, T rsp) {
        served.add(requestName);
        return rsp;
    }

    /** The kinds the client holds older than the server's, with the server's times. */
    private CheckConfigUpdateRsp changedSince(List<ConfigStatus> checks) {
        List<ConfigStatus> changed = new ArrayList<>();
        if (checks != null) {
            for (ConfigStatus check : checks) {
                Long time = updateTimes.get(check.getType());
                if (time != null && time > check.getUpdateTime()) {
                    changed.add(new ConfigStatus(check.getType(), time));
                }
            }
        }
        return new CheckConfigUpdateRsp().setUpdateConfigs(changed);
    }

    private AddressBook addressBook(UserInfo viewer) {
        List<Group> groups = new ArrayList<>();
        synchronized (addressBook) {
            for (Map.Entry<String, List<Long>> entry : addressBook.entrySet()) {
                List<Person> persons = new ArrayList<>();
                for (long userId : entry.getValue()) {
                    UserInfo user = state.users.get(userId);
                    persons.add(new Person().setUserId(userId).setName(user.getNickName())
                            .setTel(user.getMobilePhone()).setAvatarUrl(user.getAvatarURL())
                            .setGender(user.getGender()).setRole(user.getRole()));
                }
                groups.add(new Group().setGroupName(entry.getKey()).setPersonList(persons));
            }
        }
        return new AddressBook().setGroupList(groups);
    }

    /** The classes the user belongs to. */
    static List<ClassInfo> classesOf(BackendState state, UserInfo user) {
        List<ClassInfo> list = new ArrayList<>();
        for (long classId : classIdsOf(state, user)) {
            list.add(state.classes.get(classId));
        }
        return list;
    }

    /** The classes a user belongs to: a family's child's class, a teacher's classes by name. */
    static Set<Long> classIdsOf(BackendState state, UserInfo user) {
        boolean family = user.getRole() == UserRole.Parent || user.getRole() == UserRole.Student;
        List<String> names = user.getClassNames() == null || family
                ? new ArrayList<String>() : Arrays.asList(user.getClassNames().split("[,，、]"));
        Set<Long> ids = new TreeSet<>();
        for (Map.Entry<Long, ClassInfo> entry : state.classes.entrySet()) {
            boolean member = names.contains(entry.getValue().getClassName());
            for (Student student : entry.getValue().getStudents()) {
                member |= family && student.getStudentId() == user.getFamilyId();
            }
            if (member) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    /** Receivers: the students of each of the user's classes, and the staff of each group. */
    private GetReceiverListRsp receiversOf(UserInfo user) {
        List<GroupV2> classes = new ArrayList<>();
        for (ClassInfo classInfo : classesOf(state, user)) {
            List<Member> members = new ArrayList<>();
            for (Student student : classInfo.getStudents()) {
                members.add(new Member().setName(student.getStudentName()).setUserId(student.getStudentId()));
            }
            classes.add(new GroupV2().setGroupName(classInfo.getClassName()).setMemberList(members));
        }
        List<GroupV2> organizations = new ArrayList<>();
        for (Group group : addressBook(user).getGroupList()) {
            List<Member> members = new ArrayList<>();
            for (Person person : group.getPersonList()) {
                if (person.getRole() != UserRole.Parent) {
                    members.add(new Member().setName(person.getName()).setUserId(person.getUserId()));
                }
            }
            if (!members.isEmpty()) {
                organizations.add(new GroupV2().setGroupName(group.getGroupName()).setMemberList(members));
            }
        }
        return new GetReceiverListRsp().setClasses(classes).setOrganizations(organizations);
    }

    /** A row of the seed's address book. */
    static class GroupRow {
        String groupName;
        List<Long> userIds;
    }
}
