package backend;

import com.google.gson.JsonObject;
import com.qualatec.thrift.cloudcampus.ExamInfo;
import com.qualatec.thrift.cloudcampus.GetExamSumReq;
import com.qualatec.thrift.cloudcampus.GetExamSumRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in backend's scores: each user's exams with their level summary, from
 * seed-score.json. The labels of the levels are the exam config, which the config sync serves.
 */
final class ScoreService {
    /** A seed row: the exams a user (a student, or a parent for the child) sees. */
    static class UserExams {
        long userId;
        List<ExamInfo> exams;
    }

    final List<UserExams> exams;

    private ScoreService(BackendState state) {
        JsonObject seed = BackendState.readSeed("seed-score.json");
        exams = state.seedList(seed, "exams", UserExams.class);
    }

    static void register(BackendServer server) {
        ScoreService score = new ScoreService(server.state);
        server.on("GetExamSumReq",
                call -> score.examSum(call.user(), call.body(GetExamSumReq.class)));
    }

    private GetExamSumRsp examSum(UserInfo user, GetExamSumReq req) {
        List<ExamInfo> list = new ArrayList<>();
        for (UserExams row : exams) {
            if (row.userId == user.getUserId()) {
                list.addAll(row.exams);
            }
        }
        list.sort(Comparator.comparingLong((ExamInfo e) -> e.createTime).reversed());
        // The page context names no position, so each request is answered with the whole list
        // and a new context.
        return new GetExamSumRsp().setExamInfo(list).setContext(new CommonPageContext())
                .setHasMore(false);
    }
}
