/*
 * Loads the report config, the seeded marks, the paying users and the buy URL from
 * seed-behavior.json. Every answer is then counted live from the marks list. A pupil's class is
 * found by scanning all classes' students, and mark values are summed by class, by teacher, or by
 * subject and type. Staff-only requests go through leader, and records require a teacher of the
 * pupil's class. Unpaid families get only the buy URL.
 */
package backend;

import com.google.gson.JsonObject;
import com.qualatec.thrift.cloudcampus.BehaviorCount;
import com.qualatec.thrift.cloudcampus.BehaviorCountListItem;
import com.qualatec.thrift.cloudcampus.BehaviorCountTeacherItem;
import com.qualatec.thrift.cloudcampus.Chart;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.GetBehaviorCountListRsp;
import com.qualatec.thrift.cloudcampus.GetBehaviorCountRsp;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportConfigRsp;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportReq;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportRsp;
import com.qualatec.thrift.cloudcampus.PerformanceReport;
import com.qualatec.thrift.cloudcampus.PerformanceReportConfig;
import com.qualatec.thrift.cloudcampus.PerformanceReportRecord;
import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;
import com.qualatec.thrift.cloudcampus.PerformanceReportValue;
import com.qualatec.thrift.cloudcampus.RecordPerformanceReportReq;
import com.qualatec.thrift.cloudcampus.RecordPerformanceReportRsp;
import com.qualatec.thrift.cloudcampus.Student;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.CommonPageContext;
import com.qualatec.thrift.common.RetCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in backend's daily performance reports, from backend/seed-behavior.json: the items a
 * teacher may record (the same for every class), the records made, and each pupil's report
 * counted from them, and the school's use of them for its staff. A family sees its child's
 * report only once it has bought the service.
 */
final class BehaviorService {
    /** One item recorded for a pupil: its subject, the kind of mark, and how many. */
    static class Mark {
        long teacherId;
        long studentId;
        byte subjectId;
        int type;
        int value;
    }

    private final BackendState state;
    private final PerformanceReportConfig config;
    private final List<Mark> marks = new CopyOnWriteArrayList<>();
    private final List<Long> paidUsers = new CopyOnWriteArrayList<>();
    private final String buyUrl;

    private BehaviorService(BackendState state) {
        this.state = state;
        JsonObject seed = BackendState.readSeed("seed-behavior.json");
        config = state.seedList(seed, "config", PerformanceReportConfig.class).get(0);
        marks.addAll(state.seedList(seed, "marks", Mark.class));
        paidUsers.addAll(state.seedList(seed, "paidUsers", Long.class));
        buyUrl = seed.get("buyUrl").getAsString();
    }

    static void register(BackendServer server) {
        BehaviorService behavior = new BehaviorService(server.state);
        server.on("GetPerformanceReportConfigReq", call -> {
            Map<Long, PerformanceReportConfig> configs = new HashMap<>();
            Set<Long> classIds = ConfigService.classIdsOf(call.state, call.user());
            // A user with no classes of their own, such as a leader, gets the school's classes.
            for (long classId : classIds.isEmpty() ? call.state.classes.keySet() : classIds) {
                configs.put(classId, behavior.config);
            }
            return new GetPerformanceReportConfigRsp().setBehaviorConfigs(configs);
        });
        server.on("GetPerformanceReportReq", call -> behavior.report(call.user(),
                call.body(GetPerformanceReportReq.class)));
        server.on("RecordPerformanceReportReq", call -> {
            UserInfo user = call.user();
            Set<Long> classIds = ConfigService.classIdsOf(call.state, user);
            for (PerformanceReportRecord record : call.body(RecordPerformanceReportReq.class).getRecords()) {
                if (user.getRole() != UserRole.Teacher || !classIds.contains(behavior.classOf(record.getStudentId()))) {
                    throw new BackendError(RetCode.RetCode_InvalidRequest, "not a pupil of the teacher");
                }
                Mark mark = new Mark();
                mark.teacherId = user.getUserId();
                mark.studentId = record.getStudentId();
                mark.subjectId = record.getSubjectId();
                mark.type = record.getReportValue().getType();
                mark.value = record.getReportValue().getValue();
                behavior.marks.add(mark);
            }
            return new RecordPerformanceReportRsp();
        });
        server.on("GetBehaviorCountReq", call -> new GetBehaviorCountRsp().setBehaviorCount(
                behavior.schoolCount(call.user())));
        server.on("GetBehaviorCountListReq", call -> {
            behavior.leader(call.user());
            List<BehaviorCountListItem> items = new ArrayList<>();
            for (ClassInfo classInfo : behavior.classesInOrder()) {
                items.add(new BehaviorCountListItem().setClassId(classInfo.getClassId())
                        .setClassName(classInfo.getClassName())
                        .setBehaviorCount(String.valueOf(behavior.marksOfClass(classInfo.getClassId(), -1))));
            }
            return new GetBehaviorCountListRsp().setBehaviorCountList(items);
        });
    }

    private void leader(UserInfo user) throws BackendError {
        if (user.getRole() != UserRole.Staff) {
            throw new BackendError(RetCode.RetCode_InvalidRequest, "not school staff");
        }
    }

    private List<ClassInfo> classesInOrder() {
        List<ClassInfo> classes = new ArrayList<>(state.classes.values());
        classes.sort((a, b) -> Long.compare(a.getClassId(), b.getClassId()));
        return classes;
    }

    /** How many marks of the kind (any kind for -1) a class's pupils were given. */
    private int marksOfClass(long classId, int type) {
        int count = 0;
        for (Mark mark : marks) {
            if (classOf(mark.studentId) == classId && (type < 0 || mark.type == type)) {
                count += mark.value;
            }
        }
        return count;
    }

    /**
     * The school's use of the reports for its staff: good and bad marks per class, marks per
     * teacher, and the teachers ranked by the marks they gave.
     */
    private BehaviorCount schoolCount(UserInfo user) throws BackendError {
        leader(user);
        List<String> classNames = new ArrayList<>();
        List<String> good = new ArrayList<>();
        List<String> bad = new ArrayList<>();
        int usedClasses = 0;
        for (ClassInfo classInfo : classesInOrder()) {
            classNames.add(classInfo.getClassName());
            good.add(String.valueOf(marksOfClass(classInfo.getClassId(), 1)));
            bad.add(String.valueOf(marksOfClass(classInfo.getClassId(), 2)));
            usedClasses += marksOfClass(classInfo.getClassId(), -1) > 0 ? 1 : 0;
        }
        Map<Long, Integer> byTeacher = new HashMap<>();
        for (Mark mark : marks) {
            byTeacher.merge(mark.teacherId, mark.value, Integer::sum);
        }
        List<BehaviorCountTeacherItem> topList = new ArrayList<>();
        byTeacher.forEach((teacherId, count) -> topList.add(new BehaviorCountTeacherItem()
                .setTeacherName(state.users.get(teacherId).getNickName()).setHomeworkCount(count)));
        topList.sort((a, b) -> Integer.compare(b.getHomeworkCount(), a.getHomeworkCount()));
        List<String> teacherNames = new ArrayList<>();
        List<String> teacherMarks = new ArrayList<>();
        for (BehaviorCountTeacherItem item : topList) {
            teacherNames.add(item.getTeacherName());
            teacherMarks.add(String.valueOf(item.getHomeworkCount()));
        }
        return new BehaviorCount().setTime("全部记录")
                .setClassCount(String.valueOf(usedClasses)).setTeacherCount(String.valueOf(topList.size()))
                .setClassChart(new Chart().setTitle("各班表现").setXLabels(classNames)
                        .setData1(String.join(",", good)).setData2(String.join(",", bad)))
                .setTeacherChart(new Chart().setTitle("教师登记").setXLabels(teacherNames)
                        .setData1(String.join(",", teacherMarks)))
                .setTopList(topList).setTopListTitle("登记排行");
    }

    private long classOf(long studentId) {
        for (ClassInfo classInfo : state.classes.values()) {
            for (Student student : classInfo.getStudents()) {
                if (student.getStudentId() == studentId) {
                    return classInfo.getClassId();
                }
            }
        }
        return -1;
    }

    /**
     * A teacher gets the report of every pupil of one of the teacher's classes; a family the
     * report of its child, or the buy page's address while it has not bought the service.
     */
    private GetPerformanceReportRsp report(UserInfo user, GetPerformanceReportReq req) throws BackendError {
        boolean family = user.getRole() == UserRole.Parent || user.getRole() == UserRole.Student;
        GetPerformanceReportRsp rsp = new GetPerformanceReportRsp().setHasMore(false)
                .setContext(new CommonPageContext()).setReports(new ArrayList<>());
        if (family && !paidUsers.contains(user.getUserId())) {
            return rsp.setPrivilegeStatus(1).setBuyUrl(buyUrl);
        }
        ClassInfo classInfo = state.classes.get(req.getClassId());
        if (classInfo == null || !ConfigService.classIdsOf(state, user).contains(req.getClassId())) {
            throw new BackendError(RetCode.RetCode_InvalidRequest, "not the user's class");
        }
        for (Student student : classInfo.getStudents()) {
            if (!family || student.getStudentId() == user.getFamilyId()) {
                rsp.getReports().add(reportOf(student));
            }
        }
        return rsp;
    }

    private PerformanceReport reportOf(Student student) {
        List<PerformanceReportSubject> subjects = new ArrayList<>();
        for (PerformanceReportSubject item : config.getSubjectList()) {
            Map<Integer, Integer> counts = new HashMap<>();
            for (Mark mark : marks) {
                if (mark.studentId == student.getStudentId() && mark.subjectId == item.getSubjectId()) {
                    counts.merge(mark.type, mark.value, Integer::sum);
                }
            }
            if (!counts.isEmpty()) {
                List<PerformanceReportValue> values = new ArrayList<>();
                counts.forEach((type, value) -> values.add(new PerformanceReportValue().setType(type).setValue(value)));
                subjects.add(new PerformanceReportSubject().setSubjectId(item.getSubjectId()).setValues(values));
            }
        }
        return new PerformanceReport().setStudent(student).setSubjects(subjects).setCommentNumber(0)
                .setTeacherComments(new ArrayList<>()).setTitle(student.getStudentName() + "的表现");
    }
}
