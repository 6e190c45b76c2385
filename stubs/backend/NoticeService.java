package backend;

import com.google.gson.JsonObject;
import com.qualatec.thrift.cloudcampus.Attachment;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.ConfirmSchoolNoticeReq;
import com.qualatec.thrift.cloudcampus.ConfirmSchoolNoticeRsp;
import com.qualatec.thrift.cloudcampus.DelNoticeReq;
import com.qualatec.thrift.cloudcampus.DelNoticeRsp;
import com.qualatec.thrift.cloudcampus.DelSchoolNoticeReq;
import com.qualatec.thrift.cloudcampus.DelSchoolNoticeRsp;
import com.qualatec.thrift.cloudcampus.GetNoticeCheckFeedbackReq;
import com.qualatec.thrift.cloudcampus.GetNoticeCheckFeedbackRsp;
import com.qualatec.thrift.cloudcampus.GetNoticeFeedReq;
import com.qualatec.thrift.cloudcampus.GetNoticeFeedRsp;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeByPageReq;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeByPageRsp;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeFeedBackReq;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeFeedBackRsp;
import com.qualatec.thrift.cloudcampus.NoticeCheckType;
import com.qualatec.thrift.cloudcampus.NoticeConfirmState;
import com.qualatec.thrift.cloudcampus.NoticeFeed;
import com.qualatec.thrift.cloudcampus.NoticeFeedback;
import com.qualatec.thrift.cloudcampus.NoticeTarget;
import com.qualatec.thrift.cloudcampus.PostNoticeFeedReq;
import com.qualatec.thrift.cloudcampus.PostNoticeFeedRsp;
import com.qualatec.thrift.cloudcampus.PostOAActionReq;
import com.qualatec.thrift.cloudcampus.PostOAActionRsp;
import com.qualatec.thrift.cloudcampus.PostSchoolNoticeReq;
import com.qualatec.thrift.cloudcampus.PostSchoolNoticeRsp;
import com.qualatec.thrift.cloudcampus.SchoolNoticeFeed;
import com.qualatec.thrift.cloudcampus.SchoolNoticeFeedback;
import com.qualatec.thrift.cloudcampus.Student;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.CommonPageContext;
import com.qualatec.thrift.common.RetCode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in backend's class notices (sent by a teacher to classes, confirmed by the parents)
 * and school notices (sent by the school's staff to everyone, classes or chosen people), from
 * backend/seed-notice.json; the school's staff users of that file join the backend's users.
 */
final class NoticeService {
    /** A class notice and the users that have confirmed it. */
    static class ClassNotice {
        long noticeId;
        long creatorId;
        long createTime;
        String content;
        boolean needCheck;
        List<Long> classIds = new ArrayList<>();
        List<String> photoURLs = new ArrayList<>();
        List<Attachment> attachmentList = new ArrayList<>();
        Set<Long> confirmed = new HashSet<>();
    }

    /** A school notice, whom it is for, and the users that have confirmed it. */
    static class SchoolNotice {
        long noticeId;
        long creatorId;
        long createTime;
        String content;
        boolean needConfirm;
        NoticeTarget noticeType = NoticeTarget.notice_all;
        List<Long> classIds = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        List<String> photoURLs = new ArrayList<>();
        List<Attachment> attachmentList = new ArrayList<>();
        Set<Long> confirmed = new HashSet<>();
    }

    private final BackendState state;
    private final Map<Long, ClassNotice> classNotices = new ConcurrentHashMap<>();
    private final Map<Long, SchoolNotice> schoolNotices = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    private NoticeService(BackendState state) {
        this.state = state;
        JsonObject seed = BackendState.readSeed("seed-notice.json");
        for (BackendState.Account account : state.seedList(seed, "accounts", BackendState.Account.class)) {
            state.accounts.add(account);
        }
        for (UserInfo user : state.seedList(seed, "users", UserInfo.class)) {
            state.users.put(user.getUserId(), user);
        }
        for (ClassNotice notice : state.seedList(seed, "classNotices", ClassNotice.class)) {
            classNotices.put(notice.noticeId, notice);
            nextId.set(Math.max(nextId.get(), notice.noticeId + 1));
        }
        for (SchoolNotice notice : state.seedList(seed, "schoolNotices", SchoolNotice.class)) {
            schoolNotices.put(notice.noticeId, notice);
            nextId.set(Math.max(nextId.get(), notice.noticeId + 1));
        }
    }

    static void register(BackendServer server) {
        NoticeService notices = new NoticeService(server.state);
        server.on("GetNoticeFeedReq", call -> notices.classFeed(call.user(), call.body(GetNoticeFeedReq.class)));
        server.on("PostNoticeFeedReq", call -> GardenService.of(server).award(call, "发布通知",
                notices.postClassNotice(call.user(), call.body(PostNoticeFeedReq.class))));
        server.on("PostOAActionReq", call -> {
            PostOAActionReq req = call.body(PostOAActionReq.class);
            if (req.getActionType() == NoticeCheckType.Confirm) {
                return HomeworkService.of(server).confirm(call.user(), req);
            }
            if (req.getActionType() != NoticeCheckType.NoticeChecked) {
                throw new BackendError(RetCode.RetCode_InvalidCmd, "unknown action " + req.getActionType());
            }
            notices.classNotice(req.getActionId()).confirmed.add(call.user().getUserId());
            return new PostOAActionRsp();
        });
        server.on("DelNoticeReq", call -> {
            long noticeId = call.body(DelNoticeReq.class).getNoticeId();
            notices.ownClassNotice(call.user(), noticeId);
            notices.classNotices.remove(noticeId);
            return new DelNoticeRsp().setNoticeId(noticeId);
        });
        server.on("GetNoticeCheckFeedbackReq", call -> notices.classFeedback(call.user(),
                call.body(GetNoticeCheckFeedbackReq.class)));
        server.on("GetSchoolNoticeByPageReq", call -> notices.schoolFeed(call.user(),
                call.body(GetSchoolNoticeByPageReq.class)));
        server.on("PostSchoolNoticeReq", call -> GardenService.of(server).award(call, "发布通知",
                notices.postSchoolNotice(call.user(), call.body(PostSchoolNoticeReq.class))));
        server.on("ConfirmSchoolNoticeReq", call -> {
            long noticeId = call.body(ConfirmSchoolNoticeReq.class).getNoticeId();
            SchoolNotice notice = notices.schoolNotices.get(noticeId);
            if (notice == null || !notices.isFor(notice, call.user())) {
                throw new BackendError(RetCode.RetCode_InvalidRequest, "no such notice");
            }
            notice.confirmed.add(call.user().getUserId());
            return new ConfirmSchoolNoticeRsp().setNoticeId(noticeId);
        });
        server.on("DelSchoolNoticeReq", call -> {
            long noticeId = call.body(DelSchoolNoticeReq.class).getNoticeId();
            SchoolNotice notice = notices.schoolNotices.get(noticeId);
            if (notice == null || notice.creatorId != call.user().getUserId()) {
                throw new BackendError(RetCode.RetCode_InvalidRequest, "no such notice");
            }
            notices.schoolNotices.remove(noticeId);
            return new DelSchoolNoticeRsp().setNoticeId(noticeId);
        });
        server.on("GetSchoolNoticeFeedBackReq", call -> notices.schoolFeedback(call.user(),
                call.body(GetSchoolNoticeFeedBackReq.class).getNoticeId()));
    }

    private ClassNotice classNotice(long noticeId) throws BackendError {
        ClassNotice notice = classNotices.get(noticeId);
        if (notice == null) {
            throw new BackendError(RetCode.RetCode_InvalidRequest, "no such notice");
        }
        return notice;
    }

    private ClassNotice ownClassNotice(UserInfo user, long noticeId) throws BackendError {
        ClassNotice notice = classNotice(noticeId);
        if (notice.creatorId != user.getUserId()) {
            throw new BackendError(RetCode.RetCode_InvalidRequest, "not the sender");
        }
        return notice;
    }

    private static NoticeConfirmState stateFor(UserInfo user, long creatorId, boolean needCheck,
            Set<Long> confirmed) {
        if (!needCheck) {
            return NoticeConfirmState.None;
        }
        if (creatorId == user.getUserId()) {
            return NoticeConfirmState.Check;
        }
        return confirmed.contains(user.getUserId()) ? NoticeConfirmState.Finished : NoticeConfirmState.NeedComfirm;
    }

    private NoticeFeed feedOf(UserInfo user, ClassNotice notice) {
        List<ClassInfo> classInfos = new ArrayList<>();
        for (long classId : notice.classIds) {
            ClassInfo classInfo = state.classes.get(classId);
            if (classInfo != null) {
                classInfos.add(new ClassInfo().setClassId(classId).setClassName(classInfo.getClassName()));
            }
        }
        return new NoticeFeed().setNoticeId(notice.noticeId).setContent(notice.content)
                .setCreateTime(notice.createTime).setCreator(state.users.get(notice.creatorId))
                .setClassInfos(classInfos).setPhotoURLs(notice.photoURLs)
                .setAttachmentList(notice.attachmentList)
                .setState(stateFor(user, notice.creatorId, notice.needCheck, notice.confirmed));
    }

    /** The user's class notices, newest first; only the unconfirmed ones when asked so. */
    private GetNoticeFeedRsp classFeed(UserInfo user, GetNoticeFeedReq req) {
        Set<Long> classIds = ConfigService.classIdsOf(state, user);
        List<NoticeFeed> feeds = new ArrayList<>();
        int uncheckCount = 0;
        for (ClassNotice notice : classNotices.values()) {
            boolean forUser = notice.creatorId == user.getUserId();
            for (long classId : notice.classIds) {
                forUser |= classIds.contains(classId);
            }
            if (!forUser) {
                continue;
            }
            NoticeFeed feed = feedOf(user, notice);
            boolean unchecked = feed.getState() == NoticeConfirmState.NeedComfirm;
            uncheckCount += unchecked ? 1 : 0;
            if (unchecked || !req.isIsMyUnchecked()) {
                feeds.add(feed);
            }
        }
        feeds.sort((a, b) -> Long.compare(b.getCreateTime(), a.getCreateTime()));
        return new GetNoticeFeedRsp().setFeeds(feeds).setHasMore(false)
                .setContext(new CommonPageContext()).setUncheckCount(uncheckCount);
    }

    private PostNoticeFeedRsp postClassNotice(UserInfo user, PostNoticeFeedReq req) throws BackendError {
        if (user.getRole() != UserRole.Teacher || req.getClassIds() == null || req.getClassIds().isEmpty()) {
            throw new BackendError(RetCode.RetCode_InvalidRequest, "no receivers");
        }
        ClassNotice notice = new ClassNotice();
        notice.noticeId = nextId.getAndIncrement();
        notice.creatorId = user.getUserId();
        notice.createTime = System.currentTimeMillis();
        notice.content = req.getContent();
        notice.needCheck = req.isNeedCheck();
        notice.classIds.addAll(req.getClassIds());
        if (req.getPhotoURLs() != null) {
            notice.photoURLs.addAll(req.getPhotoURLs());
        }
        classNotices.put(notice.noticeId, notice);
        return new PostNoticeFeedRsp().setNoticeFeed(feedOf(user, notice));
    }

    /** Which students of one class of the sender's notice a parent has confirmed it for. */
    private GetNoticeCheckFeedbackRsp classFeedback(UserInfo user, GetNoticeCheckFeedbackReq req)
            throws BackendError {
        ClassNotice notice = ownClassNotice(user, req.getNoticeId());
        List<NoticeFeedback> feedbackList = new ArrayList<>();
        ClassInfo classInfo = state.classes.get(req.getClassId());
        if (classInfo != null && notice.classIds.contains(req.getClassId())) {
            for (Student student : classInfo.getStudents()) {
                boolean finished = false;
                for (long userId : notice.confirmed) {
                    finished |= state.users.get(userId).getFamilyId() == student.getStudentId();
                }
                feedbackList.add(new NoticeFeedback().setStudent(student).setFinished(finished));
            }
        }
        return new GetNoticeCheckFeedbackRsp().setFeedbackList(feedbackList);
    }

    private boolean isFor(SchoolNotice notice, UserInfo user) {
        if (notice.creatorId == user.getUserId() || notice.noticeType == NoticeTarget.notice_all
                || notice.ids.contains(user.getUserId()) || notice.ids.contains(user.getFamilyId())) {
            return true;
        }
        for (long classId : ConfigService.classIdsOf(state, user)) {
            if (notice.classIds.contains(classId)) {
                return true;
            }
        }
        return false;
    }

    private SchoolNoticeFeed feedOf(UserInfo user, SchoolNotice notice) {
        return new SchoolNoticeFeed().setNoticeId(notice.noticeId).setContent(notice.content)
                .setCreateTime(notice.createTime).setCreator(state.users.get(notice.creatorId))
                .setPhotoURLs(notice.photoURLs).setAttachmentList(notice.attachmentList)
                .setScopeInfo(notice.noticeType.name())
                .setState(stateFor(user, notice.creatorId, notice.needConfirm, notice.confirmed));
    }

    private GetSchoolNoticeByPageRsp schoolFeed(UserInfo user, GetSchoolNoticeByPageReq req) {
        List<SchoolNoticeFeed> feeds = new ArrayList<>();
        int uncheckCount = 0;
        for (SchoolNotice notice : schoolNotices.values()) {
            if (!isFor(notice, user)) {
                continue;
            }
            SchoolNoticeFeed feed = feedOf(user, notice);
            boolean unchecked = feed.getState() == NoticeConfirmState.NeedComfirm;
            uncheckCount += unchecked ? 1 : 0;
            if (unchecked || !req.isIsMyUnchecked()) {
                feeds.add(feed);
            }
        }
        feeds.sort((a, b) -> Long.compare(b.getCreateTime(), a.getCreateTime()));
        return new GetSchoolNoticeByPageRsp().setNoticeList(feeds).setHasMore(false)
                .setContext(new CommonPageContext()).setUncheckCount(uncheckCount)
                .setTotalNumber(feeds.size());
    }

    private PostSchoolNoticeRsp postSchoolNotice(UserInfo user, PostSchoolNoticeReq req) throws BackendError {
        if (user.getRole() != UserRole.Staff) {
            throw new BackendError(RetCode.RetCode_InvalidRequest, "not school staff");
        }
        SchoolNotice notice = new SchoolNotice();
        notice.noticeId = nextId.getAndIncrement();
        notice.creatorId = user.getUserId();
        notice.createTime = System.currentTimeMillis();
        notice.content = req.getContent();
        notice.needConfirm = req.isNeedConfirm();
        notice.noticeType = req.getNoticeType() == null ? NoticeTarget.notice_all : req.getNoticeType();
        if (req.getClassIds() != null) {
            notice.classIds.addAll(req.getClassIds());
        }
        if (req.getIds() != null) {
            notice.ids.addAll(req.getIds());
        }
        if (req.getPhotoURLs() != null) {
            notice.photoURLs.addAll(req.getPhotoURLs());
        }
        schoolNotices.put(notice.noticeId, notice);
        return new PostSchoolNoticeRsp().setNotice(feedOf(user, notice));
    }

    /** Who of the notice's receivers has confirmed it, by name, and the share that has. */
    private GetSchoolNoticeFeedBackRsp schoolFeedback(UserInfo user, long noticeId) throws BackendError {
        SchoolNotice notice = schoolNotices.get(noticeId);
        if (notice == null || notice.creatorId != user.getUserId()) {
            throw new BackendError(RetCode.RetCode_InvalidRequest, "no such notice");
        }
        List<SchoolNoticeFeedback> feedBackList = new ArrayList<>();
        List<String> confirmedUsers = new ArrayList<>();
        List<String> noConfirmedUsers = new ArrayList<>();
        for (UserInfo receiver : state.users.values()) {
            if (receiver.getUserId() == user.getUserId() || !isFor(notice, receiver)) {
                continue;
            }
            boolean finished = notice.confirmed.contains(receiver.getUserId());
            feedBackList.add(new SchoolNoticeFeedback().setName(receiver.getNickName()).setFinished(finished));
            (finished ? confirmedUsers : noConfirmedUsers).add(receiver.getNickName());
        }
        return new GetSchoolNoticeFeedBackRsp().setFeedBackList(feedBackList)
                .setConfirmedUsers(String.join(",", confirmedUsers))
                .setNoConfirmedUsers(String.join(",", noConfirmedUsers))
                .setRate(feedBackList.isEmpty() ? 0 : (double) confirmedUsers.size() / feedBackList.size());
    }
}
