package backend;

import com.google.gson.JsonObject;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.DelHomeworkReq;
import com.qualatec.thrift.cloudcampus.Chart;
import com.qualatec.thrift.cloudcampus.DelHomeworkRsp;
import com.qualatec.thrift.cloudcampus.GetHomeWorkFeedBackByClassReq;
import com.qualatec.thrift.cloudcampus.GetHomeWorkFeedBackByClassRsp;
import com.qualatec.thrift.cloudcampus.GetHomeworkCheckFeedbackReq;
import com.qualatec.thrift.cloudcampus.GetHomeworkCheckFeedbackRsp;
import com.qualatec.thrift.cloudcampus.GetHomeworkCountListRsp;
import com.qualatec.thrift.cloudcampus.GetHomeworkCountRsp;
import com.qualatec.thrift.cloudcampus.GetHomeworkListReq;
import com.qualatec.thrift.cloudcampus.GetHomeworkListRsp;
import com.qualatec.thrift.cloudcampus.Homework;
import com.qualatec.thrift.cloudcampus.HomeworkConfirmState;
import com.qualatec.thrift.cloudcampus.HomeworkCount;
import com.qualatec.thrift.cloudcampus.HomeworkCountListItem;
import com.qualatec.thrift.cloudcampus.HomeworkCountTeacherItem;
import com.qualatec.thrift.cloudcampus.HomeworkFeedback;
import com.qualatec.thrift.cloudcampus.PostOAActionReq;
import com.qualatec.thrift.cloudcampus.PostOAActionRsp;
import com.qualatec.thrift.cloudcampus.PublishHomeworkReq;
import com.qualatec.thrift.cloudcampus.PublishHomeworkRsp;
import com.qualatec.thrift.cloudcampus.Student;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.RetCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in backend's homework: teachers publish homework to their classes and delete their
 * own, parents see the homework of their child's class and confirm it (the PostOAActionReq the
 * notices serve hands a confirmation here), teachers see which students confirmed, leaders see
 * the school's counts. Paid access ("privilege") is decided per user by backend/seed-homework.json,
 * as the real server decides it. The homework check and the lesson tab are served by
 * {@link HomeworkCheckService}.
 */
final class HomeworkService {
    /** A user's paid-access state: 1 means not bought, the list is then withheld. */
    static class Privilege {
        long userId;
        int privilegeStatus;
        String buyUrl;
    }

    /** A stored homework and whether parents are asked to confirm it. */
    static class Stored {
        Homework homework;
        boolean needCheck;
        /** Student ids whose parents confirmed. */
        final Set<Long> confirmed = ConcurrentHashMap.newKeySet();
    }

    final BackendState state;
    final List<Stored> homeworks = new CopyOnWriteArrayList<>();
    final Map<Long, Privilege> privileges = new ConcurrentHashMap<>();
    final HomeworkCheckService check;
    private final AtomicLong nextId = new AtomicLong(1);

    private HomeworkService(BackendState state) {
        this.state = state;
        JsonObject seed = BackendState.readSeed("seed-homework.json");
        check = new HomeworkCheckService(state, seed);
        for (Privilege privilege : state.seedList(seed, "privileges", Privilege.class)) {
            privileges.put(privilege.userId, privilege);
        }
        for (PublishedRow row : state.seedList(seed, "homework", PublishedRow.class)) {
            store(state.users.get(row.creatorId), row.content, row.classIds, row.photoURLs,
                    row.needCheck, row.createTime);
        }
    }

    /** A seeded homework as the teacher published it. */
    static class PublishedRow {
        long creatorId;
        String content;
        List<Long> classIds;
        List<String> photoURLs;
        boolean needCheck;
        long createTime;
    }

    static void register(BackendServer server) {
        HomeworkService service = new HomeworkService(server.state);
        server.keep(service);
        // The homework check's list request has the same name; only this one sends a class id.
        server.on("GetHomeworkListReq", call -> call.body(GetHomeworkListReq.class).isSetClassId()
                ? service.list(call.user(), call.body(GetHomeworkListReq.class))
                : service.check.list(call.user().getUserId(), call.body(
                        com.qualatec.thrift.homeworkcheck.GetHomeworkListReq.class)));
        server.on("PublishHomeworkReq", call -> GardenService.of(server).award(call, "发布作业",
                service.publish(call.user(), call.body(PublishHomeworkReq.class))));
        server.on("DelHomeworkReq", call -> service.delete(call.user(),
                call.body(DelHomeworkReq.class).getHomeworkId()));
        server.on("GetHomeworkCheckFeedbackReq", call -> service.feedback(call.user(),
                call.body(GetHomeworkCheckFeedbackReq.class)));
        server.on("GetHomeworkCountReq", call -> {
            service.leader(call);
            return service.count();
        });
        server.on("GetHomeworkCountListReq", call -> {
            service.leader(call);
            List<HomeworkCountListItem> list = new ArrayList<>();
            for (ClassInfo classInfo : service.state.classes.values()) {
                list.add(new HomeworkCountListItem().setClassId(classInfo.getClassId())
                        .setClassName(classInfo.getClassName())
                        .setHomeworkCount(String.valueOf(service.countFor(classInfo.getClassId()))));
            }
            return new GetHomeworkCountListRsp().setHomeworkCountList(list);
        });
        server.on("GetHomeWorkFeedBackByClassReq", call -> {
            service.leader(call);
            GetHomeWorkFeedBackByClassReq req = call.body(GetHomeWorkFeedBackByClassReq.class);
            List<HomeworkFeedback> list = service.feedbackOf(req.getHomeWorkId(), req.getClassId());
            int ok = 0;
            for (HomeworkFeedback feedback : list) {
                ok += feedback.isFinished() ? 1 : 0;
            }
            return new GetHomeWorkFeedBackByClassRsp().setHomeWorkList(list)
                    .setCountNumber(list.size()).setOkNumber(ok);
        });
        service.check.register(server);
    }

    /** The caller, when the school's staff or leader; others may not see the statistics. */
    UserInfo leader(Call call) throws BackendError {
        UserInfo user = call.user();
        if (user.getRole() != UserRole.Staff && user.getRole() != UserRole.SchoolManager) {
            throw new BackendError(RetCode.RetCode_NoPermission, "leaders only");
        }
        return user;
    }

    int countFor(long classId) {
        int count = 0;
        for (Stored stored : homeworks) {
            count += targets(stored.homework, classId) ? 1 : 0;
        }
        return count;
    }

    /**
     * The school's totals, a chart per tab (classes, teachers, homework; the series as
     * comma-separated numbers) and the teachers who published most.
     */
    GetHomeworkCountRsp count() {
        Map<String, Integer> byClass = new LinkedHashMap<>();
        Map<String, Integer> byTeacher = new LinkedHashMap<>();
        for (ClassInfo classInfo : state.classes.values()) {
            int count = countFor(classInfo.getClassId());
            if (count > 0) {
                byClass.put(classInfo.getClassName(), count);
            }
        }
        for (Stored stored : homeworks) {
            byTeacher.merge(stored.homework.getCreator().getNickName(), 1, Integer::sum);
        }
        List<HomeworkCountTeacherItem> top = new ArrayList<>();
        byTeacher.forEach((name, count) -> top.add(
                new HomeworkCountTeacherItem().setTeacherName(name).setHomeworkCount(count)));
        top.sort((a, b) -> b.getHomeworkCount() - a.getHomeworkCount());
        String total = String.valueOf(homeworks.size());
        HomeworkCount count = new HomeworkCount().setTime(System.currentTimeMillis() / 1000)
                .setClassCount(String.valueOf(byClass.size()))
                .setTeacherCount(String.valueOf(byTeacher.size())).setHomeworkCount(total)
                .setClassChart(chart("班级作业数", byClass))
                .setTeacherChart(chart("教师布置数", byTeacher))
                .setHomeworkChart(chart("作业总数", Collections.singletonMap("全校", homeworks.size())))
                .setTopList(top.subList(0, Math.min(20, top.size())))
                .setTopListTitle("布置作业最多的教师");
        return new GetHomeworkCountRsp().setHomeworkCount(count);
    }

    private static Chart chart(String title, Map<String, Integer> counts) {
        StringBuilder data = new StringBuilder();
        for (int count : counts.values()) {
            data.append(data.length() > 0 ? "," : "").append(count);
        }
        return new Chart().setTitle(title).setXLabels(new ArrayList<>(counts.keySet()))
                .setData1(data.toString());
    }

    /** The parent's child in that class (the seed keeps the child's id as the family id). */
    static Student studentOf(UserInfo parent, ClassInfo classInfo) {
        if (classInfo.getStudents() != null) {
            for (Student student : classInfo.getStudents()) {
                if (student.getStudentId() == parent.getFamilyId()) {
                    return student;
                }
            }
        }
        return null;
    }

    Stored store(UserInfo creator, String content, List<Long> classIds, List<String> photoURLs,
            boolean needCheck, long createTime) {
        List<ClassInfo> targets = new ArrayList<>();
        for (long classId : classIds) {
            ClassInfo classInfo = state.classes.get(classId);
            targets.add(new ClassInfo().setClassId(classId).setClassName(classInfo.getClassName()));
        }
        Stored stored = new Stored();
        stored.needCheck = needCheck;
        stored.homework = new Homework().setHomeworkId(nextId.getAndIncrement())
                .setCreator(creator).setContent(content).setClassInfos(targets)
                .setPhotoURLs(photoURLs == null ? new ArrayList<String>() : photoURLs)
                .setCreateTime(createTime);
        homeworks.add(0, stored);
        return stored;
    }

    GetHomeworkListRsp list(UserInfo user, GetHomeworkListReq req) {
        GetHomeworkListRsp rsp = new GetHomeworkListRsp().setHomeworkList(new ArrayList<Homework>())
                .setHasMore(false);
        Privilege privilege = privileges.get(user.getUserId());
        if (privilege != null && privilege.privilegeStatus == 1) {
            return rsp.setPrivilegeStatus(1).setBuyUrl(privilege.buyUrl);
        }
        int unchecked = 0;
        List<ClassInfo> own = ConfigService.classesOf(state, user);
        for (Stored stored : homeworks) {
            Homework homework = stored.homework.deepCopy();
            if (user.getRole() == UserRole.Parent) {
                Student child = childTargeted(user, own, homework);
                if (child == null) {
                    continue;
                }
                homework.setState(!stored.needCheck ? HomeworkConfirmState.None
                        : stored.confirmed.contains(child.getStudentId())
                        ? HomeworkConfirmState.Finished : HomeworkConfirmState.NeedComfirm);
                if (homework.getState() == HomeworkConfirmState.NeedComfirm) {
                    unchecked++;
                } else if (req.isIsMyUnchecked()) {
                    continue;
                }
            } else if (req.getClassId() > 0 ? !targets(homework, req.getClassId())
                    : homework.getCreator().getUserId() != user.getUserId()) {
                continue;
            } else {
                homework.setState(stored.needCheck ? HomeworkConfirmState.Check
                        : HomeworkConfirmState.None);
            }
            rsp.getHomeworkList().add(homework);
        }
        if (user.getRole() == UserRole.Parent) {
            rsp.setUncheckCount(unchecked);
        }
        return rsp;
    }

    private static Student childTargeted(UserInfo parent, List<ClassInfo> own, Homework homework) {
        for (ClassInfo classInfo : own) {
            if (targets(homework, classInfo.getClassId())) {
                return studentOf(parent, classInfo);
            }
        }
        return null;
    }

    private static boolean targets(Homework homework, long classId) {
        for (ClassInfo target : homework.getClassInfos()) {
            if (target.getClassId() == classId) {
                return true;
            }
        }
        return false;
    }

    PublishHomeworkRsp publish(UserInfo user, PublishHomeworkReq req) throws BackendError {
        List<ClassInfo> own = ConfigService.classesOf(state, user);
        if (user.getRole() != UserRole.Teacher || req.getClassIds() == null
                || req.getClassIds().isEmpty()) {
            throw new BackendError(RetCode.RetCode_ReqParamError, "no class to publish to");
        }
        for (long classId : req.getClassIds()) {
            if (!own.contains(state.classes.get(classId))) {
                throw new BackendError(RetCode.RetCode_ReqParamError, "not your class " + classId);
            }
        }
        store(user, req.getContent(), req.getClassIds(), req.getPhotoURLs(), req.isNeedCheck(),
                System.currentTimeMillis() / 1000);
        return new PublishHomeworkRsp();
    }

    Stored find(long homeworkId) throws BackendError {
        for (Stored stored : homeworks) {
            if (stored.homework.getHomeworkId() == homeworkId) {
                return stored;
            }
        }
        throw new BackendError(RetCode.RetCode_ReqParamError, "no homework " + homeworkId);
    }

    DelHomeworkRsp delete(UserInfo user, long homeworkId) throws BackendError {
        Stored stored = find(homeworkId);
        if (stored.homework.getCreator().getUserId() != user.getUserId()) {
            throw new BackendError(RetCode.RetCode_ReqParamError, "not your homework");
        }
        homeworks.remove(stored);
        return new DelHomeworkRsp().setHomeworkId(homeworkId);
    }

    /** The server's homework, for the notices' PostOAActionReq, which also confirms homework. */
    static HomeworkService of(BackendServer server) {
        return server.service(HomeworkService.class);
    }

    /** A parent confirms the homework of the child's class. */
    PostOAActionRsp confirm(UserInfo user, PostOAActionReq req) throws BackendError {
        Stored stored = find(req.getActionId());
        Student child = childTargeted(user, ConfigService.classesOf(state, user), stored.homework);
        if (child == null || !stored.needCheck) {
            throw new BackendError(RetCode.RetCode_ReqParamError, "nothing to confirm");
        }
        stored.confirmed.add(child.getStudentId());
        return new PostOAActionRsp();
    }

    GetHomeworkCheckFeedbackRsp feedback(UserInfo user, GetHomeworkCheckFeedbackReq req)
            throws BackendError {
        GetHomeworkCheckFeedbackRsp rsp = new GetHomeworkCheckFeedbackRsp();
        rsp.feedbackList = feedbackOf(req.getHomeworkId(), req.getClassId());
        return rsp;
    }

    /** Whether each student of the class has confirmed the homework. */
    List<HomeworkFeedback> feedbackOf(long homeworkId, long classId) throws BackendError {
        Stored stored = find(homeworkId);
        ClassInfo classInfo = state.classes.get(classId);
        if (classInfo == null || !targets(stored.homework, classId)) {
            throw new BackendError(RetCode.RetCode_ReqParamError, "class not sent to");
        }
        List<HomeworkFeedback> list = new ArrayList<>();
        for (Student student : classInfo.getStudents()) {
            list.add(new HomeworkFeedback().setStudent(student)
                    .setFinished(stored.confirmed.contains(student.getStudentId())));
        }
        return list;
    }
}
