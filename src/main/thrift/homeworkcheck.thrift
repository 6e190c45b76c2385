// Homework check: papers with marks, answers, learning analysis and teachers.

namespace java com.qualatec.thrift.homeworkcheck

struct AdoptAnswerReq {
  1: string comment,
  2: i32 homeworkId,
  3: bool IWantYou,
  4: i32 rank
}

struct AdoptAnswerRsp {
}

struct AnalysisInfo {
}

struct CheckMark {
  1: i32 markId,
  2: i32 seqId,
  3: Point position,
  4: i16 state,
  5: string audioURL,
  6: string content,
  7: string tag
}

struct Comment {
  1: TeacherInfo creator,
  2: string content,
  3: i64 createTime
}

struct Coupon {
  1: i64 endTime,
  2: string leftExperienceTimes,
  3: string leftDays
}

struct GetHomeworkDetailReq {
  1: i64 homeworkId
}

struct GetHomeworkDetailRsp {
  1: list<Paper> paperList,
  2: i16 state,
  3: list<string> refuseReasons
}

struct GetHomeworkListReq {
  1: PageData page
}

struct GetHomeworkListRsp {
  1: list<Homework> homeworkList,
  2: string serviceStatus,
  3: PageData page,
  4: bool hasMore
}

struct GetLearningAnalysisListReq {
  1: PageData page
}

struct GetLearningAnalysisListRsp {
  1: list<LearningAnalysis> analysisList,
  2: string serviceStatus,
  3: bool hasMore,
  4: PageData page
}

struct GetLearningAnalysisReq {
  1: i64 analysisId
}

struct GetLearningAnalysisRsp {
  1: string title,
  2: TeacherInfo teacher,
  3: i64 createTime,
  4: list<AnalysisInfo> infoList
}

struct GetPaperReq {
  1: i32 markId
}

struct GetPaperRsp {
  1: Paper paper
}

struct GetSubjectListReq {
}

struct GetSubjectListRsp {
  1: list<SubjectInfo> subjectList
}

struct GetTeacherInfoReq {
  1: i32 teacherId
}

struct GetTeacherInfoRsp {
  1: TeacherInfo teacher,
  2: list<Comment> commentList
}

struct Homework {
  1: i64 homeworkId,
  2: SubjectInfo subject,
  3: i32 state,
  4: i64 createTime,
  5: TeacherInfo teacher,
  6: string memo,
  7: i32 rightCount,
  8: i32 wrongCount,
  9: string rightRatio,
  10: string level,
  11: string comment,
  12: string audioURL,
  13: list<string> photoList,
  14: string progress,
  15: string consume
}

struct LearningAnalysis {
  1: i64 analysisId,
  2: string title,
  3: i64 createTime,
  4: bool hasRead
}

struct PageData {
  1: i32 number,
  2: i32 size
}

struct Paper {
  1: i64 paperId,
  2: i32 seq,
  3: string imageURL,
  4: list<CheckMark> markList,
  5: i32 width,
  6: i32 height
}

struct Point {
  1: double x,
  2: double y
}

struct PostHomeworkReq {
  1: list<string> photoList,
  2: i64 subjectId,
  3: string text
}

struct RefuseAnswerReq {
  1: i32 homeworkId,
  2: string reason
}

struct RefuseAnswerRsp {
}

struct SubjectInfo {
  1: string name
}

struct TeacherInfo {
  1: string avatarURL,
  2: string name,
  3: string checkCount,
  4: string creditPoint,
  5: string gender,
  6: string questionCount,
  7: string schoolName,
  8: string teachMajor,
  9: string teachingAge,
  10: string remark
}
