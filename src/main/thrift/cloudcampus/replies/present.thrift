// The cloudcampus replies checked in as source (com.qualatec.thrift.cloudcampus).
// Kept apart from ../present.thrift because their fields are of types that
// cloudcampus.thrift declares, and that file includes ../present.thrift. Named
// present.thrift so that the build does not generate it.

namespace java com.qualatec.thrift.cloudcampus

include "cloudcampus.thrift"

struct ArticleDetailRsp {
  1: required cloudcampus.SpaceArticle articleDetail
}

struct GetHomeworkCheckFeedbackRsp {
  1: required list<cloudcampus.HomeworkFeedback> feedbackList
}
