// Requests, replies and entities of the campus app: feed, homework, notices, behaviour, scores,
// news, points, address book and profile.

namespace java com.qualatec.thrift.cloudcampus

include "cloudcampus/present.thrift"
include "common.thrift"
include "common/present.thrift"

struct AddressBook {
  1: list<Group> groupList
}

struct Amusement {
  1: i64 actId,
  2: string actName,
  3: UserInfo user,
  4: i64 createTime,
  5: list<ClassInfo> classList,
  6: string photoURL,
  7: LinkText content,
  8: i64 likeCount,
  9: i64 commentCount,
  10: i64 useCount,
  11: string state,
  12: i64 startTime,
  13: i64 endTime,
  14: i64 curSeverTimeStamp,
  15: i32 viewCount,
  16: i32 nonParticipationClassesCount,
  17: i32 participationClassesCount,
  18: string participationRatio,
  19: i64 classId,
  20: list<AmusementClassInfo> amusementClassInfoList,
  21: i32 version,
  22: string shareLink
}

struct AmusementClassInfo {
  1: i64 classId,
  2: string className,
  3: present.GradeLevel gradeLevel,
  4: string feedCount
}

struct Attachment {
  1: string webUrl,
  2: string name
}

struct Banner {
  1: string jumpUrl,
  2: string picUrl
}

struct BehaviorCount {
  1: Chart classChart,
  2: string classCount,
  3: Chart teacherChart,
  4: string teacherCount,
  5: string time,
  6: list<BehaviorCountTeacherItem> topList,
  7: string topListTitle
}

struct BehaviorCountListItem {
  1: i64 classId,
  2: string className,
  3: string behaviorCount
}

struct BehaviorCountTeacherItem {
  1: i32 homeworkCount,
  2: string teacherName
}

struct ChangeClassLogoReq {
  1: string url,
  2: i64 classId,
  3: i64 userId
}

struct ChangeClassLogoRsp {
  1: string state
}

struct ChangeUserInfoReq {
  1: present.UserModifyType type,
  2: string newValue,
  3: string oldValue,
  4: i64 actionId,
  5: string content,
  6: string userName
}

struct ChangeUserInfoRsp {
  1: string reserve
}

struct Chart {
  1: list<string> xLabels,
  2: string title,
  3: string data1,
  4: string data2
}

struct CheckConfigUpdateReq {
  1: list<ConfigStatus> checkConfigs
}

struct CheckConfigUpdateRsp {
  1: list<ConfigStatus> updateConfigs
}

struct CheckSchoolInWhiteListReq {
  1: i64 schoolId
}

struct CheckSchoolInWhiteListRsp {
  1: bool isInList,
  2: i32 msgCount
}

struct CheckVerifyCodeReq {
  1: i64 actionId,
  2: string content
}

struct CheckVerifyCodeRsp {
  1: string reserve
}

struct ClassInfo {
  1: i64 classId,
  2: string className,
  3: bool isGraduate,
  4: list<Student> students
}

struct Comment {
  1: i64 commentId,
  2: LinkText content,
  3: i64 createTime,
  4: i64 feedId,
  5: UserInfo reply,
  6: UserInfo user
}

struct ConfigStatus {
  1: present.UpdateType type,
  2: i64 updateTime
}

struct CreateAttachmentReq {
  1: string title,
  2: string url,
  3: string type,
  4: string urlView,
  5: string content,
  6: string path,
  7: string author
}

struct CreateAttachmentRsp {
  1: i64 id
}

struct CreateExamConfigReq {
  1: i64 examUuId,
  2: string examName,
  3: i64 examTime,
  4: list<ClassInfo> classList,
  5: list<string> subjectList
}

struct CreateExamConfigRsp {
  1: i64 examId,
  2: string xlsUrl
}

struct CreditConfig {
  1: i64 cmdId,
  2: i32 nCredits,
  3: i32 times,
  4: string type,
  5: string cmdDesc
}

struct CreditConfigReq {
  1: string cfg
}

struct CreditConfigRsp {
  1: string state
}

struct CreditOperation {
  1: string cmdDesc,
  2: i32 nCredits,
  3: string time,
  4: i64 cmdId
}

struct CreditRankTuple {
  1: string name,
  2: string avatar,
  3: string point,
  4: i32 rank,
  5: string title,
  6: i64 userId
}

struct DelAmusementReq {
  1: i64 actId
}

struct DelAmusementRsp {
  1: i64 actId
}

struct DelHomeworkReq {
  1: i64 homeworkId,
  2: i64 insteadOfUserId
}

struct DelHomeworkRsp {
  1: i64 homeworkId
}

struct DelNoticeReq {
  1: i64 noticeId,
  2: i64 insteadOfUserId
}

struct DelNoticeRsp {
  1: i64 noticeId
}

struct DelSchoolNoticeReq {
  1: i64 noticeId
}

struct DeleteArticleReq {
  1: i64 articleId,
  2: i64 userId
}

struct DeleteArticleRsp {
  1: string state
}

struct DeleteExamReq {
  1: i64 examUuId,
  2: i64 deleterUserId
}

struct DeleteExamRsp {
  1: bool ok
}

struct DeletePerformanceReportCommentReq {
  1: i64 recordId,
  2: i64 studentId,
  3: i64 createrId
}

struct DeletePerformanceReportCommentRsp {
  1: bool ok
}

struct ExamConfig {
  1: i64 actionId,
  2: string value
}

struct ExamIdToData {
  1: i64 actionId,
  2: string data,
  3: string strData
}

struct ExamInfo {
  1: i64 examId,
  2: string examName,
  3: i64 createTime,
  4: list<ExamIdToData> infolist,
  5: bool isShow
}

struct ExchangeScaleRsp {
  1: i64 scale
}

struct ExchangeUserCreditRsp {
  1: i64 nCredits,
  2: bool state
}

struct Feed {
  1: i64 collectedCount,
  2: list<Comment> commentList,
  3: LinkText content,
  4: i64 createTime,
  5: i64 feedId,
  6: i32 feedType,
  7: bool isCollected,
  8: bool isLiked,
  9: list<UserInfo> likeList,
  10: list<string> photoList,
  11: LinkText scope,
  12: Share share,
  13: UserInfo user
}

struct GetAddressBookReq {
}

struct GetAddressBookRsp {
  1: AddressBook addressBook
}

struct GetAmusementRsp {
  1: Amusement amusement,
  2: bool isOnlyRead
}

struct GetAmusementStatisticsReq {
  1: common.CommonPageContext context
}

struct GetAmusementStatisticsRsp {
  1: list<Amusement> amusementList,
  2: common.CommonPageContext context,
  3: bool hasMore,
  4: bool needRefresh,
  5: i32 totalAmusementCount
}

struct GetBannerListReq {
}

struct GetBannerListRsp {
  1: list<Banner> bannerList
}

struct GetBehaviorCountListRsp {
  1: list<BehaviorCountListItem> behaviorCountList
}

struct GetBehaviorCountRsp {
  1: BehaviorCount behaviorCount
}

struct GetClassArticleReq {
  1: i64 classId,
  2: i32 pageIndex,
  3: string pageThread
}

struct GetClassArticleRsp {
  1: list<SpaceArticle> articleList,
  2: i32 totalNumber,
  3: ClassInfo classInfo
}

struct GetClassListReq {
  1: i64 userId
}

struct GetClassListRsp {
  1: list<ClassInfo> classList
}

struct GetExamConfigReq {
  1: string reserve
}

struct GetExamConfigRsp {
  1: list<ExamConfig> examConfig
}

struct GetExamDetailReq {
  1: i64 examId
}

struct GetExamDetailRsp {
  1: string userName,
  2: string examName,
  3: string subjetInfo
}

struct GetExamListReq {
  1: i32 pageindex,
  2: i32 number
}

struct GetExamListRsp {
  1: list<ExamInfo> examList,
  2: i32 examNumber
}

struct GetExamSumReq {
  1: common.CommonPageContext context
}

struct GetExamSumRsp {
  1: list<ExamInfo> examInfo,
  2: common.CommonPageContext context,
  3: bool hasMore
}

struct GetExamTotalInfoReq {
  1: i64 examId
}

struct GetExamTotalInfoRsp {
  1: string userName,
  2: string className,
  3: string examName,
  4: string totalScore,
  5: i32 rank,
  6: string avgScore,
  7: string maxScore,
  8: i32 number,
  9: string top3,
  10: string totalScoreDot,
  11: string avgScoreDot,
  12: string maxScoreDot
}

struct GetExamTrendReq {
  1: i64 examId
}

struct GetExamTrendRsp {
  1: string userName,
  2: i32 historyRank,
  3: string subjectChange,
  4: i32 totalRank
}

struct GetFavoriteListReq {
  1: common.CommonPageContext context,
  2: i64 userId
}

struct GetFavoriteListRsp {
  1: list<Feed> feedList,
  2: common.CommonPageContext context,
  3: bool hasMore,
  4: i64 joinTime
}

struct GetFeedListByClassIdReq {
  1: i64 classId,
  2: common.CommonPageContext context,
  3: i64 actId
}

struct GetFeedListByClassIdRsp {
  1: i64 classId,
  2: list<Feed> feedList,
  3: common.CommonPageContext context,
  4: bool hasMore
}

struct GetFeedListReq {
  1: common.CommonPageContext context,
  2: i64 actId,
  3: i16 page,
  4: i32 number,
  5: i64 classId,
  6: string feedListType
}

struct GetFeedListRsp {
  1: list<Feed> feedList,
  2: common.CommonPageContext context,
  3: bool hasMore,
  4: i32 feedCount
}

struct GetFeedReq {
  1: i64 feedId
}

struct GetFeedRsp {
  1: Feed feed
}

struct GetHomeWorkFeedBackByClassReq {
  1: i64 classId,
  2: i64 homeWorkId
}

struct GetHomeWorkFeedBackByClassRsp {
  1: list<HomeworkFeedback> homeWorkList,
  2: i32 countNumber,
  3: i32 okNumber
}

struct GetHomeworkCheckFeedbackReq {
  1: i64 homeworkId,
  2: i64 classId,
  3: i64 insteadOfUserId
}

struct GetHomeworkCountListReq {
  1: string reserve
}

struct GetHomeworkCountListRsp {
  1: list<HomeworkCountListItem> homeworkCountList
}

struct GetHomeworkCountReq {
  1: string reserve
}

struct GetHomeworkCountRsp {
  1: HomeworkCount homeworkCount
}

struct GetHomeworkListByPageReq {
  1: i32 page,
  2: i32 pageSize,
  3: i64 insteadOfUserId,
  4: bool isMyself
}

struct GetHomeworkListByPageRsp {
  1: list<Homework> homeworkList,
  2: i32 page,
  3: i32 pageSize,
  4: i32 totalCount,
  5: i32 privilegeStatus,
  6: Tip tip
}

struct GetHomeworkListReq {
  1: common.CommonPageContext context,
  2: i64 insteadOfUserId,
  3: bool isMyself,
  4: bool isMyUnchecked,
  5: i64 classId
}

struct GetHomeworkListRsp {
  1: list<Homework> homeworkList,
  2: common.CommonPageContext context,
  3: bool hasMore,
  4: i32 uncheckCount,
  5: string publishHomeworkNotice,
  6: i32 privilegeStatus,
  7: string buyUrl,
  8: Tip tip
}

struct GetHomeworkMaxPageReq {
  1: i32 pageSize,
  2: i64 insteadOfUserId,
  3: bool isMyself
}

struct GetHomeworkMaxPageRsp {
  1: i32 maxPage
}

struct GetLessonInfoListReq {
  1: string reserve
}

struct GetLessonInfoListRsp {
  1: list<string> lessonList,
  2: string introduce
}

struct GetMyAmusementListReq {
  1: common.CommonPageContext context,
  2: i64 page,
  3: i64 number,
  4: bool queryBanner,
  5: i64 userId
}

struct GetMyAmusementListRsp {
  1: list<Amusement> amusementList,
  2: common.CommonPageContext context,
  3: bool hasMore,
  4: i32 amusementCount
}

struct GetMyFeedListReq {
  1: common.CommonPageContext context,
  2: i32 page,
  3: i32 number
}

struct GetMyFeedListRsp {
  1: list<MiniFeed> feedList,
  2: common.CommonPageContext context,
  3: bool hasMore,
  4: i32 feedCount
}

struct GetNewsBannerListReq {
}

struct GetNewsBannerListRsp {
  1: list<Banner> bannerList
}

struct GetNewsCommentListReq {
  1: i64 newsId,
  2: i16 actType,
  3: common.CommonPageContext context
}

struct GetNewsCommentListRsp {
  1: list<NewsCommentDetail> commentList,
  2: bool hasMore,
  3: common.CommonPageContext context
}

struct GetNewsDetailReq {
  1: i64 newsId
}

struct GetNewsDetailRsp {
  1: News newsDetail
}

struct GetNewsListPageReq {
  1: common.CommonPageContext context,
  2: i16 actionType,
  3: i32 pageSize,
  4: i64 categoryId
}

struct GetNewsListPageRsp {
  1: list<News> newsListPage,
  2: common.CommonPageContext context,
  3: bool hasMore
}

struct GetNewsTop10Req {
}

struct GetNewsTop10Rsp {
  1: list<News> newsList
}

struct GetNoticeCheckFeedbackReq {
  1: i64 noticeId,
  2: i64 classId,
  3: i64 insteadOfUserId
}

struct GetNoticeCheckFeedbackRsp {
  1: list<NoticeFeedback> feedbackList
}

struct GetNoticeFeedReq {
  1: common.CommonPageContext context,
  2: i64 insteadOfUserId,
  3: bool isMyself,
  4: bool isMyUnchecked
}

struct GetNoticeFeedRsp {
  1: list<NoticeFeed> feeds,
  2: bool hasMore,
  3: common.CommonPageContext context,
  4: i32 uncheckCount,
  5: i32 privilegeStatus,
  6: string buyUrl,
  7: Tip tip
}

struct GetNoticeListByPageReq {
  1: i32 page,
  2: i32 pageSize,
  3: i64 insteadOfUserId,
  4: bool isMyself
}

struct GetNoticeListByPageRsp {
  1: list<NoticeFeed> feeds,
  2: i32 page,
  3: i32 pageSize,
  4: i32 totalCount,
  5: i32 privilegeStatus,
  6: Tip tip
}

struct GetNoticeMaxPageReq {
  1: i32 pageSize,
  2: i64 insteadOfUserId,
  3: bool isMyself
}

struct GetNoticeMaxPageRsp {
  1: i32 maxPage
}

struct GetParentInfoReq {
  1: i64 classId
}

struct GetPerformanceReportConfigReq {
}

struct GetPerformanceReportConfigRsp {
  1: map<i64,PerformanceReportConfig> behaviorConfigs
}

struct GetPerformanceReportReq {
  1: i64 classId,
  2: common.CommonPageContext context,
  3: i8 subjectId
}

struct GetPerformanceReportRsp {
  1: bool hasMore,
  2: list<PerformanceReport> reports,
  3: string buyUrl,
  4: common.CommonPageContext context,
  5: i32 privilegeStatus,
  6: Tip tip
}

struct GetReceiverListReq {
}

struct GetReceiverListRsp {
  1: list<GroupV2> classes,
  2: list<GroupV2> organizations
}

struct GetSchoolInfoRsp {
  1: i64 id,
  2: string name,
  3: i32 areaCode,
  4: string address,
  5: string phone,
  6: string schoolType,
  7: string stage
}

struct GetSchoolNoticeByPageReq {
  1: common.CommonPageContext context,
  2: bool isMyUnchecked,
  3: i32 page,
  4: i32 pageSize,
  5: bool isMyself
}

struct GetSchoolNoticeByPageRsp {
  1: list<SchoolNoticeFeed> noticeList,
  2: common.CommonPageContext context,
  3: bool hasMore,
  4: i32 uncheckCount,
  5: i32 totalNumber,
  6: i32 privilegeStatus,
  7: string buyUrl,
  8: Tip tip
}

struct GetSchoolNoticeFeedBackRsp {
  1: string confirmedUsers,
  2: string noConfirmedUsers,
  3: list<SchoolNoticeFeedback> feedBackList,
  4: double rate
}

struct GetSchoolTeacherCreditRankReq {
}

struct GetSchoolTeacherCreditRankRsp {
  1: i64 prevMonday,
  2: list<CreditRankTuple> topList
}

struct GetSinglePerformanceReportLogReq {
  1: i64 recordId
}

struct GetSinglePerformanceReportLogRsp {
  1: list<PerformanceReportRecord> reports,
  2: list<PerformanceReportComment> comments,
  3: list<Student> students
}

struct GetSubjectListReq {
}

struct GetSubjectListRsp {
  1: list<string> subjectList
}

struct GetSyncPushReq {
}

struct GetSyncPushRsp {
  1: list<string> syncPushList
}

struct GetSystemNoticeReq {
}

struct GetSystemNoticeRsp {
  1: SystemNotice systemNotice
}

struct GetTeacherArticleReq {
  1: i32 pageIndex,
  2: string pageThread,
  3: i64 userId
}

struct GetTeacherArticleRsp {
  1: list<SpaceArticle> articleList,
  2: i32 totalNumber
}

struct GetTeacherClassListReq {
}

struct GetTeacherClassListRsp {
  1: list<ClassInfo> classList
}

struct GetTeacherClassSpaceListReq {
  1: i64 userId
}

struct GetTeacherClassSpaceListRsp {
  1: list<string> gradeList
}

struct GetTeacherGradeArticleReq {
  1: i64 gradeId,
  2: i32 pageIndex,
  3: string pageThread,
  4: i64 userId
}

struct GetTeacherGradeArticleRsp {
  1: list<SpaceArticle> articleList,
  2: i32 totalNumber
}

struct GetUserCreditOperationListReq {
  1: common.CommonPageContext context
}

struct GetUserCreditOperationListRsp {
  1: i64 totalCredit,
  2: list<CreditOperation> operations,
  3: common.CommonPageContext context,
  4: bool hasMore,
  5: bool enableExchange,
  6: string exchangeSiteUrl
}

struct GetUserGradeAndClassReq {
  1: i64 userId
}

struct GetUserLatestAlbumReq {
  1: i64 userId
}

struct GetUserLatestAlbumRsp {
  1: list<string> photoUrls
}

struct GetUserProfileInfoReq {
  1: i64 userId
}

struct GetUserProfileInfoRsp {
  1: Person person,
  2: list<string> photoUrls
}

struct Group {
  1: string groupName,
  2: list<Person> personList
}

struct GroupV2 {
  1: string groupName,
  2: list<Member> memberList
}

struct Homework {
  1: list<Attachment> attachmentList,
  2: list<ClassInfo> classInfos,
  3: string content,
  4: i64 createTime,
  5: UserInfo creator,
  6: i64 homeworkId,
  7: list<string> photoURLs,
  8: present.HomeworkConfirmState state
}

struct HomeworkCount {
  1: string classCount,
  2: string homeworkCount,
  3: string teacherCount,
  4: i64 time,
  5: Chart classChart,
  6: Chart homeworkChart,
  7: Chart teacherChart,
  8: list<HomeworkCountTeacherItem> topList,
  9: string topListTitle
}

struct HomeworkCountListItem {
  1: i64 classId,
  2: string className,
  3: string homeworkCount
}

struct HomeworkCountTeacherItem {
  1: i32 homeworkCount,
  2: string teacherName
}

struct HomeworkFeedback {
  1: Student student,
  2: bool finished
}

struct Link {
  1: string link
}

struct LinkText {
  1: string text,
  2: optional list<Link> links
}

struct LoginReq {
  1: string password,
  2: string refresh_token,
  3: string sdk_token,
  4: string token,
  5: string userName
}

struct LoginReqSXYXY {
  1: i64 sxhjyUserId
}

struct LoginRsp {
  1: string refresh_token,
  2: string token,
  3: list<UserInfo> userInfoList,
  4: i64 loginUserId
}

struct Member {
  1: string name,
  2: i64 userId
}

struct MiniFeed {
  1: i64 createTime,
  2: i64 feedId,
  3: Feed origin,
  4: UserInfo reply,
  5: UserInfo user,
  6: LinkText content,
  7: i32 type
}

struct ModifyUserInfoReq {
  1: i64 actionId,
  2: string birthday,
  3: string customId,
  4: present.Gender gender,
  5: bool isBind,
  6: i64 modifyMask,
  7: string nickname,
  8: string password,
  9: string tel,
  10: string verifyCode
}

struct ModifyUserInfoRsp {
}

struct News {
  1: string bannerUrl,
  2: i32 browseCount,
  3: i32 commentCount,
  4: string h5Url,
  5: bool isCollected,
  6: i64 newsId,
  7: i32 praiseCount,
  8: i64 publicTime,
  9: string summary,
  10: string title,
  11: i32 type
}

struct NewsCommentDetail {
  1: i64 commentId,
  2: i64 commentTime,
  3: string content,
  4: UserChip creator,
  5: bool isLiked,
  6: i64 praiseCount
}

struct NoticeFeed {
  1: list<Attachment> attachmentList,
  2: list<ClassInfo> classInfos,
  3: string content,
  4: i64 createTime,
  5: UserInfo creator,
  6: i64 noticeId,
  7: list<string> photoURLs,
  8: present.NoticeConfirmState state
}

struct NoticeFeedback {
  1: Student student,
  2: bool finished
}

struct PerformanceReport {
  1: i32 commentNumber,
  2: Student student,
  3: list<PerformanceReportSubject> subjects,
  4: list<PerformanceReportComment> teacherComments,
  5: string title
}

struct PerformanceReportComment {
  1: string content,
  2: UserInfo createrInfo,
  3: i64 timestamp
}

struct PerformanceReportConfig {
  1: PerformanceReportValue defaultOperationType,
  2: list<PerformanceReportSubject> subjectList
}

struct PerformanceReportRecord {
  1: PerformanceReportValue reportValue,
  2: i64 studentId,
  3: i8 subjectId
}

struct PerformanceReportSubject {
  1: i8 subjectId,
  2: optional string subjectName,
  3: optional list<PerformanceReportValue> supportValues,
  4: optional list<PerformanceReportValue> values
}

struct PerformanceReportValue {
  1: string iconOperationURL,
  2: string iconPresentationURL,
  3: i32 type,
  4: i32 value
}

struct Person {
  1: string tel,
  2: string avatarUrl,
  3: present.Gender gender,
  4: string name,
  5: string note,
  6: present.UserRole role,
  7: i64 userId
}

struct PostCommentReq {
  1: LinkText content,
  2: i64 feedId,
  3: UserInfo reply
}

struct PostCommentRsp {
  1: i64 commentId
}

struct PostFeedActionReq {
  1: i64 actionId,
  2: present.FeedOperation actionType
}

struct PostFeedActionRsp {
}

struct PostFeedReq {
  1: i64 actId,
  2: LinkText content,
  3: string fakeId,
  4: list<string> photoList
}

struct PostFeedRsp {
  1: string fakeId,
  2: Feed feed
}

struct PostNewsActionReq {
  1: i16 actionType,
  2: i64 extraId,
  3: i64 newsId
}

struct PostNewsActionRsp {
}

struct PostNoticeFeedReq {
  1: list<i64> classIds,
  2: string content,
  3: bool needCheck,
  4: list<string> photoURLs
}

struct PostNoticeFeedRsp {
  1: NoticeFeed noticeFeed
}

struct PostOAActionReq {
  1: i64 actionId,
  2: present.NoticeCheckType actionType
}

struct PostOAActionRsp {
}

struct PostQuestionReq {
  1: string question
}

struct PostQuestionRsp {
}

struct PostSchoolNoticeReq {
  1: list<i64> classIds,
  2: string content,
  3: list<i64> ids,
  4: bool needConfirm,
  5: present.NoticeTarget noticeType,
  6: list<string> photoURLs
}

struct PostSchoolNoticeRsp {
  1: SchoolNoticeFeed notice
}

struct PostWriteCommentReq {
  1: string comment,
  2: bool isShared,
  3: i64 newsId
}

struct PostWriteCommentRsp {
  1: NewsCommentDetail commentDetail
}

struct PublishHomeworkReq {
  1: list<i64> classIds,
  2: string content,
  3: bool needCheck,
  4: list<string> photoURLs
}

struct PublishHomeworkRsp {
}

struct RecordPerformanceReportReq {
  1: list<PerformanceReportRecord> records
}

struct RecordPerformanceReportRsp {
}

struct RegisterUserReq {
  1: i64 actionId,
  2: string password,
  3: string tel,
  4: string verifyCode
}

struct RegisterUserRsp {
  1: i64 loginUserId,
  2: list<UserInfo> userInfoList
}

struct ReportPushInfoReq {
  1: string clientId
}

struct ReportPushInfoRsp {
}

struct SchoolNoticeFeed {
  1: list<Attachment> attachmentList,
  2: string content,
  3: i64 createTime,
  4: UserInfo creator,
  5: i64 noticeId,
  6: list<string> photoURLs,
  7: string scopeInfo,
  8: present.NoticeConfirmState state
}

struct SchoolNoticeFeedback {
  1: bool finished,
  2: string name
}

struct SearchExamDetailChartReq {
  1: i64 examTime,
  2: i64 classId,
  3: string className,
  4: i64 examId,
  5: string examName
}

struct SearchExamDetailChartRsp {
  1: i32 studentNumber,
  2: i32 examClassStuNumber,
  3: i32 examTotalStuNumber,
  4: list<Student> students,
  5: string subjects,
  6: string minscore,
  7: string maxscore,
  8: string avgscore,
  9: string subMap
}

struct SendExamScoreReportReq {
  1: i64 examUuId,
  2: string action,
  3: i64 accountId,
  4: i64 schoolId
}

struct SendExamScoreReportRsp {
  1: bool ok,
  2: string creditText
}

struct SendShortMsgReq {
  1: string phoneNumber,
  2: i32 type
}

struct SendShortMsgRsp {
  1: i64 actionId
}

struct SendShortMsgToNewNumberReq {
  1: string phoneNumber
}

struct SendShortMsgToNewNumberRsp {
  1: i64 actionId
}

struct SetPerformanceReportConfigJsonReq {
  1: string newConfig,
  2: i64 classId,
  3: i64 insteadOfUserId
}

struct SetPerformanceReportConfigJsonRsp {
  1: string reserve
}

struct Share {
  1: string coverURL,
  2: string title,
  3: string summary,
  4: string jumpUrl
}

struct SingleRecommendReq {
  1: i64 userId,
  2: string studentName,
  3: string teacherName
}

struct SingleRecommendRsp {
  1: present.RetCode retCode,
  2: string msg
}

struct SpaceArticle {
  1: i64 articleId,
  2: i64 pubtime,
  3: string tagName,
  4: string title,
  5: string content,
  6: i64 authorId,
  7: string author,
  8: string visits,
  9: i64 schoolId,
  10: string className,
  11: string articleType,
  12: string contentPrev,
  13: Attachment attachment,
  14: list<ClassInfo> classList
}

struct Student {
  1: i64 studentId,
  2: i32 studentNumber,
  3: i32 seatNumber,
  4: string studentName,
  5: i64 identityId,
  6: i64 classId,
  7: string seatName
}

struct StudentExamInfo {
  1: i64 userId,
  2: string account,
  3: string name,
  4: i64 examId,
  5: string mapScore,
  6: i32 mapRank,
  7: string totalScore,
  8: i32 totalRank
}

struct StudentInfo {
  1: i64 userId,
  2: string account,
  3: i64 classId,
  4: i64 studentId,
  5: string name
}

struct SwitchUserReq {
  1: i64 userId
}

struct SwitchUserRsp {
}

struct SystemNotice {
  1: string content,
  2: i64 noticeId,
  3: string title
}

struct Tip {
  1: string url,
  2: string content
}

struct UserChip {
  1: string avatarURL,
  2: string name,
  3: string school,
  4: i64 userId
}

struct UserCount {
  1: present.MessageType msgType,
  2: string msg,
  3: string pushKey
}

struct UserGradeAndClassInfo {
  1: string gradeName,
  2: i64 gradeId,
  3: list<ClassInfo> classList
}

struct UserInfo {
  1: i64 userId,
  2: string accountName,
  3: string nickName,
  4: string avatarURL,
  5: string schoolName,
  6: string classNames,
  7: present.Gender gender,
  8: present.UserRole role,
  9: string course,
  10: i64 familyId,
  11: string familyName,
  12: i64 schoolId,
  13: string birthday,
  14: string tag,
  15: string mobilePhone,
  16: string customId,
  17: string parentMobilePhone,
  18: i64 accountId
}

struct UserProfilePlugIn {
  1: i64 plugInId,
  2: string plugInName,
  3: string iconUrl,
  4: string plugInUrl,
  5: i64 otherUserId
}

struct UserUniqueInfo {
  1: string account,
  2: string name,
  3: present.UserRole role,
  4: string schoolName,
  5: string reserve1,
  6: string reserve2,
  7: string reserve3
}
