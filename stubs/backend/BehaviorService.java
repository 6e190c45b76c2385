package backend;

import com.google.gson.JsonObject;
import com.qualatec.thrift.cloudcampus.ClassInfo;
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
 * counted from them. A family sees its child's report only once it has bought the service.
 */
final class BehaviorService {
    /** One item recorded for a pupil: its subject, the kind of mark, and how many. */
    static class Mark {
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
        JsonObject seed = state.readSeed("seed-behavior.json");
        config = state.seedList(seed, "config", PerformanceReportConfig.class).get(0);
        marks.addAll(state.seedList(seed, "marks", Mark.class));
        paidUsers.addAll(state.seedList(seed, "paidUsers", Long.class));
        buyUrl = seed.get("buyUrl").getAsString();
    }

    static void register(BackendServer server) {
        BehaviorService behavior = new BehaviorService(server.state);
        server.on("GetPerformanceReportConfigReq", call -> {
            Map<Long, PerformanceReportConfig> configs = new HashMap<>();
            for (long classId : ConfigService.classIdsOf(call.state, call.user())) {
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
                mark.studentId = record.getStudentId();
                mark.subjectId = record.getSubjectId();
                mark.type = record.getReportValue().getType();
                mark.value = 1;
                behavior.marks.add(mark);
            }
            return new RecordPerformanceReportRsp();
        });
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
