// The cloudcampus types checked in as source (com.qualatec.thrift.cloudcampus).
// Named present.thrift so that the build does not generate it: the other files include
// it to use these types.
// GradeConstants.java, the constants of this package (version, gradeNames and
// featureNames), is checked in as well.

namespace java com.qualatec.thrift.cloudcampus

enum AccessStatus {
  Status_None = 1,
  Status_Default = 2,
  Status_Privilege = 3,
  Status_Free = 4
}

enum AdminRole {
  Common = 0,
  Dean = 1
}

enum AppCountType {
  APP_COUNT_ACTIVATION = 1,
  APP_COUNT_OPEN_APP = 2,
  APP_COUNT_PUBLIC_NOTICE = 3,
  APP_COUNT_NOTICE_FEEDBACK = 4,
  APP_COUNT_PUBLIC_HOMEWORK = 5,
  APP_COUNT_HOMEWORK_FEEDBACK = 6,
  APP_COUNT_FEED = 7,
  APP_COUNT_FEED_ACTION = 8,
  APP_COUNT_FEED_LIKE = 9,
  APP_COUNT_FEED_COLLECT = 10,
  APP_COUNT_FEED_COMMENT = 11,
  APP_COUNT_PUBLIC_ACTION = 12,
  APP_COUNT_RECORD_PERFROMANCE = 13,
  APP_COUNT_RECORD_SCORE = 14,
  APP_COUNT_PUBLIC_NOTICE_CLASS_BACK = 15,
  APP_COUNT_PUBLIC_NOTICE_SCHOOL = 16,
  APP_COUNT_PUBLIC_NOTICE_SCHOOL_BACK = 17,
  APP_COUNT_NOTICE_FEEDBACK_SCHOOL = 18,
  APP_COUNT_PUBLIC_HOMEWORK_BACK = 19,
  APP_COUNT_PUBLIC_WEEKLY = 20,
  APP_COUNT_WEEKLY_WAS_BROWSE_LOGIN = 21,
  APP_COUNT_WEEKLY_WAS_BROWSE_OFFLINE = 22,
  APP_COUNT_WEEKLY_USER_BROWSE = 23,
  APP_COUNT_PC_LOGIN = 24,
  APP_COUNT_PC_SWITCH_USER = 25,
  APP_COUNT_NEWS_BROWSE = 26,
  APP_COUNT_NEWS_COMMNET = 27,
  APP_COUNT_NEWS_LIKE = 28,
  APP_COUNT_NEWS_COLLECT = 29,
  APP_COUNT_NEWS_VOTE = 30,
  APP_COUNT_NEWS_SHARE = 31,
  APP_COUNT_NEWS_DEL_COMMNET = 32,
  APP_COUNT_NEWS_DEL_LIKE = 33,
  APP_COUNT_NEWS_DEL_COLLECT = 34
}

struct ArticleDetailReq {
  1: required i64 articleId
}

enum CommitteeType {
  Common = 0,
  Committee = 1
}

struct ConfirmSchoolNoticeReq {
  1: required i64 noticeId
}

struct ConfirmSchoolNoticeRsp {
  1: required i64 noticeId
}

enum CountType {
  CountType_Null = 0,
  CountType_Dot = 1,
  CountType_Num = 2,
  CountType_Text = 3
}

struct DelSchoolNoticeRsp {
  1: required i64 noticeId
}

enum FeedOperation {
  Like = 0,
  Unlike = 1,
  DeleteFeed = 2,
  Collect = 3,
  UnCollect = 4,
  DeleteComment = 5,
  CleanMessages = 6
}

struct GetSchoolInfoReq {
  1: required i64 schoolId
}

struct GetSchoolNoticeFeedBackReq {
  1: required i64 noticeId
}

enum GradeLevel {
  T_Kindergarten_SSml = 6,
  T_Kindergarten_Sml = 7,
  T_Kindergarten_Mid = 8,
  T_Kindergarten_Big = 9,
  T_PrimaryOne = 10,
  T_PrimaryTwo = 11,
  T_PrimaryThree = 12,
  T_PrimaryFour = 13,
  T_PrimaryFive = 14,
  T_PrimarySix = 15,
  T_JuniorOne = 16,
  T_JuniorTwo = 17,
  T_JuniorThree = 18,
  T_HighOne = 19,
  T_HighTwo = 20,
  T_HighThree = 21,
  T_AllGrades = 999999
}

enum HomeworkConfirmState {
  None = 0,
  NeedComfirm = 1,
  Finished = 2,
  Check = 3,
  AllComfirmed = 4
}

enum MessageType {
  MsgType_All = 0,
  MsgType_Homework = 1,
  MsgType_BehaveReport = 2,
  MsgType_ScoreReport = 3,
  MsgType_Notice = 4,
  MsgType_NewFeed = 5,
  MsgType_MyFeed = 6,
  MsgType_GroupChat = 7,
  MsgType_Config = 9,
  MsgType_SchoolNotice = 10,
  MsgType_HomeworkCount = 11,
  MsgType_BehaveReportCount = 12,
  MsgType_General = 13,
  MsgType_Curriculum = 14,
  MsgType_Num = 15
}

enum NoticeCheckType {
  Confirm = 0,
  NoticeChecked = 1
}

enum NoticeConfirmState {
  None = 0,
  NeedComfirm = 1,
  Finished = 2,
  Check = 3,
  AllComfirmed = 4
}

enum NoticeTarget {
  notice_all = 0,
  notice_allStudent = 1,
  notice_allStaff = 2,
  notice_allStudent_staff = 3,
  notice_allStaff_student = 4,
  notice_student = 5,
  notice_staff = 6,
  notice_staffAndStu = 7
}

enum PluginType {
  PluginType_Homework = 1,
  PluginType_BehaveReport = 2,
  PluginType_ScoreReport = 3,
  PluginType_Notice = 4,
  PluginType_SchoolNotice = 5,
  PluginType_HomeworkCount = 6,
  PluginType_BehaveReportCount = 7,
  PluginType_Curriculum = 8,
  PluginType_Num = 9
}

enum SchoolLevel {
  Primary = 1,
  JuniorMiddle = 2,
  JuniorHigh = 3,
  PriAndMid = 4,
  MidAndHigh = 5,
  All = 6
}

enum SubjectType {
  Unknown = 0,
  Chinese = 1,
  Math = 2,
  English = 3
}

enum TaskStatus {
  Undo = 0,
  Doing = 1,
  Done = 2
}

enum TeacherRole {
  Common = 0,
  Leader = 1
}

enum UpdateType {
  UpdateAddressBook = 0,
  UpdateClasInfo = 1,
  UpdateBehavior = 2,
  UpdateScore = 3,
  UpdateSplashScreen = 4,
  UpdateReceiverList = 5
}

enum UserModifyType {
  Avatar = 0,
  Password = 1,
  PasswordSMS = 2,
  Birthday = 3,
  Gender = 4,
  Tel = 5,
  Reset = 6,
  CustomId = 7,
  Nickname = 8
}

enum UserRole {
  Parent = 0,
  Teacher = 1,
  Student = 2,
  Staff = 3,
  SchoolManager = 4,
  PlateManager = 5,
  SystemManager = 6,
  Visitor = 7
}

enum UserType {
  Student = 1,
  Teacher = 2,
  School = 3
}
