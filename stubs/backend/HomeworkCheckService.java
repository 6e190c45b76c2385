package backend;

import com.google.gson.JsonObject;
import com.qualatec.thrift.common.RetCode;
import com.qualatec.thrift.homeworkcheck.AdoptAnswerReq;
import com.qualatec.thrift.homeworkcheck.AdoptAnswerRsp;
import com.qualatec.thrift.homeworkcheck.AnalysisInfo;
import com.qualatec.thrift.homeworkcheck.CheckMark;
import com.qualatec.thrift.homeworkcheck.GetHomeworkDetailReq;
import com.qualatec.thrift.homeworkcheck.GetHomeworkDetailRsp;
import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisListReq;
import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisListRsp;
import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisReq;
import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisRsp;
import com.qualatec.thrift.homeworkcheck.GetPaperReq;
import com.qualatec.thrift.homeworkcheck.GetPaperRsp;
import com.qualatec.thrift.homeworkcheck.GetHomeworkListReq;
import com.qualatec.thrift.homeworkcheck.GetHomeworkListRsp;
import com.qualatec.thrift.homeworkcheck.GetTeacherInfoReq;
import com.qualatec.thrift.homeworkcheck.GetTeacherInfoRsp;
import com.qualatec.thrift.homeworkcheck.Homework;
import com.qualatec.thrift.homeworkcheck.LearningAnalysis;
import com.qualatec.thrift.homeworkcheck.PageData;
import com.qualatec.thrift.homeworkcheck.Paper;
import com.qualatec.thrift.homeworkcheck.RefuseAnswerReq;
import com.qualatec.thrift.homeworkcheck.RefuseAnswerRsp;
import com.qualatec.thrift.homeworkcheck.TeacherInfo;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.GetLessonInfoPluginListRsp;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in backend's homework check and lesson tab: a teacher's check records, paged, and
 * each record's checked papers and state; the adoption or refusal of a tutor's answer, once per
 * answered record; checked papers by a mark on them; the tutors' profiles; a user's learning
 * analyses, paged, and each one's detail; the lesson tab's plugins with each user's badge
 * counts. Rows come from backend/seed-homework.json.
 */
final class HomeworkCheckService {
    /** A check record, the user it belongs to and the ids of its checked papers. */
    static class Record {
        long ownerId;
        Homework homework;
        List<Long> paperIds;
    }

    /** A learning analysis, the user it belongs to, its tutor and the rows of its detail. */
    static class Analysis {
        long ownerId;
        LearningAnalysis analysis;
        TeacherInfo teacher;
        List<AnalysisInfo> infoList;
    }

    /** A tutor's profile by id. */
    static class Tutor {
        int teacherId;
        GetTeacherInfoRsp info;
    }

    private static final int PAGE_SIZE = 10;
    /**
     * A record's states as the detail's toolbar reads them: 2 the tutor answered and the user may
     * adopt or refuse; after that 3 adopted, 5 refused (the list shows both as feedback given).
     */
    private static final int ANSWERED = 2;
    private static final int ADOPTED = 3;
    private static final int REFUSED = 5;

    final List<Record> records = new ArrayList<>();
    final List<Paper> papers = new ArrayList<>();
    /** The reasons a user may give for refusing an answer. */
    final List<String> refuseReasons = new ArrayList<>();
    final List<Analysis> analyses = new ArrayList<>();
    final Map<Integer, GetTeacherInfoRsp> tutors = new ConcurrentHashMap<>();
    final GetLessonInfoPluginListRsp lessonTab;

    HomeworkCheckService(BackendState state, JsonObject seed) {
        records.addAll(state.seedList(seed, "checkRecords", Record.class));
        papers.addAll(state.seedList(seed, "papers", Paper.class));
        refuseReasons.addAll(state.seedList(seed, "refuseReasons", String.class));
        analyses.addAll(state.seedList(seed, "analyses", Analysis.class));
        for (Tutor tutor : state.seedList(seed, "tutors", Tutor.class)) {
            tutors.put(tutor.teacherId, tutor.info);
        }
        lessonTab = state.seedList(seed, "lessonTab", GetLessonInfoPluginListRsp.class).get(0);
    }

    void register(BackendServer server) {
        server.on("GetLessonInfoPluginListReq", call -> {
            // Each plugin carries the user's badge count of its key, if there is one.
            Map<String, Count> mine = call.state.countsOf(call.user().getUserId());
            GetLessonInfoPluginListRsp rsp = lessonTab.deepCopy();
            for (Plugin plugin : rsp.getLessonList()) {
                plugin.setCount(mine.get(plugin.getKey()));
            }
            return rsp;
        });
        server.on("GetTeacherInfoReq", call -> {
            call.user();
            GetTeacherInfoRsp info = tutors.get(call.body(GetTeacherInfoReq.class).getTeacherId());
            if (info == null) {
                throw new BackendError(RetCode.RetCode_ReqParamError, "no such tutor");
            }
            return info;
        });
        server.on("GetPaperReq", call -> {
            call.user();
            return new GetPaperRsp().setPaper(paperOf(call.body(GetPaperReq.class).getMarkId()));
        });
        server.on("GetHomeworkDetailReq", call -> detail(call.user().getUserId(),
                call.body(GetHomeworkDetailReq.class).getHomeworkId()));
        server.on("GetLearningAnalysisListReq", call -> analysisPage(call.user().getUserId(),
                call.body(GetLearningAnalysisListReq.class).getPage()));
        server.on("GetLearningAnalysisReq", call -> analysis(call.user().getUserId(),
                call.body(GetLearningAnalysisReq.class).getAnalysisId()));
        server.on("AdoptAnswerReq", call -> {
            decide(call.user().getUserId(), call.body(AdoptAnswerReq.class).getHomeworkId(),
                    ADOPTED);
            return new AdoptAnswerRsp();
        });
        server.on("RefuseAnswerReq", call -> {
            decide(call.user().getUserId(), call.body(RefuseAnswerReq.class).getHomeworkId(),
                    REFUSED);
            return new RefuseAnswerRsp();
        });
    }

    /** One page of the user's records after the page the app last received (none: the first). */
    GetHomeworkListRsp list(long userId, GetHomeworkListReq req) {
        List<Homework> own = new ArrayList<>();
        for (Record record : records) {
            if (record.ownerId == userId) {
                own.add(record.homework);
            }
        }
        PageData after = req.getPage();
        int number = after == null ? 1 : after.getNumber() + 1;
        int from = Math.min((number - 1) * PAGE_SIZE, own.size());
        int to = Math.min(from + PAGE_SIZE, own.size());
        return new GetHomeworkListRsp().setHomeworkList(new ArrayList<>(own.subList(from, to)))
                .setPage(new PageData().setNumber(number).setSize(PAGE_SIZE))
                .setHasMore(to < own.size()).setServiceStatus("");
    }

    /** One page of the user's analyses after the page the app last received (none: the first). */
    private GetLearningAnalysisListRsp analysisPage(long userId, PageData after) {
        List<LearningAnalysis> own = new ArrayList<>();
        for (Analysis analysis : analyses) {
            if (analysis.ownerId == userId) {
                own.add(analysis.analysis);
            }
        }
        int number = after == null ? 1 : after.getNumber() + 1;
        int from = Math.min((number - 1) * PAGE_SIZE, own.size());
        int to = Math.min(from + PAGE_SIZE, own.size());
        return new GetLearningAnalysisListRsp()
                .setAnalysisList(new ArrayList<>(own.subList(from, to)))
                .setPage(new PageData().setNumber(number).setSize(PAGE_SIZE))
                .setHasMore(to < own.size()).setServiceStatus("");
    }

    /** One of the user's analyses: its title, tutor, time and rows. */
    private GetLearningAnalysisRsp analysis(long userId, long analysisId) throws BackendError {
        for (Analysis analysis : analyses) {
            if (analysis.ownerId == userId && analysis.analysis.getAnalysisId() == analysisId) {
                return new GetLearningAnalysisRsp().setTitle(analysis.analysis.getTitle())
                        .setTeacher(analysis.teacher)
                        .setCreateTime(analysis.analysis.getCreateTime())
                        .setInfoList(analysis.infoList);
            }
        }
        throw new BackendError(RetCode.RetCode_ReqParamError, "no such analysis");
    }

    /** A record's checked papers, its state and the reasons offered for refusing its answer. */
    private synchronized GetHomeworkDetailRsp detail(long userId, long homeworkId)
            throws BackendError {
        Record record = recordOf(userId, homeworkId);
        List<Paper> own = new ArrayList<>();
        for (Paper paper : papers) {
            if (record.paperIds.contains(paper.getPaperId())) {
                own.add(paper);
            }
        }
        return new GetHomeworkDetailRsp().setPaperList(own)
                .setState((short) record.homework.getState())
                .setRefuseReasons(new ArrayList<>(refuseReasons));
    }

    /** The checked paper that holds the mark. */
    private Paper paperOf(int markId) throws BackendError {
        for (Paper paper : papers) {
            for (CheckMark mark : paper.getMarkList()) {
                if (mark.getMarkId() == markId) {
                    return paper;
                }
            }
        }
        throw new BackendError(RetCode.RetCode_ReqParamError, "no paper with mark " + markId);
    }

    private synchronized void decide(long userId, long homeworkId, int state) throws BackendError {
        Record record = recordOf(userId, homeworkId);
        if (record.homework.getState() != ANSWERED) {
            throw new BackendError(RetCode.RetCode_ReqParamError, "nothing to decide");
        }
        record.homework.setState(state);
    }

    private Record recordOf(long userId, long homeworkId) throws BackendError {
        for (Record record : records) {
            if (record.ownerId == userId && record.homework.getHomeworkId() == homeworkId) {
                return record;
            }
        }
        throw new BackendError(RetCode.RetCode_ReqParamError, "no such record");
    }
}
